/*
 * A stand-in for the SMS gateway device, for trying and testing the library on this machine; it is
 * not the device. It holds 8 SIM ports, a send queue, the sent and the incoming messages in memory,
 * and computes each reply of the gateway's HTTP API from the requests it was sent, behind a Digest
 * login (admin/admin). Start: java gateway.GatewayStub [port, 80 by default] [ms between two sends].
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request to /api/ must first pass the Digest check against the one nonce made when the
 * object is built, or it gets a 401 challenge; the name after /api/ then picks a handler in
 * answer, which runs under the object's lock, the same lock sendOldest takes, so the sender thread
 * and requests never change the queue and lists at the same time. A RuntimeException in a handler
 * gives error_code 400 in a JSON body, while an unknown name gives HTTP 404 with no body. All
 * messages queued by one send_sms call share one task_id, which stop_sms uses to drop those still
 * queued. sendOldest moves queued messages into the sent records, and a message to the number of
 * one of the ports comes back as an incoming message, which query_incoming_sms reports and then
 * marks read.
 */
public class GatewayStub {
	/** The error codes of this stand-in. */
	public static final int DONE = 200;
	public static final int REFUSED = 400;
	public static final int NOT_FOUND = 404;

	private static final String USER = "admin";
	private static final String PASSWD = "admin";
	private static final String REALM = "gateway";
	private static final int PORTS = 8;
	private static final String[] FIELDS = {"iccid", "imei", "imsi", "number", "type"};
	private static final String[] RECORD = {"number", "port", "user_id", "time", "status", "count", "succ_count", "ref_id"};
	private static final String[] SMS = {"incoming_sms_id", "number", "port", "smsc", "timestamp", "text"};
	private static final String MARKER = "#param#";

