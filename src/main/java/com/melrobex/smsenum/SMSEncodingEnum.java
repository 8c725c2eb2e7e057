/*
 * Maps the message coding choices to the strings sent in a request.
 */
package com.melrobex.smsenum;

/**
 * The encoding of sendSMS: the coding of the message text.
 */
public enum SMSEncodingEnum {
	/**
	 * GSM_7BIT goes out as gsm-7bit, hyphenated and lower case, not as the constant name.
	 */
	GSM_7BIT("gsm-7bit"), UNICODE("unicode");

	private String value;

	private SMSEncodingEnum(String value) {
		this.value = value;
	}

	/**
	 * @return the value that goes on the wire
	 */
	public String getValue() {
		return value;
	}
}
