/*
 * Carries the parsed reply of an incoming-message query: an error code, two counters and the
 * messages. A field whose setter is never called keeps its default, 0 or null.
 */
package com.melrobex.result;

import java.util.List;

/**
 * Reply to queryIncomingSMS. Gateway always sets smsList to a list.
 */
public class QueryIncommingSMSResult extends BaseResult {
	private int errorCode;
	/**
	 * In GatewayTest a message fetched once with UNREAD counts in unread, and a later READ query
	 * counts it in read, so fetching a message moves it from one counter to the other.
	 */
	private int read;
	private int unread;
	private List<QueryIncommingSMSResultItem> smsList;
	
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
	 * @return the read
	 */
	public int getRead() {
		return read;
	}
	/**
	 * @param read the read to set
	 */
	public void setRead(int read) {
		this.read = read;
	}
	/**
	 * @return the unread
	 */
	public int getUnread() {
		return unread;
	}
	/**
	 * @param unread the unread to set
	 */
	public void setUnread(int unread) {
		this.unread = unread;
	}
	/**
	 * @return the smsList
	 */
	public List<QueryIncommingSMSResultItem> getSmsList() {
		return smsList;
	}
	/**
	 * @param smsList the smsList to set
	 */
	public void setSmsList(List<QueryIncommingSMSResultItem> smsList) {
		this.smsList = smsList;
	}
}
