/*
 * Records one sent message with the same fields as QuerySMSResultItem, except that the status
 * field reports delivery, not sending.
 */
package com.melrobex.result;

/**
 * One sent message in the reply to querySMSDeliverStatus; statusCode holds its delivery status.
 */
public class QuerySMSStatusItem {
	private int count;
	private String number;
	private int port;
	private int refId;
	/**
	 * GatewayTest expects "delivered" for a message sent to the number of one of the gateway's own
	 * ports and "unknown" for an outside number such as 10086.
	 */
	private String statusCode;
	private int succCount;
	private String time;
	/**
	 * Echoes the userId of the SendSMSParam that the message was sent with.
	 */
	private int userId;
	
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}
	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		this.count = count;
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
	 * @return the refId
	 */
	public int getRefId() {
		return refId;
	}
	/**
	 * @param refId the refId to set
	 */
	public void setRefId(int refId) {
		this.refId = refId;
	}
	/**
	 * @return the statusCode
	 */
	public String getStatusCode() {
		return statusCode;
	}
	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	/**
	 * @return the succCount
	 */
	public int getSuccCount() {
		return succCount;
	}
	/**
	 * @param succCount the succCount to set
	 */
	public void setSuccCount(int succCount) {
		this.succCount = succCount;
	}
	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}
	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * @return the userId
	 */
	public int getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
