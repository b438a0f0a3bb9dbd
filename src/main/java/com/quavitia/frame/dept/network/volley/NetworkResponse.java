/*
 * Holds an HTTP status, a body and a header map. The array and the map are stored as passed in,
 * without copies.
 */
package com.quavitia.frame.dept.network.volley;

import java.util.Map;

/**
 * 一次网络请求的原始应答：状态码、正文字节和响应头。
 */
public class NetworkResponse {

	public final int statusCode;

	/**
	 * OkHttpNetwork passes an empty array, not null, when the reply has no body.
	 */
	public final byte[] data;

	/** 响应头，同名多值时只保留最后一个 */
	public final Map<String, String> headers;

	public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
		this.statusCode = statusCode;
		this.data = data;
		this.headers = headers;
	}
}
