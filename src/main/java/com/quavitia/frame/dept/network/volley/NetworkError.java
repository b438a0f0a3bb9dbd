/*
 * VolleyError with no server response; the cause constructor keeps the underlying exception.
 */
package com.quavitia.frame.dept.network.volley;

/**
 * 网络层的失败（连接不上、读写出错），没有服务器应答。
 */
@SuppressWarnings("serial")
public class NetworkError extends VolleyError {

	public NetworkError() {
		super();
	}

	public NetworkError(Throwable cause) {
		super(cause);
	}
}
