/*
 * Wraps the gateway's HTTP API: sending SMS and USSD, querying send results, delivery status,
 * incoming messages, USSD replies, port details and queue length, and stopping a queued task.
 * Every public call takes one path: fill the gateway_ip placeholder of an APIURL template with the
 * host, build a body, send it through the single HttpClientUtil made in the constructor, then copy
 * known JSON keys onto a fresh result object that also keeps the raw reply. sendSMS,
 * querySMSResult, querySMSDeliverStatus and sendUSSD send JSON; the others send key=value strings.
 * Calls share only the fixed connection settings, so they need no order between them, though
 * stopSMS takes a task id like the task_id sendSMS reads back.
 */
package com.melrobex.sms;

import com.melrobex.param.SendSMSParam;
import com.melrobex.result.QueryIncommingSMSResult;
import com.melrobex.result.QueryIncommingSMSResultItem;
import com.melrobex.result.QueryPortInfoResult;
import com.melrobex.result.QueryPortInfoResultItem;
import com.melrobex.result.QuerySMSInQueue;
import com.melrobex.result.QuerySMSResult;
import com.melrobex.result.QuerySMSResultItem;
import com.melrobex.result.QuerySMSStatusItem;
import com.melrobex.result.QuerySMSStatusResult;
import com.melrobex.result.QueryUSSDResult;
import com.melrobex.result.QueryUSSDResultItem;
import com.melrobex.result.SendSMSResult;
import com.melrobex.result.SendUSSDResult;
import com.melrobex.result.SendUSSDResultItem;
import com.melrobex.result.StopSMSResult;
import com.melrobex.sms.http.ArrayUtil;
import com.melrobex.sms.http.HttpClientUtil;
import com.melrobex.smsenum.PortTypeEnum;
import com.melrobex.smsenum.SMSEncodingEnum;
import com.melrobex.smsenum.SMSStatusEnum;
import com.melrobex.smsenum.USSDCommandEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the gateway's HTTP API. Each call builds a request, sends it through HttpClientUtil
 * and maps the JSON reply onto a result object. Every call returns null when HttpClientUtil returns
 * null or when any exception is thrown, so callers must check for null before reading errorCode.
 */
public class Gateway {
	/**
	 * Replaces the gateway_ip placeholder in every URL template; it is the only connection setting
	 * this class uses itself.
	 */
	private String host;
	/**
	 * Never put into the URLs built here; it reaches the request only through the HttpClientUtil
	 * made in the constructor.
	 */
	private int port;
	/**
	 * The credentials are only stored and passed to HttpClientUtil; no method here adds them to a
	 * request itself.
	 */
	private String authUser;
	private String authPasswd;
	private HttpClientUtil httpClient;
	/**
	 * The one HTTP helper that every request goes through. It is created once in the constructor,
	 * so different connection settings need a new Gateway.
	 */
	private HttpClientUtil httpUtil;
	
	/**
	 * Constructor, the host and port locate the gateway; the auth user and
	 *      auth passwd are handed to the HTTP helper.
	 * @param host
	 * @param port
	 * @param authUser
     * @param authPasswd
	 */
	public Gateway(String host, int port, String authUser, String authPasswd){
		this.host = host;
		this.port = port;
		this.authUser = authUser;
		this.authPasswd = authPasswd;
		
		this.httpUtil = new HttpClientUtil(this.host,this.port, this.authUser, this.authPasswd);
	}
	
	/**
	 * Post Method, send sms with default param to gateway.
	 * @param text
	 * @param param
	 * @return SendSMSResult
	 */
	public SendSMSResult sendSMS(String text, SendSMSParam[] param){
		// Passing null for port and encoding makes the full overload leave both keys out of the
		// JSON body.
		return this.sendSMS(text, param, null, null);	
	}
	
	/**
	 * Post Method, send sms with default param to gateway.
	 * @param text
	 * @param param
	 * @param port
	 * @return SendSMSResult
	 */
	public SendSMSResult sendSMS(String text, SendSMSParam[] param, int[] port){
		// Delegates with a null encoding, so no encoding key is sent.
		return this.sendSMS(text, param, port, null);
	}
	
	/**
	 * Post Method, send sms with default param to gateway.
	 * @param text
	 * @param param
	 * @param encoding
	 * @return SendSMSResult
	 */
	public SendSMSResult sendSMS(String text, SendSMSParam[] param, SMSEncodingEnum encoding){
		// Delegates with null ports, so no port key is sent.
		return this.sendSMS(text, param, null, encoding);
	}

