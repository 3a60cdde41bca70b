/*
 * Wraps one shared AsyncHttpClient and turns an endpoint name into a full request URL. The get and
 * post that take only a method resolve the base through buildUrl, which prefers the application's
 * configured URL over BASE_URL. The overloads taking an explicit base also add api and device
 * fields, into params for GET and into the query string for POST. Every call sets a 10 second
 * timeout and allows circular redirects before sending.
 */
package com.zallenor.shop.api;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zallenor.shop.MainApplication;

public class Client {
	public static final String BASE_URL = "http://api.example/";

	private static String deviceType = "Android";
	private static String apiVersion = "1.0";
	/**
	 * Static and shared by all requests, so the timeout and redirect settings applied in each
	 * method stay in force for every later request.
	 */
	private static AsyncHttpClient httpClient = new AsyncHttpClient();

	public static void get(String baseUrl, String method, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		params.put("api", apiVersion);
		params.put("device", deviceType);
		httpClient.setTimeout(10000);
		httpClient.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		httpClient.get(baseUrl + method, params, responseHandler);
	}

	public static void post(String baseUrl, String method, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		// 设置POST请求参数
		RequestParams tmp_params = new RequestParams();
		tmp_params.put("api", apiVersion);
		tmp_params.put("device", deviceType);
		httpClient.setTimeout(10000);
		httpClient.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		// Only api and device go into the query string; the caller's params stay in the body.
		httpClient.post(baseUrl + method + "?" + tmp_params.toString(), params,
				responseHandler);
	}

	/**
	 * get请求
	 *
	 * @param method
	 *            方法名
	 * @param params
	 *            GET请求参数信息
	 * @param responseHandler
	 *            返回指定的响应处理器
	 */
	public static void get(String method, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		String url = buildUrl(method);
		httpClient.setTimeout(10000);
		httpClient.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		httpClient.get(url, params, responseHandler);
	}

	/**
	 * 发起一条POST请求
	 *
	 * @param method
	 *            接口名
	 * @param params
	 *            POST请求参数信息
	 * @param responseHandler
	 *            返回指定的响应处理器
	 */
	public static void post(String method, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		String url = buildUrl(method);
		httpClient.setTimeout(10000);
		httpClient.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		httpClient.post(url, params, responseHandler);
	}

	/**
	 *
	 * @param method
	 *            接口名
	 * @return 完整的URL
	 */
	private static String buildUrl(String method) {
		StringBuilder urlSb = new StringBuilder();
		// The preference local.url, when set, points the app at another server.
		String localUrl = MainApplication.getInstance() == null ? null : MainApplication.getInstance().getUrl();
		// The method is appended with no separator, so the base must end with a slash, as BASE_URL
		// does.
		urlSb.append(localUrl != null ? localUrl : BASE_URL);
		urlSb.append(method);
		return urlSb.toString();
	}
}
