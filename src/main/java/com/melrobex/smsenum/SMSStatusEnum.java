/*
 * Maps the read-state filters to the strings sent in a request.
 */
package com.melrobex.smsenum;

/**
 * The flag of queryIncomingSMS: which incoming messages to return.
 */
public enum SMSStatusEnum {
	/**
	 * GatewayTest shows UNREAD skipping a message that an earlier call returned, while READ then
	 * returns it.
	 */
	ALL("all"), READ("read"), UNREAD("unread");

	private String value;

	private SMSStatusEnum(String value) {
		this.value = value;
	}

	/**
	 * @return the value that goes on the wire
	 */
	public String getValue() {
		return value;
	}
}
