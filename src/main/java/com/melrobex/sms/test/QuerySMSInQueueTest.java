/*
 * Queries the gateway's queued messages once with the shared settings; with no assertions, only an
 * exception fails it.
 */
package com.melrobex.sms.test;

import com.melrobex.sms.Gateway;

import org.junit.Test;

public class QuerySMSInQueueTest {

	@Test
	public void TestQuerySMSInQueue() {
		Gateway gateway = new Gateway(GatewayConfig.GATEWAYIP, GatewayConfig.PORT, GatewayConfig.AUTH_USER, GatewayConfig.AUTH_PASSWD);
		gateway.querySMSInQueue();
	}


}
