/*
 * Pairs a port with the USSD reply text received on it.
 */
package com.melrobex.result;

/**
 * The USSD reply of one port in the reply to queryUSSD.
 */
public class QueryUSSDResultItem {
	/**
	 * GatewayTest checks only that the text contains the code that was sent, such as *125#.
	 */
	private String text;
	private int port;
	
	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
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
