/*
 * Pairs a port with the status that a USSD command got on it.
 */
package com.melrobex.result;

/**
 * The status of one port in the reply to sendUSSD.
 */
public class SendUSSDResultItem {
	/**
	 * GatewayTest expects GatewayStub.DONE for a valid port and NOT_FOUND for port 8.
	 */
	private int status;
	private int port;
	
	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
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
}
