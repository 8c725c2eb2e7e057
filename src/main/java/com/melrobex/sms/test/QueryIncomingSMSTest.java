/*
 * Queries incoming messages from the configured gateway with id 1 and the ALL filter; there are no
 * assertions, so it fails only if the call throws.
 */
package com.melrobex.sms.test;

import com.melrobex.sms.Gateway;
import com.melrobex.smsenum.SMSStatusEnum;

import org.junit.Test;

public class QueryIncomingSMSTest {
	private Integer SMSID = 1;
	private SMSStatusEnum FLAG = SMSStatusEnum.ALL;

	@Test
	public void testQueryIncomingSMS3() {

		Gateway gateway = new Gateway(GatewayConfig.GATEWAYIP, GatewayConfig.PORT, GatewayConfig.AUTH_USER, GatewayConfig.AUTH_PASSWD);

		gateway.queryIncomingSMS(SMSID, FLAG);
	}

}
