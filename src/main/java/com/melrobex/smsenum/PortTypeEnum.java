/*
 * Names the SIM fields a port-info query can ask for, each with its lower-case wire value.
 */
package com.melrobex.smsenum;

/**
 * The info_type values of queryPortInfo; each is the reply key that Gateway reads back.
 */
public enum PortTypeEnum {
	/**
	 * ArrayUtil.arrayJoin with "," turns {IMEI, NUMBER} into "imei,number".
	 */
	ICCID("iccid"), IMEI("imei"), IMSI("imsi"), NUMBER("number"), TYPE("type");

	private String value;

	private PortTypeEnum(String value) {
		this.value = value;
	}

	/**
	 * @return the value that goes on the wire
	 */
	public String getValue() {
		return value;
	}
}
