package com.quavitia.frame.dept.network.volley;

/**
 * Indicates that there was a network error when performing a Volley request.
 */
public class NoConnectionError extends NetworkError {
	public NoConnectionError() {
		super();
	}

	/**
	 * Keeps the underlying cause so error handlers can inspect it.
	 */
	public NoConnectionError(Throwable reason) {
		super(reason);
	}
}
