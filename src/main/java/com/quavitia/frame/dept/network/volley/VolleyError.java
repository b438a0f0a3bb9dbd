/*
 * Checked exception with an optional raw response. Only the NetworkResponse constructor sets it;
 * every other constructor leaves it null.
 */
package com.quavitia.frame.dept.network.volley;

/**
 * Volley 请求失败的基类。networkResponse 在服务器有应答（如 4xx/5xx）时才有值。
 */
@SuppressWarnings("serial")
public class VolleyError extends Exception {

	public final NetworkResponse networkResponse;

	public VolleyError() {
		networkResponse = null;
	}

	/**
	 * 消息为 "HTTP " 加状态码，便于回调中显示。
	 */
	public VolleyError(NetworkResponse response) {
		// For example, status 404 gives the message "HTTP 404", and a null response gives a null
		// message.
		super(response == null ? null : "HTTP " + response.statusCode);
		networkResponse = response;
	}

	public VolleyError(String message) {
		super(message);
		networkResponse = null;
	}

	public VolleyError(Throwable cause) {
		super(cause);
		networkResponse = null;
	}
}
