package com.melrobex.result;

/**
 * Reply to querySMSInQueue. Gateway sets inQueue to 0 when the reply has no in_queue key.
 */
public class QuerySMSInQueue extends BaseResult {
	private int errorCode;
	private int inQueue;
	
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
	 * @return the inQueue
	 */
	public int getInQueue() {
		return inQueue;
	}
	/**
	 * @param inQueue the inQueue to set
	 */
	public void setInQueue(int inQueue) {
		this.inQueue = inQueue;
	}
}
