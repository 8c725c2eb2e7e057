/*
 * Connection settings shared by the tests; the gateway.ip system property overrides the default
 * address.
 */
package com.melrobex.sms.test;

public class GatewayConfig {
	public static final String GATEWAYIP = System.getProperty("gateway.ip", "127.0.0.1");
	public static final int PORT = 80;
	public static final String AUTH_USER = "admin";
	public static final String AUTH_PASSWD = "admin";
}
