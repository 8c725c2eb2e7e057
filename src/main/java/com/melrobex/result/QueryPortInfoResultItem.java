/*
 * Describes one SIM port. Every field but port is a string that GatewayTest expects to be null
 * when its PortTypeEnum was not asked for, as it checks for iccid, imsi and type after asking for
 * IMEI and NUMBER.
 */
package com.melrobex.result;

/**
 * One port in the reply to queryPortInfo; only the asked fields are set.
 */
public class QueryPortInfoResultItem {
	private String iccid;
	private String imei;
	private String imsi;
	/**
	 * GatewayTest's numberOf reads this to address a message to one of the gateway's own ports.
	 */
	private String number;
	/**
	 * Set for every item whatever types were asked; GatewayTest asks for ports 1 and 6 and gets
	 * them in that order.
	 */
	private int port;
	private String type;
	
	/**
	 * @return the iccid
	 */
	public String getIccid() {
		return iccid;
	}
	/**
	 * @param iccid the iccid to set
	 */
	public void setIccid(String iccid) {
		this.iccid = iccid;
	}
	/**
	 * @return the imei
	 */
	public String getImei() {
		return imei;
	}
	/**
	 * @param imei the imei to set
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}
	/**
	 * @return the imsi
	 */
	public String getImsi() {
		return imsi;
	}
	/**
	 * @param imsi the imsi to set
	 */
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}
	/**
	 * @param number the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}
	/**
	 * @return the port
	 */
	public int getPort() {
		return port;
	}
	/**
	 * @param port the port to set
	 */
	public void setPort(int port) {
		this.port = port;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
}
