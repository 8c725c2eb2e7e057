/*
 * Holds one received message with a setter per reply field; nothing is checked or converted, so
 * text and time stay plain strings.
 */
package com.melrobex.result;

/**
 * One incoming message in the reply to queryIncomingSMS.
 */
public class QueryIncommingSMSResultItem {
	/**
	 * Number the message came from, while port is the port that received it: in GatewayTest a text
	 * sent on port 1 to port 3's number comes back with port 1's number and port 3.
	 */
	private String number;
	private int port;
	private String smsc;
	/**
	 * A later queryIncomingSMS call can take this id as its starting id; GatewayTest passes it
	 * back to ask for the same message with another flag.
	 */
	private int smsId;
	private String text;
	/**
	 * Kept as the string the reply gives, not parsed into a date.
	 */
	private String timeStamp;
	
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
	 * @return the smsc
	 */
	public String getSmsc() {
		return smsc;
	}
	/**
	 * @param smsc the smsc to set
	 */
	public void setSmsc(String smsc) {
		this.smsc = smsc;
	}
	/**
	 * @return the smsId
	 */
	public int getSmsId() {
		return smsId;
	}
	/**
	 * @param smsId the smsId to set
	 */
	public void setSmsId(int smsId) {
		this.smsId = smsId;
	}
	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * @return the timeStamp
	 */
	public String getTimeStamp() {
		return timeStamp;
	}
	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
