/*
 * Sends JSON POST and GET requests with HTTP authentication, using credentials fixed at
 * construction and scoped to one host and port. Each call builds its own credentials provider and
 * client, applies a request config that prefers Digest with 5-second timeouts, and executes the
 * request. It prints the status line and body to standard output and returns the body as a UTF-8
 * string. The response and the client are both closed before returning, and an I/O failure or a
 * missing body gives null.
 */
package com.melrobex.sms.http;

import java.io.IOException;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

	private String host;
	private int port;
	private String authUser;
	private String authPasswd;

	public HttpClientUtil(String host, int port, String authUser, String authPasswd){
		this.host = host;
		this.port = port;
		this.authUser = authUser;
		this.authPasswd = authPasswd;
	}

	@SuppressWarnings("deprecation")
    public String sendPostRequest(String strUrl, String jsonParams){
		try {
			CredentialsProvider credsProvider = new BasicCredentialsProvider();
			// These credentials are offered only to challenges from this host and port, so a
			// strUrl naming another host gets none.
			credsProvider.setCredentials(new AuthScope(host, port),
							new UsernamePasswordCredentials(authUser, authPasswd));

			// A new client per call means no connection or authentication state carries over
			// between requests.
			CloseableHttpClient httpClient = HttpClients.custom().setDefaultCredentialsProvider(credsProvider).build();
			try {

				HttpPost httpPost = new HttpPost(strUrl);

				httpPost.setHeader("Content-Type", "application/json");
				httpPost.setHeader("Accept", "application/json");

				// Digest is the preferred scheme, and the connect, socket-read and
				// connection-lease waits are each capped at 5000 ms.
				RequestConfig requestConfig = RequestConfig.custom()
					    .setCookieSpec(CookieSpecs.DEFAULT)
					    .setExpectContinueEnabled(false)
					    .setTargetPreferredAuthSchemes(Arrays.asList("Digest"))
					    		.setSocketTimeout(5000).setConnectTimeout(5000)
					    		.setConnectionRequestTimeout(5000)
					    .build();
				httpPost.setConfig(requestConfig);

				// The body is encoded as UTF-8, although the Content-Type header set above names
				// no charset.
				HttpEntity stringEntity = new StringEntity(jsonParams, "UTF-8");

				httpPost.setEntity(stringEntity);

				CloseableHttpResponse response = httpClient.execute(httpPost);
				try{

					HttpEntity entity = response.getEntity();

					System.out.println("HTTP RESPONSE-->:" + response.getStatusLine());

					// With no entity the try falls through, both finally blocks close their
					// resources, and the method returns null at its end.
					if (entity != null) {
						String result = EntityUtils.toString(entity,"UTF-8");
						System.out.println("RESPONSE-->:" + result);
						return result;
					}
				}finally{
					// The response is closed before the client, and this runs even when reading
					// the body throws.
					response.close();
				}
			} finally {
				httpClient.close();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
		return null;
	}

	@SuppressWarnings("deprecation")
    public String sendGetRequest(String strUrl, String param) {
		try {
			CredentialsProvider credsProvider = new BasicCredentialsProvider();

			credsProvider.setCredentials(new AuthScope(host, port),
							new UsernamePasswordCredentials(authUser, authPasswd));

			CloseableHttpClient httpClient = HttpClients.custom().setDefaultCredentialsProvider(credsProvider).build();
			try {

				// param is a ready query string of key=value pairs joined by '&'; it is sent as it is.
				HttpGet httpGet = new HttpGet(strUrl + "?" + param);
				httpGet.setHeader("Accept", "application/json");

				RequestConfig requestConfig = RequestConfig.custom()
						    .setCookieSpec(CookieSpecs.DEFAULT)
						    .setExpectContinueEnabled(false)
						    .setTargetPreferredAuthSchemes(Arrays.asList("Digest"))
						    		.setSocketTimeout(5000).setConnectTimeout(5000)
						    		.setConnectionRequestTimeout(5000)
						    .build();

				httpGet.setConfig(requestConfig);
				System.out.println("HTTP REQUEST-->:" + httpGet.getRequestLine());
				CloseableHttpResponse response = httpClient.execute(httpGet);
				try{
					HttpEntity entity = response.getEntity();

					System.out.println("HTTP RESPONSE-->:" + response.getStatusLine());
					if (entity != null) {
						String result = EntityUtils.toString(entity, "UTF-8");
						System.out.println("RESPONSE-->:" + result);
						return result;
					}
				}finally{
					response.close();
				}
			} finally {
				httpClient.close();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
		return null;
	}
}
