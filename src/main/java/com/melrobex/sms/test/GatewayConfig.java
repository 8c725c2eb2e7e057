package com.melrobex.sms.test;

/**
 * Shared gateway address and login for every test in this package.
 */
public class GatewayConfig {
	public static final String GATEWAYIP = "172.16.99.67";
	public static final int PORT = 80;
	public static final String AUTH_USER = "admin";
	public static final String AUTH_PASSWD = "admin";
}
