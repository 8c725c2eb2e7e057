package com.melrobex.result;

import java.util.List;

/**
 * Reply to queryPortInfo. Gateway always sets info to a list, so an empty list means the reply had
 * no info array.
 */
public class QueryPortInfoResult extends BaseResult {
	private int errorCode;
	private List<QueryPortInfoResultItem> info;
	
	/**
	 * @return the errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	/**
	 * @return the info
	 */
	public List<QueryPortInfoResultItem> getInfo() {
		return info;
	}
	/**
	 * @param info the info to set
	 */
	public void setInfo(List<QueryPortInfoResultItem> info) {
		this.info = info;
	}
	
}
