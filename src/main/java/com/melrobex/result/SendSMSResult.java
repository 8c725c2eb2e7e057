/*
 * Carries the error code, the queue size and the task id that a sendSMS call gets back.
 */
package com.melrobex.result;

/**
 * Reply to sendSMS.
 */
public class SendSMSResult extends BaseResult {
	private int errorCode;
	private int smsInQueue;
	/**
	 * Pass this to stopSMS to drop the task's messages that have not gone out yet; the first task
	 * in GatewayTest gets id 1.
	 */
	private int taskId;
	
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
	 * @return the smsInQueue
	 */
	public int getSmsInQueue() {
		return smsInQueue;
	}
	/**
	 * @param smsInQueue the smsInQueue to set
	 */
	public void setSmsInQueue(int smsInQueue) {
		this.smsInQueue = smsInQueue;
	}
	/**
	 * @return the taskId
	 */
	public int getTaskId() {
		return taskId;
	}
	/**
	 * @param taskId the taskId to set
	 */
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
}
