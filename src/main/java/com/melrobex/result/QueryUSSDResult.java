/*
 * Wraps the USSD replies waiting on the ports asked for, together with the call's error code.
 */
package com.melrobex.result;

import java.util.List;

/**
 * Reply to queryUSSD. Gateway always sets reply to a list.
 */
public class QueryUSSDResult extends BaseResult {
	private int errorCode;
	/**
	 * Holds only ports with a reply waiting: after a send on port 0, asking for ports 0 and 1
	 * gives one item.
	 */
	private List<QueryUSSDResultItem> reply;
	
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
	 * @return the reply
	 */
	public List<QueryUSSDResultItem> getReply() {
		return reply;
	}
	/**
	 * @param reply the reply to set
	 */
	public void setReply(List<QueryUSSDResultItem> reply) {
		this.reply = reply;
	}
}