	/**
	 * Post Method, send sms with default param to gateway.
	 * @param text
	 * @param param
	 * @param port
	 * @param encoding
	 * @return SendSMSResult
	 */
	public SendSMSResult sendSMS(String text, SendSMSParam[] param, int[] port, SMSEncodingEnum encoding){
		
		try{
			String url = APIURL.SEND_SMS_URL.replaceFirst("gateway_ip", host);
			JSONObject jsonObj = new JSONObject();
			// text is the only top-level key set on every call; port and encoding are added only
			// when they are non-null.
			jsonObj.put("text", text);
			if(port != null){
				// The int array is wrapped as a JSONArray, so ports {1, 3} serialise as [1,3].
				jsonObj.put("port", new JSONArray(port));
			}
			if(encoding != null){
				// The enum's getValue() result is sent, not its name.
				jsonObj.put("encoding", encoding.getValue());
			}
			JSONArray paramArray = new JSONArray();
			// param must be non-null: a null array throws here and the catch turns that into a
			// null return. An empty array still sends "param": [].
			for(int i=0;i<param.length;i++){
				JSONObject paramArrayItem = new JSONObject();
				// user_id is sent only when positive. For example, userId 0 with number "123"
				// produces {"number":"123"}.
				if(param[i].getUserId()>0){
					paramArrayItem.put("user_id", param[i].getUserId());
				}
				// Null and empty numbers are both left out, so an entry with neither a number nor
				// a positive user id becomes {}.
				if(param[i].getNumber()!=null && !"".equals(param[i].getNumber())){
					paramArrayItem.put("number", param[i].getNumber());
				}
				if(param[i].getTextParam() != null){
					// The text parameter list is copied into a JSON array in list order.
					paramArrayItem.put("text_param", new JSONArray(param[i].getTextParam().toArray()));
				}
				paramArray.put(paramArrayItem);
			}
			// One JSON object per SendSMSParam, in the same order as the input array.
			jsonObj.put("param", paramArray);
			
			String result = this.httpUtil.sendPostRequest(url, jsonObj.toString());
			// A null reply from HttpClientUtil is passed on as null, the same outcome as an exception.
			if(result == null){
				return null;
			}
			// The reply is parsed once. A body that is not a JSON object throws and ends in a null
			// return.
			JSONObject resultObj = new JSONObject(result);
			SendSMSResult smsResult = new SendSMSResult();
			// The unparsed reply is kept so callers can read keys this method does not map.
			smsResult.setJsonString(result);
			// error_code is required: if it is absent, getInt throws and the catch returns null
			// instead of a partial result.
			smsResult.setErrorCode(resultObj.getInt("error_code"));
			// sms_in_queue and task_id are optional. When either is missing its setter is not
			// called, and the result keeps its initial value.
			if(resultObj.has("sms_in_queue")){
				smsResult.setSmsInQueue(resultObj.getInt("sms_in_queue"));
			}
			if(resultObj.has("task_id")){
				smsResult.setTaskId(resultObj.getInt("task_id"));
			}
			return smsResult;
		} catch(Exception e){
			// Every failure (network, JSON parsing or a bad cast) ends here. The stack trace is
			// printed and callers see only null.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Post Method, query the sms result from gateway.
	 * @param number
	 * @param port
	 * @param userId
	 * @return QuerySMSResult
	 */
	public QuerySMSResult querySMSResult(String[] number, int[] port, int[] userId){
		// Null time bounds mean neither time_before nor time_after is sent.
		return this.querySMSResult(number, port, userId, null, null);
	}
	
	/**
	 * Post Method, query the sms result from gateway.
	 * @param number
	 * @param port
	 * @param userId
     * @param timeBefore
     * @param timeAfter
	 * @return QuerySMSResult
	 */
	public QuerySMSResult querySMSResult(String[] number, int[] port, int[] userId, Date timeBefore,Date timeAfter){
		try{
			String url = APIURL.QUERY_SMS_RESULT_URL.replaceFirst("gateway_ip", host);
			JSONObject jsonObj = new JSONObject();
			// Each filter is sent only when non-null, so passing all nulls posts an empty object
			// {}.
			if(number != null){
				jsonObj.put("number", number);
			}
			if(port != null){
				jsonObj.put("port", port);
			}
			if(userId != null){
				jsonObj.put("user_id", userId);
			}
			if(timeBefore != null){
				// Dates are written as yyyy-MM-dd HH:mm:ss on a 24-hour clock in the JVM's default
				// time zone, and the string carries no zone.
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String strDateBefore = sdf.format(timeBefore);
				jsonObj.put("time_before", strDateBefore);
			}
			if(timeAfter != null){
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String strDateAfter = format.format(timeAfter);
				jsonObj.put("time_after", strDateAfter);
			}
			// Post Method
			
			String result = this.httpUtil.sendPostRequest(url, jsonObj.toString());
			if(result == null){
				return null;
			}
			
			JSONObject resultObj = new JSONObject(result);
			QuerySMSResult smsResult = new QuerySMSResult();
			List<QuerySMSResultItem> resultList = new ArrayList<QuerySMSResultItem>();
			smsResult.setJsonString(result);
			smsResult.setErrorCode(resultObj.getInt("error_code"));
			// The list is attached before it is filled, so later add calls show through the same
			// reference. A reply without result leaves it empty rather than null.
			smsResult.setResult(resultList);
			if(resultObj.has("result")){
				// A result value that is not an array, or elements that are not objects, throw
				// ClassCastException, and the whole call returns null.
				JSONArray resultArray = (JSONArray) resultObj.get("result");
			
				for(int i=0;i<resultArray.length();i++){
					JSONObject resultItem = (JSONObject) resultArray.get(i);
					QuerySMSResultItem sresult = new QuerySMSResultItem();
					// Each key is copied only when present, so absent fields keep the item's
					// initial values instead of failing the call.
					if(resultItem.has("count")){
						sresult.setCount(resultItem.getInt("count"));
					}
					if(resultItem.has("number")){
						sresult.setNumber(resultItem.getString("number"));
					}
					if(resultItem.has("port")){
						sresult.setPort(resultItem.getInt("port"));
					}
					if(resultItem.has("ref_id")){
						sresult.setRefId(resultItem.getInt("ref_id"));
					}
					if(resultItem.has("status")){	
						sresult.setStatus(resultItem.getString("status"));
					}
					if(resultItem.has("succ_count")){	
						sresult.setSuccCount(resultItem.getInt("succ_count"));
					}
					if(resultItem.has("time")){						
						sresult.setTime(resultItem.getString("time"));
					}
					if(resultItem.has("user_id")){	
						sresult.setUserId(resultItem.getInt("user_id"));
					}
					// Items keep the reply's order.
					resultList.add(sresult);
				}
			}
			return smsResult;

		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Post Method, query the deliver status from gateway.
	 * @param number
	 * @param port
	 * @return QuerySMSStatusResult
	 */
	public QuerySMSStatusResult querySMSDeliverStatus(String[] number, int[] port){
		// Delegates with null time bounds, so only number and port filters can be sent.
		return this.querySMSDeliverStatus(number, port, null, null);
	}

    /**
     * Post Method, query the deliver status from gateway.
     * @param number
     * @param port
     * @param timeBefore
     * @param timeAfter
     * @return QuerySMSStatusResult
     */
	public QuerySMSStatusResult querySMSDeliverStatus(String[] number, int[] port, Date timeBefore,Date timeAfter){
		try{
			String url = APIURL.QUERY_SMS_DELIVER_STATUS_URL.replaceFirst("gateway_ip", host);
			JSONObject jsonObj = new JSONObject();
			// Filters follow the same rules as querySMSResult: only non-null values are sent, and
			// dates use the same pattern.
			if(number != null){
				jsonObj.put("number", number);
			}
			if(port != null){
				jsonObj.put("port", port);
			}
			if(timeBefore != null){
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String strDateBefore = sdf.format(timeBefore);
				jsonObj.put("time_before", strDateBefore);
			}
			if(timeAfter != null){
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String strDateAfter = format.format(timeAfter);
				jsonObj.put("time_after", strDateAfter);
			}
			// Post Method
			
			String result = this.httpUtil.sendPostRequest(url, jsonObj.toString());
			if(result == null){
				return null;
			}
			JSONObject resultObj = new JSONObject(result);
			QuerySMSStatusResult smsStatusResult = new QuerySMSStatusResult();
			List<QuerySMSStatusItem> statusList = new ArrayList<QuerySMSStatusItem>();
			smsStatusResult.setJsonString(result);
			smsStatusResult.setErrorCode(resultObj.getInt("error_code"));
			// Attached before filling, as in querySMSResult, so a reply without result gives an
			// empty list.
			smsStatusResult.setResult(statusList);
			if(resultObj.has("result")){
				JSONArray resultArray = (JSONArray) resultObj.get("result");
				for(int i=0;i<resultArray.length();i++){
					JSONObject resultItem = (JSONObject) resultArray.get(i);
					QuerySMSStatusItem smsStatus = new QuerySMSStatusItem();
					if(resultItem.has("count")){
						
						smsStatus.setCount(resultItem.getInt("count"));
					}
					if(resultItem.has("number")){
						smsStatus.setNumber(resultItem.getString("number"));					
					}
					if(resultItem.has("port")){	
						smsStatus.setPort(resultItem.getInt("port"));
					}
					if(resultItem.has("ref_id")){	
						smsStatus.setRefId(resultItem.getInt("ref_id"));	
					}
					if(resultItem.has("status")){	
						// The reply's status key is stored through setStatusCode, while
						// querySMSResult stores the same key through setStatus.
						smsStatus.setStatusCode(resultItem.getString("status"));		
					}
					if(resultItem.has("succ_count")){	
						smsStatus.setSuccCount(resultItem.getInt("succ_count"));
					}
					if(resultItem.has("time")){	
						smsStatus.setTime(resultItem.getString("time"));
					}
					if(resultItem.has("user_id")){	
						smsStatus.setUserId(resultItem.getInt("user_id"));
					}
					statusList.add(smsStatus);
				}
			}
			return smsStatusResult;

		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Post Method, query the sms from gateway.
	 * @param flag
	 * @return QueryIncommingSMSResult
	 */
	public QueryIncommingSMSResult queryIncomingSMS(SMSStatusEnum flag){
		// A null id leaves incoming_sms_id out of the request.
		return this.queryIncomingSMS(null, flag);
	}
	
	/**
	 * Post Method, query the sms from gateway.
	 * @param incomingSMSId
	 * @param flag
	 * @return QueryIncommingSMSResult
	 */
	public QueryIncommingSMSResult queryIncomingSMS(Integer incomingSMSId, SMSStatusEnum flag){
		try{
			String url = APIURL.QUERY_INCOMING_SMS_URL.replaceFirst("gateway_ip", host);
			// Unlike the JSON calls, this POST body is a key=value string joined with &.
			String param = "";
			if(incomingSMSId != null){
				param += "incoming_sms_id="+incomingSMSId+"&";
			}
			if(flag != null){
				param +="flag="+flag.getValue()+"&";
			}
			// Every appended pair ends with &, so any non-empty string loses exactly that trailing
			// &. For example, id 7 plus a flag builds incoming_sms_id=7&flag=<value>& and sends
			// incoming_sms_id=7&flag=<value>. With both null the body stays empty.
			if(param.length()>1){
				param = param.substring(0, param.length()-1);
			}
			// Post Method
			String result = this.httpUtil.sendPostRequest(url, param);
			if(result == null){
				return null;
			}
			JSONObject resultObj = new JSONObject(result);
			QueryIncommingSMSResult inSMS = new QueryIncommingSMSResult();
			List<QueryIncommingSMSResultItem> smsList = new ArrayList<QueryIncommingSMSResultItem>();
			inSMS.setJsonString(result);
			// The list is attached before filling, so a reply without sms gives an empty list, not
			// null.
			inSMS.setSmsList(smsList);
			inSMS.setErrorCode(resultObj.getInt("error_code"));
			// The read and unread counts are copied only when present.
			if(resultObj.has("read")){
				inSMS.setRead(resultObj.getInt("read"));	
			}
			if(resultObj.has("unread")){
				inSMS.setUnread(resultObj.getInt("unread"));	
			}
			if(resultObj.has("sms")){
				JSONArray smsarray = (JSONArray) resultObj.get("sms");
				for(int i=0;i<smsarray.length();i++){
					JSONObject resultItem = (JSONObject) smsarray.get(i);
					
					QueryIncommingSMSResultItem sms = new QueryIncommingSMSResultItem();
					if(resultItem.has("number")){
						
						sms.setNumber(resultItem.getString("number"));
					}
					if(resultItem.has("port")){
						sms.setPort(resultItem.getInt("port"));
					}	
					if(resultItem.has("smsc")){
						sms.setSmsc(resultItem.getString("smsc"));
					}	
					if(resultItem.has("incoming_sms_id")){
						// The reply's incoming_sms_id is stored as smsId; the request uses the
						// same key name for its filter.
						sms.setSmsId(resultItem.getInt("incoming_sms_id"));
					}
					if(resultItem.has("text")){
						sms.setText(resultItem.getString("text"));
					}
					if(resultItem.has("timestamp")){	
						sms.setTimeStamp(resultItem.getString("timestamp"));
					}	
					smsList.add(sms);
				}
			}
			return inSMS;

		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Post Method, send USSD to gateway.
	 * @param text
	 * @param port
	 * @param command
	 * @return SendUSSDResult
	 */
	public SendUSSDResult sendUSSD(String text, int[] port, USSDCommandEnum command){
		try{
			String url = APIURL.SEND_USSD_URL.replaceFirst("gateway_ip", host);
			JSONObject jsonObj = new JSONObject();
			// The body is JSON: text is always set, while port (as a JSON array) and command (as
			// the enum's getValue()) are added only when given.
			jsonObj.put("text", text);
			if(port != null){
				jsonObj.put("port", new JSONArray(port));
			}
			if(command != null){
				jsonObj.put("command", command.getValue());
			}
			// Post Method
			String result = this.httpUtil.sendPostRequest(url, jsonObj.toString());
			if(result == null){
				return null;
			}
			JSONObject resultObj = new JSONObject(result);
			SendUSSDResult sendUssdResult = new SendUSSDResult();
			List<SendUSSDResultItem> resultList = new ArrayList<SendUSSDResultItem>();
			sendUssdResult.setJsonString(result);
			sendUssdResult.setErrorCode(resultObj.getInt("error_code"));
			// The list is attached before filling, so it is empty, not null, when the reply has no
			// result.
			sendUssdResult.setResult(resultList);
			if(resultObj.has("result")){
				JSONArray resultArray = (JSONArray) resultObj.get("result");
				for(int i=0;i<resultArray.length();i++){
					JSONObject resultItem = (JSONObject) resultArray.get(i);
					
					SendUSSDResultItem ussdResult = new SendUSSDResultItem();
					if(resultItem.has("status")){
						// status is read as an int here, unlike the string status in the SMS
						// queries.
						ussdResult.setStatus(resultItem.getInt("status"));
					}
					if(resultItem.has("port")){	
						ussdResult.setPort(resultItem.getInt("port"));
					}	
					resultList.add(ussdResult);
				}
			}
			return sendUssdResult;

		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Get Method, query the result from gateway for the USSD you send
	 * before.
	 * @param port
	 * @return QueryUSSDResult
	 */
	public QueryUSSDResult queryUSSD(int[] port){
		try{
			String url = APIURL.QUERY_USSD_REPLY_URL.replaceFirst("gateway_ip", host);
			String param = "";
			if(port != null){
				// ArrayUtil joins the ports with a comma separator into one value before the
				// trailing & is cut.
				param += "port="+ArrayUtil.intArrayJoin(port, ",")+"&";
			}
			if(param.length()>1){
				param = param.substring(0, param.length()-1);
			}
			// Get Method
			String result = this.httpUtil.sendGetRequest(url,param);
			if(result == null){
				return null;
			}
			JSONObject resultObj = new JSONObject(result);		
			QueryUSSDResult queryUssdResult = new QueryUSSDResult();
			List<QueryUSSDResultItem> replyList = new ArrayList<QueryUSSDResultItem>();
			queryUssdResult.setJsonString(result);
			queryUssdResult.setErrorCode(resultObj.getInt("error_code"));
			queryUssdResult.setReply(replyList);
			// USSD replies are read from the reply key, not result.
			if(resultObj.has("reply")){
				JSONArray replyArray = (JSONArray) resultObj.get("reply");
				for(int i=0;i<replyArray.length();i++){
					JSONObject resultItem = (JSONObject) replyArray.get(i);
					
					QueryUSSDResultItem reply = new QueryUSSDResultItem();
					if(resultItem.has("text")){
						
						reply.setText(resultItem.getString("text"));
					}
					if(resultItem.has("port")){	
						reply.setPort(resultItem.getInt("port"));
					}
					
					replyList.add(reply);
				}
			}
			return queryUssdResult;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Get Method, stop the sms's task in queue of the gateway,
	 * set the task_id that is not sent by the gateway.
	 * @param taskId
	 * @return StopSMSResult
	 */
	public StopSMSResult stopSMS(int taskId){
		try{
			String url = APIURL.STOP_SMS_URL.replaceFirst("gateway_ip", host);
			String param = "";
			// task_id is always present because taskId is a primitive. For example, 42 builds
			// task_id=42&, and the trim below sends task_id=42.
			param += "task_id="+taskId+"&";
			
			if(param.length()>1){
				param = param.substring(0, param.length()-1);
			}
			// Get Method
			String result = this.httpUtil.sendGetRequest(url,param);
			if(result == null){
				return null;
			}
			JSONObject resultObj = new JSONObject(result);		
			StopSMSResult stopResult = new StopSMSResult();
			stopResult.setJsonString(result);
			// Only error_code is read from the reply.
			stopResult.setErrorCode(resultObj.getInt("error_code"));
			return stopResult;

		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Get Method, get the information of the port in the gateway.
	 * @param infoType
	 * @param port
	 * @return QueryPortInfoResult
	 */
	public QueryPortInfoResult queryPortInfo(PortTypeEnum[] infoType, int[] port){
		try{
			String url = APIURL.GET_PORT_INFO_URL.replaceFirst("gateway_ip", host);
			
			String param = "";
			if(infoType != null){
				// Plain assignment is enough because param is still empty at this point. ArrayUtil
				// joins the info types with a comma separator.
				param = "info_type="+ArrayUtil.arrayJoin(infoType,",")+"&";
			}
			if(port != null){
				param += "port="+ArrayUtil.intArrayJoin(port, ",")+"&";
			}
			// With both filters, info_type=<types>&port=<ports>& becomes
			// info_type=<types>&port=<ports>. With neither, an empty string is sent.
			if(param.length()>1){
				param = param.substring(0, param.length()-1);
			}
			// Get Method
			String result = this.httpUtil.sendGetRequest(url,param);
			if(result == null){
				return null;
			}
			
			JSONObject resultObj = new JSONObject(result);		
			QueryPortInfoResult portInfoResult = new QueryPortInfoResult();			
			List<QueryPortInfoResultItem> portList = new ArrayList<QueryPortInfoResultItem>();
			portInfoResult.setJsonString(result);
			portInfoResult.setErrorCode(resultObj.getInt("error_code"));	
			portInfoResult.setInfo(portList);
			if(resultObj.has("info")){
				// getJSONArray throws if info is not an array, which ends in a null return like
				// the casts in the other methods.
				JSONArray portArray = resultObj.getJSONArray("info");
				for(int i=0;i<portArray.length();i++){
					QueryPortInfoResultItem info = new QueryPortInfoResultItem();
					// A non-object element throws ClassCastException here, which discards the
					// whole result.
					JSONObject resultItem = (JSONObject) portArray.get(i);
					if(resultItem.has("iccid")){
						info.setIccid(resultItem.getString("iccid"));
					}
					if(resultItem.has("imei")){	
						info.setImei(resultItem.getString("imei"));
					}
					if(resultItem.has("imsi")){	
						info.setImsi(resultItem.getString("imsi"));
					}
					if(resultItem.has("number")){					
						info.setNumber(resultItem.getString("number"));
					}
					if(resultItem.has("port")){	
						info.setPort(resultItem.getInt("port"));
					}
					if(resultItem.has("type")){	
						info.setType(resultItem.getString("type"));
					}		
					portList.add(info);
				}
			}
			return portInfoResult;

		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Get Method, query the sms's status in queue of the gateway.
	 * @return the QuerySMSInQueue object
	 */
	public QuerySMSInQueue querySMSInQueue(){
		try{
			String url = APIURL.QEURY_SMS_IN_QUEUE_URL.replaceFirst("gateway_ip", host);
			String param = "";
			// Get Method
			String result = this.httpUtil.sendGetRequest(url,param);
			if(result == null){
				return null;
			}
			JSONObject resultObj = new JSONObject(result);		
			QuerySMSInQueue smsResult = new QuerySMSInQueue();
			smsResult.setJsonString(result);
			smsResult.setErrorCode(resultObj.getInt("error_code"));
			// A reply without in_queue is reported as 0 queued messages rather than left at the
			// field's initial value.
			if(resultObj.has("in_queue")){
				smsResult.setInQueue(resultObj.getInt("in_queue"));
			} else {
				smsResult.setInQueue(0);
			}
			
			return smsResult;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
}
