/*
 * Wraps the status of each port a USSD command was sent to, together with the call's error code.
 */
package com.melrobex.result;

import java.util.List;

/**
 * Reply to sendUSSD. Gateway always sets result to a list.
 */
public class SendUSSDResult extends BaseResult {
	private int errorCode;
	/**
	 * One item per port asked for, in that order: ports 0 and 8 give two items in GatewayTest, the
	 * second with NOT_FOUND.
	 */
	private List<SendUSSDResultItem> result;
	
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
	 * @return the result
	 */
	public List<SendUSSDResultItem> getResult() {
		return result;
	}
	/**
	 * @param result the result to set
	 */
	public void setResult(List<SendUSSDResultItem> result) {
		this.result = result;
	}
}
