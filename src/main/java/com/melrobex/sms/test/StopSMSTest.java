/*
 * Asks the gateway to stop the task with id 11 using the shared settings; nothing is asserted.
 */
package com.melrobex.sms.test;

import com.melrobex.sms.Gateway;

import org.junit.Test;

public class StopSMSTest {
	public int TASK_ID = 11;

	@Test
	public void testStopSMS() {
		Gateway gateway = new Gateway(GatewayConfig.GATEWAYIP, GatewayConfig.PORT, GatewayConfig.AUTH_USER, GatewayConfig.AUTH_PASSWD);
		gateway.stopSMS(TASK_ID);
	}
}
