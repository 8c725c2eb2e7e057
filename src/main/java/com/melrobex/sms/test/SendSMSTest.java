/*
 * Sends one templated message to a single number with user id 100, filling the template's twelve
 * #param# markers from a list, and prints the template's length first.
 */
package com.melrobex.sms.test;

import com.melrobex.param.SendSMSParam;
import com.melrobex.sms.Gateway;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SendSMSTest {

	/**
	 * Each #param# marker follows a label and is filled by position from the list set below.
	 */
	public String TEXT = "名称:#param#格式化名称：#param#邮箱地址：#param#性别：#param#手机号：#param#工作号：#param#家庭号：#param#生日：#param#地址：#param#部门：#param#头衔：#param#备注：#param#";

	@Test
	public void testSendSMS5(){
		SendSMSParam[] sendSMSParamLists = new SendSMSParam[1];
		sendSMSParamLists[0] = new SendSMSParam();
		sendSMSParamLists[0].setNumber("13900000000");
		sendSMSParamLists[0].setUserId(100);
		// Twelve values are supplied, one for each marker; the ninth is "1111".
		List<String> param = new ArrayList<String>();
		param.add("111");
		param.add("111");
		param.add("111");
		param.add("111");
		param.add("111");
		param.add("111");
		param.add("111");
		param.add("111");
		param.add("1111");
		param.add("111");
		param.add("111");
		param.add("111");
		sendSMSParamLists[0].setTextParam(param);
		// Prints the template's length in UTF-16 units before any substitution, not the length of
		// the message actually sent.
		System.out.println(TEXT.length());
		Gateway gateway = new Gateway(GatewayConfig.GATEWAYIP, GatewayConfig.PORT, GatewayConfig.AUTH_USER, GatewayConfig.AUTH_PASSWD);
		gateway.sendSMS(TEXT, sendSMSParamLists, null, null);
	}
}
