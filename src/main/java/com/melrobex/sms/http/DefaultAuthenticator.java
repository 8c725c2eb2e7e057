/*
 * Keeps credentials per "host:port" in one static concurrent map for the JDK's Authenticator;
 * getPasswordAuthentication rebuilds that key from the request and returns null when nothing is
 * registered.
 */
package com.melrobex.sms.http;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultAuthenticator extends Authenticator {

	private static Map<String, PasswordAuthentication> hostAuthMap = new ConcurrentHashMap<String, PasswordAuthentication>();

	public static void addAuthentication(String host, int port, String authName, String authPasswd){
		// A second call for the same host and port replaces the earlier pair.
		String key = host + ":" + port;
    	hostAuthMap.put(key, new PasswordAuthentication(authName, authPasswd.toCharArray()));
    }

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		String key = getRequestingHost() + ":" + getRequestingPort();
    	return hostAuthMap.get(key);
	}

}
