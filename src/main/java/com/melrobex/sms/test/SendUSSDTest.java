/*
 * Sends the USSD string *125# to ports 0 to 8 twice, once with the CANCEL command and once with
 * SEND, asserting nothing.
 */
package com.melrobex.sms.test;

import com.melrobex.sms.Gateway;
import com.melrobex.smsenum.USSDCommandEnum;

import org.junit.Test;

public class SendUSSDTest {
	public String TEXT = "*125#";
	public int[] PORTS = {0,1,2,3,4,5,6,7,8};

	@Test
	public void testSendUSSD1() {
		Gateway gateway = new Gateway(GatewayConfig.GATEWAYIP, GatewayConfig.PORT, GatewayConfig.AUTH_USER, GatewayConfig.AUTH_PASSWD);
		// JUnit 4 does not guarantee method order, so CANCEL may run before or after SEND.
		gateway.sendUSSD(TEXT, PORTS, USSDCommandEnum.CANCEL);
	}

	@Test
	public void testSendUSSD2() {
		Gateway gateway = new Gateway(GatewayConfig.GATEWAYIP, GatewayConfig.PORT, GatewayConfig.AUTH_USER, GatewayConfig.AUTH_PASSWD);
		gateway.sendUSSD(TEXT, PORTS, USSDCommandEnum.SEND);
	}
}
