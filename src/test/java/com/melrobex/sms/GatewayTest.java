package com.melrobex.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melrobex.param.SendSMSParam;
import com.melrobex.result.QueryIncommingSMSResult;
import com.melrobex.result.QueryIncommingSMSResultItem;
import com.melrobex.result.QueryPortInfoResultItem;
import com.melrobex.result.QuerySMSResultItem;
import com.melrobex.result.QuerySMSStatusItem;
import com.melrobex.result.QueryUSSDResultItem;
import com.melrobex.result.SendSMSResult;
import com.melrobex.result.SendUSSDResult;
import com.melrobex.sms.http.DefaultAuthenticator;
import com.melrobex.smsenum.PortTypeEnum;
import com.melrobex.smsenum.SMSStatusEnum;
import com.melrobex.smsenum.USSDCommandEnum;

import gateway.GatewayStub;

import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Each Gateway call against the gateway stand-in of stubs/, started on 127.0.0.1:80.
 */
public class GatewayTest {
	/**
	 * Milliseconds between two sends; at 20 ms the queue empties well inside waitUntilSent's limit
	 * of 100 polls 50 ms apart.
	 */
	private static final long FAST = 20;
	/** A sender that sends nothing while a test runs. */
	private static final long NEVER = 600000;
	/**
	 * One hour in milliseconds, used to put time bounds on either side of now.
	 */
	private static final long HOUR = 3600000;

	/**
	 * Host, port and login match the address GatewayStub listens on and its Digest account,
	 * admin/admin.
	 */
	private final Gateway gateway = new Gateway("127.0.0.1", 80, "admin", "admin");
	private GatewayStub stub;

	@After
	public void stopStub() {
		// Null when the test failed before its GatewayStub was built, for example because port 80
		// was taken; then there is nothing to stop.
		if (stub != null) {
			stub.stop();
		}
	}

	@Test
	public void sendSMSQueuesOneMessageForEachRecipient() throws Exception {
		stub = new GatewayStub(80, NEVER);
		// numberOf(3) asks the gateway for port 3's number, so the first recipient is one of the
		// gateway's own SIMs.
		SendSMSResult result = gateway.sendSMS("你好#param#", new SendSMSParam[] {
				recipient(numberOf(3), 1, "张三"), recipient("13900000000", 2, "李四") });
		assertEquals(GatewayStub.DONE, result.getErrorCode());
		assertEquals(1, result.getTaskId());
		// Two recipients give two queued messages; NEVER keeps them from leaving before the count
		// is read.
		assertEquals(2, result.getSmsInQueue());
	}

	@Test
	public void querySMSInQueueCountsTheWaitingMessages() throws Exception {
		stub = new GatewayStub(80, NEVER);
		gateway.sendSMS("hello", new SendSMSParam[] { recipient("10086", 0), recipient("10010", 0), recipient("10000", 0) });
		assertEquals(3, gateway.querySMSInQueue().getInQueue());
	}

	@Test
	public void stopSMSDropsTheQueuedMessagesOfTheTask() throws Exception {
		stub = new GatewayStub(80, NEVER);
		// The first task holds two messages and the second one. Stopping the first leaves 1
		// queued, and stopping it again or stopping an unknown id gives NOT_FOUND.
		int first = gateway.sendSMS("one", new SendSMSParam[] { recipient("10086", 0), recipient("10010", 0) }).getTaskId();
		gateway.sendSMS("two", new SendSMSParam[] { recipient("10000", 0) });
		assertEquals(GatewayStub.DONE, gateway.stopSMS(first).getErrorCode());
		assertEquals(1, gateway.querySMSInQueue().getInQueue());
		assertEquals(GatewayStub.NOT_FOUND, gateway.stopSMS(first).getErrorCode());
		assertEquals(GatewayStub.NOT_FOUND, gateway.stopSMS(99).getErrorCode());
	}

