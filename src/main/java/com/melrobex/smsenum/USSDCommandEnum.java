/*
 * Maps the USSD actions to the strings sent in a request.
 */
package com.melrobex.smsenum;

/**
 * The command of sendUSSD.
 */
public enum USSDCommandEnum {
	/**
	 * In GatewayTest, CANCEL clears the port's stored reply, so a later queryUSSD returns nothing
	 * for it.
	 */
	SEND("send"), CANCEL("cancel");

	private String value;

	private USSDCommandEnum(String value) {
		this.value = value;
	}

	/**
	 * @return the value that goes on the wire
	 */
	public String getValue() {
		return value;
	}
}
