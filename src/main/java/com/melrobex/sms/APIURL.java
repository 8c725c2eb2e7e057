/*
 * Holds the endpoint URL templates for the gateway's HTTP API. Each one contains the placeholder
 * gateway_ip, which Gateway swaps for its configured host before sending. No port appears in these
 * strings; Gateway hands its port to HttpClientUtil separately.
 */
package com.melrobex.sms;

/**
 * The URL expression of API
 *
 */
public class APIURL {
	public static final String SEND_SMS_URL = "http://gateway_ip/api/send_sms";
	public static final String QUERY_SMS_RESULT_URL = "http://gateway_ip/api/query_sms_result";
	public static final String QUERY_SMS_DELIVER_STATUS_URL = "http://gateway_ip/api/query_sms_deliver_status";
	public static final String QUERY_INCOMING_SMS_URL = "http://gateway_ip/api/query_incoming_sms";
	public static final String SEND_USSD_URL = "http://gateway_ip/api/send_ussd";
	public static final String QUERY_USSD_REPLY_URL = "http://gateway_ip/api/query_ussd_reply";
	public static final String STOP_SMS_URL = "http://gateway_ip/api/stop_sms";
	public static final String GET_PORT_INFO_URL = "http://gateway_ip/api/get_port_info";
	public static final String QEURY_SMS_IN_QUEUE_URL = "http://gateway_ip/api/query_sms_in_queue";
}