	@Test
	public void querySMSResultAppliesEveryFilter() throws Exception {
		stub = new GatewayStub(80, FAST);
		// The last argument picks the port: both messages go out on port 2, with user ids 9 and
		// 10.
		gateway.sendSMS("hi", new SendSMSParam[] { recipient("10086", 9), recipient("10010", 10) }, new int[] { 2 });
		waitUntilSent();
		Date now = new Date();
		// Filtering on both numbers, port 2 and user id 10 lets only the 10010 record through. The
		// fourth argument, an hour ahead, acts as the upper time bound and the fifth, an hour
		// back, as the lower one.
		List<QuerySMSResultItem> items = gateway.querySMSResult(new String[] { "10086", "10010" }, new int[] { 2 }, new int[] { 10 },
				new Date(now.getTime() + HOUR), new Date(now.getTime() - HOUR)).getResult();
		assertEquals(1, items.size());
		QuerySMSResultItem item = items.get(0);
		assertEquals("10010", item.getNumber());
		assertEquals(2, item.getPort());
		assertEquals(10, item.getUserId());
		assertEquals("sent", item.getStatus());
		assertEquals(1, item.getSuccCount());
		// A lower bound an hour ahead excludes records sent just now, so the list is empty, not
		// null.
		assertEquals(0, gateway.querySMSResult(null, null, null, null, new Date(now.getTime() + HOUR)).getResult().size());
		// No message went out on port 3, so filtering on that port returns none.
		assertEquals(0, gateway.querySMSResult(null, new int[] { 3 }, null).getResult().size());
	}

	@Test
	public void querySMSDeliverStatusTellsDeliveredFromUnknown() throws Exception {
		stub = new GatewayStub(80, FAST);
		// A message to port 5's own number comes back to the gateway, so its delivery is known;
		// 10086 belongs to no SIM of the gateway and stays unknown.
		String own = numberOf(5);
		gateway.sendSMS("hi", new SendSMSParam[] { recipient(own, 0), recipient("10086", 0) });
		waitUntilSent();
		List<QuerySMSStatusItem> items = gateway.querySMSDeliverStatus(new String[] { own, "10086" }, null).getResult();
		assertEquals(2, items.size());
		assertEquals(own, items.get(0).getNumber());
		assertEquals("delivered", items.get(0).getStatusCode());
		assertEquals("unknown", items.get(1).getStatusCode());
	}

	@Test
	public void queryIncomingSMSReturnsTheFilledTextOnce() throws Exception {
		stub = new GatewayStub(80, FAST);
		// Two markers filled by two values, sent on port 1 to port 3's own number, so the message
		// arrives on port 3 with port 1's number as sender.
		gateway.sendSMS("名称:#param#，电话：#param#", new SendSMSParam[] { recipient(numberOf(3), 1, "张三", "110") }, new int[] { 1 });
		waitUntilSent();
		QueryIncommingSMSResult unread = gateway.queryIncomingSMS(SMSStatusEnum.UNREAD);
		assertEquals(1, unread.getUnread());
		QueryIncommingSMSResultItem sms = unread.getSmsList().get(0);
		assertEquals("名称:张三，电话：110", sms.getText());
		assertEquals(numberOf(1), sms.getNumber());
		assertEquals(3, sms.getPort());
		// Asking again from the same id with UNREAD returns nothing, because the first query
		// marked the message read.
		assertEquals(0, gateway.queryIncomingSMS(sms.getSmsId(), SMSStatusEnum.UNREAD).getSmsList().size());
		QueryIncommingSMSResult read = gateway.queryIncomingSMS(sms.getSmsId(), SMSStatusEnum.READ);
		assertEquals(1, read.getRead());
		assertEquals(1, read.getSmsList().size());
	}

