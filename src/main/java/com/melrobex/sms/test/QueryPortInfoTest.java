/*
 * Queries ICCID, IMEI, IMSI, number and type for ports 0 to 7, asserting nothing.
 */
package com.melrobex.sms.test;

import com.melrobex.sms.Gateway;
import com.melrobex.smsenum.PortTypeEnum;

import org.junit.Test;

public class QueryPortInfoTest {
	public int[] PORTS = {0,1,2,3,4,5,6,7};
	public PortTypeEnum[] TYPES = {PortTypeEnum.ICCID, PortTypeEnum.IMEI, PortTypeEnum.IMSI, PortTypeEnum.NUMBER, PortTypeEnum.TYPE};


	@Test
	public void testQueryPortInfo2(){

		// Uses the user name "admins" rather than GatewayConfig.AUTH_USER.
		Gateway gateway = new Gateway(GatewayConfig.GATEWAYIP, GatewayConfig.PORT, "admins", GatewayConfig.AUTH_PASSWD);

		gateway.queryPortInfo(TYPES, PORTS);

	}



}
