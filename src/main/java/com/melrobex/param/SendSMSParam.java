/*
 * Holds one recipient for a bulk send: the caller fills one per recipient and passes the array to
 * sendSMS, which GatewayTest expects to queue one message each.
 */
package com.melrobex.param;

import java.util.List;

/**
 * One recipient of sendSMS: the user id, the number and the values for the text's #param# markers.
 */
public class SendSMSParam {
	private int userId;
	private String number;
	/**
	 * The values are used in order, the first filling the first marker: in GatewayTest
	 * "名称:#param#，电话：#param#" with 张三 and 110 arrives as "名称:张三，电话：110".
	 */
	private List<String> textParam;
	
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
	 * @return the textParam
	 */
	public List<String> getTextParam() {
		return textParam;
	}
	/**
	 * @param textParam the textParam to set
	 */
	public void setTextParam(List<String> textParam) {
		this.textParam = textParam;
	}
}