	@Test
	public void sendUSSDKeepsAReplyUntilCancelled() throws Exception {
		stub = new GatewayStub(80, NEVER);
		// Port 8 is past the last port, so it gets NOT_FOUND while port 0 gets DONE.
		SendUSSDResult sent = gateway.sendUSSD("*125#", new int[] { 0, 8 }, USSDCommandEnum.SEND);
		assertEquals(GatewayStub.DONE, sent.getResult().get(0).getStatus());
		assertEquals(GatewayStub.NOT_FOUND, sent.getResult().get(1).getStatus());
		// Only port 0 has a reply, so asking for ports 0 and 1 returns a single item.
		List<QueryUSSDResultItem> reply = gateway.queryUSSD(new int[] { 0, 1 }).getReply();
		assertEquals(1, reply.size());
		assertEquals(0, reply.get(0).getPort());
		assertTrue(reply.get(0).getText().contains("*125#"));
		gateway.sendUSSD("*125#", new int[] { 0 }, USSDCommandEnum.CANCEL);
		assertEquals(0, gateway.queryUSSD(new int[] { 0 }).getReply().size());
	}

	@Test
	public void queryPortInfoReturnsOnlyTheAskedPortsAndFields() throws Exception {
		stub = new GatewayStub(80, NEVER);
		// Asks for two ports and two types; the three types not asked for must come back null.
		List<QueryPortInfoResultItem> info = gateway.queryPortInfo(new PortTypeEnum[] { PortTypeEnum.IMEI, PortTypeEnum.NUMBER },
				new int[] { 1, 6 }).getInfo();
		assertEquals(2, info.size());
		assertEquals(1, info.get(0).getPort());
		assertEquals(6, info.get(1).getPort());
		assertNotNull(info.get(0).getImei());
		assertNotNull(info.get(0).getNumber());
		assertNull(info.get(0).getIccid());
		assertNull(info.get(0).getImsi());
		assertNull(info.get(0).getType());
	}

	@Test
	public void defaultAuthenticatorLogsInPerHostAndPort() throws Exception {
		stub = new GatewayStub(80, NEVER);
		DefaultAuthenticator.addAuthentication("127.0.0.1", 80, "admin", "admin");
		Authenticator.setDefault(new DefaultAuthenticator());
		try {
			assertEquals(200, responseCode("http://127.0.0.1/api/query_sms_in_queue"));
			assertEquals(401, responseCode("http://localhost/api/query_sms_in_queue"));
		} finally {
			// Clears the JVM-wide default authenticator so that later tests in the same JVM are
			// not logged in through it.
			Authenticator.setDefault(null);
		}
	}

	@Test
	public void aWrongLoginGivesNull() throws Exception {
		stub = new GatewayStub(80, NEVER);
		// A wrong user name makes GatewayStub answer 401; the test expects Gateway to return null
		// for that, not to throw.
		assertNull(new Gateway("127.0.0.1", 80, "admins", "admin").querySMSInQueue());
	}

	/**
	 * With no textParam values, Arrays.asList gives an empty list, not null.
	 */
	private static SendSMSParam recipient(String number, int userId, String... textParam) {
		SendSMSParam param = new SendSMSParam();
		param.setNumber(number);
		param.setUserId(userId);
		param.setTextParam(Arrays.asList(textParam));
		return param;
	}

	/**
	 * Reads the number from the gateway itself, so tests can address one of its own SIMs by port.
	 */
	private String numberOf(int port) {
		return gateway.queryPortInfo(new PortTypeEnum[] { PortTypeEnum.NUMBER }, new int[] { port }).getInfo().get(0).getNumber();
	}

	/**
	 * Polls every 50 ms, at most 100 times (about 5 seconds), until the queue is empty, and fails
	 * the test if it still is not.
	 */
	private void waitUntilSent() throws InterruptedException {
		for (int i = 0; i < 100 && gateway.querySMSInQueue().getInQueue() > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, gateway.querySMSInQueue().getInQueue());
	}

	/**
	 * A plain HttpURLConnection gets a login only from the default Authenticator, not from
	 * Gateway, which is what the authenticator test relies on.
	 */
	private static int responseCode(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			return connection.getResponseCode();
		} finally {
			connection.disconnect();
		}
	}
}
