/*
 * Wraps the delivery records matched by a querySMSDeliverStatus call together with the call's
 * error code.
 */
package com.melrobex.result;

import java.util.List;

/**
 * Reply to querySMSDeliverStatus. Gateway always sets result to a list.
 */
public class QuerySMSStatusResult extends BaseResult {
	private int errorCode;
	/**
	 * GatewayTest expects the records in the order the messages were sent.
	 */
	private List<QuerySMSStatusItem> result;
	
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
	public List<QuerySMSStatusItem> getResult() {
		return result;
	}
	/**
	 * @param result the result to set
	 */
	public void setResult(List<QuerySMSStatusItem> result) {
		this.result = result;
	}
}