	private final String nonce = new BigInteger(64, new SecureRandom()).toString(16);
	private final HttpServer server;
	private final Thread sender;
	private final LinkedList<JSONObject> queue = new LinkedList<JSONObject>();
	private final List<JSONObject> sent = new ArrayList<JSONObject>();
	private final List<JSONObject> incoming = new ArrayList<JSONObject>();
	private final Map<Integer, String> ussdReplies = new TreeMap<Integer, String>();
	private int lastTaskId;
	private int lastRefId;
	private int lastSmsId;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		new GatewayStub(port, args.length > 1 ? Long.parseLong(args[1]) : 200);
		System.out.println("Gateway stand-in listening on 127.0.0.1:" + port);
	}

	/**
	 * Listens on 127.0.0.1:port and sends the oldest queued message every sendIntervalMs.
	 */
	public GatewayStub(int port, final long sendIntervalMs) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/", this::handle);
		server.start();
		sender = new Thread(() -> {
			try {
				while (true) {
					Thread.sleep(sendIntervalMs);
					sendOldest();
				}
			} catch (InterruptedException e) {
				// stopped
			}
		});
		sender.setDaemon(true);
		sender.start();
	}

	public void stop() {
		sender.interrupt();
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		if (!loggedIn(ex)) {
			ex.getResponseHeaders().set("WWW-Authenticate", "Digest realm=\"" + REALM + "\", qop=\"auth\", algorithm=MD5, nonce=\"" + nonce + "\"");
			ex.sendResponseHeaders(401, -1);
			ex.close();
			return;
		}
		Scanner scanner = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
		String body = scanner.hasNext() ? scanner.next() : "";
		String raw = ex.getRequestURI().getRawQuery();
		Map<String, String> query = pairs(raw == null ? "" : raw);
		JSONObject reply;
		synchronized (this) {
			try {
				reply = answer(ex.getRequestURI().getPath().substring("/api/".length()), body, query);
			} catch (RuntimeException e) {
				reply = code(REFUSED);
			}
		}
		if (reply == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JSONObject answer(String api, String body, Map<String, String> query) {
		switch (api) {
		case "send_sms":
			return sendSMS(new JSONObject(body));
		case "query_sms_result":
			return querySent(new JSONObject(body), false);
		case "query_sms_deliver_status":
			return querySent(new JSONObject(body), true);
		case "query_incoming_sms":
			return queryIncoming(pairs(body));
		case "send_ussd":
			return sendUSSD(new JSONObject(body));
		case "query_ussd_reply":
			List<Integer> ports = ints(query.get("port"));
			JSONArray reply = new JSONArray();
			for (Map.Entry<Integer, String> e : ussdReplies.entrySet()) {
				if (ports == null || ports.contains(e.getKey())) {
					reply.put(new JSONObject().put("port", e.getKey()).put("text", e.getValue()));
				}
			}
			return code(DONE).put("reply", reply);
		case "stop_sms":
			int taskId = Integer.parseInt(query.get("task_id"));
			return code(queue.removeIf(m -> m.getInt("task_id") == taskId) ? DONE : NOT_FOUND);
		case "get_port_info":
			return portInfo(query);
		case "query_sms_in_queue":
			return code(DONE).put("in_queue", queue.size());
		default:
			return null;
		}
	}

	/**
	 * Queues one message for each param item that has a number, its #param# markers replaced in turn
	 * by the item's text_param values, on the given ports in turn, else on all.
	 */
	private JSONObject sendSMS(JSONObject request) {
		JSONArray param = request.getJSONArray("param");
		JSONArray ports = request.optJSONArray("port");
		List<JSONObject> messages = new ArrayList<JSONObject>();
		for (int i = 0; i < param.length(); i++) {
			JSONObject item = param.getJSONObject(i);
			if (!item.has("number")) {
				continue;
			}
			String text = request.getString("text");
			JSONArray values = item.optJSONArray("text_param");
			int at = 0;
			for (int v = 0; values != null && v < values.length() && (at = text.indexOf(MARKER, at)) >= 0; v++) {
				text = text.substring(0, at) + values.getString(v) + text.substring(at + MARKER.length());
				at += values.getString(v).length();
			}
			int port = ports == null ? messages.size() % PORTS : ports.getInt(messages.size() % ports.length());
			if (port < 0 || port >= PORTS) {
				return code(REFUSED);
			}
			messages.add(new JSONObject().put("task_id", lastTaskId + 1).put("number", item.getString("number"))
					.put("user_id", item.optInt("user_id")).put("port", port).put("text", text));
		}
		if (messages.isEmpty()) {
			return code(REFUSED);
		}
		queue.addAll(messages);
		return code(DONE).put("task_id", ++lastTaskId).put("sms_in_queue", queue.size());
	}

	/**
	 * Sends the oldest queued message; one to a number of its own ports arrives on that port.
	 */
	private synchronized void sendOldest() {
		JSONObject message = queue.poll();
		if (message == null) {
			return;
		}
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		String text = message.getString("text");
		boolean gsm = text.chars().allMatch(c -> c < 128);
		int count = text.length() <= (gsm ? 160 : 70) ? 1 : (text.length() + (gsm ? 152 : 66)) / (gsm ? 153 : 67);
		int to = -1;
		for (int p = 0; p < PORTS; p++) {
			if (field(p, "number").equals(message.getString("number"))) {
				to = p;
			}
		}
		sent.add(new JSONObject(message, "number", "port", "user_id").put("time", now).put("status", "sent")
				.put("count", count).put("succ_count", count).put("ref_id", ++lastRefId)
				.put("deliver_status", to >= 0 ? "delivered" : "unknown"));
		if (to >= 0) {
			incoming.add(new JSONObject().put("incoming_sms_id", ++lastSmsId).put("number", field(message.getInt("port"), "number"))
					.put("port", to).put("smsc", "+8613800000000").put("timestamp", now).put("text", text).put("read", false));
		}
	}

	/**
	 * The sent messages that match every filter given: number, port, user_id, time_after, time_before.
	 */
	private JSONObject querySent(JSONObject request, boolean deliverStatus) {
		JSONArray result = new JSONArray();
		for (JSONObject record : sent) {
			String time = record.getString("time");
			if (matches(request, "number", record) && matches(request, "port", record) && matches(request, "user_id", record)
					&& time.compareTo(request.optString("time_after", "")) >= 0 && time.compareTo(request.optString("time_before", "9")) <= 0) {
				JSONObject item = new JSONObject(record, RECORD);
				result.put(deliverStatus ? item.put("status", record.get("deliver_status")) : item);
			}
		}
		return code(DONE).put("result", result);
	}

	private static boolean matches(JSONObject request, String key, JSONObject record) {
		return !request.has(key) || request.getJSONArray(key).toList().contains(record.get(key));
	}

	/**
	 * The incoming messages from incoming_sms_id on that the flag (all, read, unread) asks for; those
	 * returned become read.
	 */
	private JSONObject queryIncoming(Map<String, String> request) {
		int from = request.containsKey("incoming_sms_id") ? Integer.parseInt(request.get("incoming_sms_id")) : 0;
		String flag = request.containsKey("flag") ? request.get("flag") : "all";
		int read = 0;
		JSONArray sms = new JSONArray();
		for (JSONObject message : incoming) {
			boolean wasRead = message.getBoolean("read");
			read += wasRead ? 1 : 0;
			if (message.getInt("incoming_sms_id") >= from && ("all".equals(flag) || flag.equals(wasRead ? "read" : "unread"))) {
				sms.put(new JSONObject(message, SMS));
				message.put("read", true);
			}
		}
		return code(DONE).put("read", read).put("unread", incoming.size() - read).put("sms", sms);
	}

	private JSONObject sendUSSD(JSONObject request) {
		JSONArray ports = request.getJSONArray("port");
		JSONArray result = new JSONArray();
		for (int i = 0; i < ports.length(); i++) {
			int port = ports.getInt(i);
			if (port < 0 || port >= PORTS) {
				result.put(new JSONObject().put("port", port).put("status", NOT_FOUND));
				continue;
			}
			if ("cancel".equals(request.optString("command"))) {
				ussdReplies.remove(port);
			} else {
				ussdReplies.put(port, "Reply to " + request.getString("text") + " on port " + port);
			}
			result.put(new JSONObject().put("port", port).put("status", DONE));
		}
		return code(DONE).put("result", result);
	}

	private JSONObject portInfo(Map<String, String> request) {
		List<String> types = Arrays.asList(request.containsKey("info_type") ? request.get("info_type").split(",") : FIELDS);
		List<Integer> ports = ints(request.get("port"));
		JSONArray info = new JSONArray();
		for (int port = 0; port < PORTS; port++) {
			if (ports != null && !ports.contains(port)) {
				continue;
			}
			JSONObject item = new JSONObject().put("port", port);
			for (String field : FIELDS) {
				if (types.contains(field)) {
					item.put(field, field(port, field));
				}
			}
			info.put(item);
		}
		return code(DONE).put("info", info);
	}

	/**
	 * The SIM data of a port, made from its index.
	 */
	private static String field(int port, String name) {
		switch (name) {
		case "iccid":
			return "8986000000000000000" + port;
		case "imei":
			return "86000000000000" + port;
		case "imsi":
			return "46000000000000" + port;
		case "number":
			return "1380000000" + port;
		default:
			return port % 2 == 0 ? "GSM" : "LTE";
		}
	}

	private static JSONObject code(int errorCode) {
		return new JSONObject().put("error_code", errorCode);
	}

	private static Map<String, String> pairs(String text) {
		Map<String, String> pairs = new HashMap<String, String>();
		for (String pair : text.split("&")) {
			int at = pair.indexOf('=');
			if (at > 0) {
				pairs.put(pair.substring(0, at), pair.substring(at + 1));
			}
		}
		return pairs;
	}

	private static List<Integer> ints(String csv) {
		if (csv == null) {
			return null;
		}
		List<Integer> ints = new ArrayList<Integer>();
		for (String value : csv.split(",")) {
			ints.add(Integer.valueOf(value.trim()));
		}
		return ints;
	}

	/**
	 * Checks the Digest login (MD5, qop=auth) of a request against admin/admin.
	 */
	private boolean loggedIn(HttpExchange ex) {
		String header = ex.getRequestHeaders().getFirst("Authorization");
		if (header == null || !header.startsWith("Digest ")) {
			return false;
		}
		Map<String, String> p = new HashMap<String, String>();
		Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^\\s,]+))").matcher(header.substring(7));
		while (m.find()) {
			p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
		}
		String ha1 = md5(USER + ":" + REALM + ":" + PASSWD);
		String ha2 = md5(ex.getRequestMethod() + ":" + p.get("uri"));
		return USER.equals(p.get("username")) && nonce.equals(p.get("nonce")) && "auth".equals(p.get("qop"))
				&& md5(ha1 + ":" + nonce + ":" + p.get("nc") + ":" + p.get("cnonce") + ":auth:" + ha2).equals(p.get("response"));
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
