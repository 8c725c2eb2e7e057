package com.melrobex.result;

/**
 * Holds the raw JSON reply text; Gateway stores it before reading fields from it.
 */
public class BaseResult {
	protected String jsonValueString;

	/**
	 * 
	 * @return the json String of the result.
	 */
	public String getJsonString(){
		return jsonValueString;
	}
	
	/**
	 * @param jsonString the json String to set
	 */
	public void setJsonString(String jsonString) {
		this.jsonValueString = jsonString;
	}
}
