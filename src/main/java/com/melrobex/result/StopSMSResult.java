/*
 * Carries only the error code: GatewayTest expects DONE for a task that still had queued messages
 * and NOT_FOUND for one already stopped or never issued.
 */
package com.melrobex.result;

/**
 * Reply to stopSMS.
 */
public class StopSMSResult extends BaseResult {
	private int errorCode;
	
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
}
