/*
 * Wraps the sent-message records matched by a querySMSResult call together with the call's error
 * code.
 */
package com.melrobex.result;

import java.util.List;

/**
 * Reply to querySMSResult. Gateway always sets result to a list.
 */
public class QuerySMSResult extends BaseResult {
	/**
	 * Stays 0 unless the setter is called, since that is an int field's default.
	 */
	private int errorCode;
	private List<QuerySMSResultItem> result;
	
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
	public List<QuerySMSResultItem> getResult() {
		return result;
	}
	/**
	 * @param result the result to set
	 */
	public void setResult(List<QuerySMSResultItem> result) {
		this.result = result;
	}
}
