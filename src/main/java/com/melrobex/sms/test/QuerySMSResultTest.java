/*
 * Runs as a main program: it builds numbers and user ids 10000 to 10099 for the number 10086, then
 * asks the gateway for the send results of the last 30 of them.
 */
package com.melrobex.sms.test;

import com.melrobex.param.SendSMSParam;
import com.melrobex.sms.Gateway;

import java.util.Date;

public class QuerySMSResultTest {

	public String[] NUMBERS = {"10086"};
	public int[] PORTS = {0,1,2,3,4,5,6,7};
	public int[] USERID = {9,10};
	public Date DATEAFTER = new Date();
	public Date DATEBEFORE = new Date();

	public static void main(String[] args) {
		SendSMSParam[] sendSMSParamLists = new SendSMSParam[100];


		String[] NUMBERS=new String[100];
		int[] USERID=new int[100];

		// Subtracting 10000 maps user ids 10000 to 10099 onto indexes 0 to 99.
		for (int i = 10000; i < 10100; i++) {
			sendSMSParamLists[i-10000]=new SendSMSParam();
			sendSMSParamLists[i-10000].setNumber("10086");
			sendSMSParamLists[i-10000].setUserId(i);
			NUMBERS[i-10000]="10086";
			USERID[i-10000]=i;
		}

		String[] NUMBERS2=new String[30];
		int[] USERID2=new int[30];

		// Copies indexes 70 to 99, so USERID2 runs from 10070 to 10099.
		for(int i=0;i<30;i++) {
			NUMBERS2[i]=NUMBERS[70+i];
			USERID2[i]=USERID[70+i];
		}
		Gateway gateway = new Gateway(GatewayConfig.GATEWAYIP, GatewayConfig.PORT, GatewayConfig.AUTH_USER, GatewayConfig.AUTH_PASSWD);
		gateway.querySMSResult(NUMBERS2,null,USERID2,null,null);
	}

}
