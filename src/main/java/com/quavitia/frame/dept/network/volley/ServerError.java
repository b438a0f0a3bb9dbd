package com.quavitia.frame.dept.network.volley;

/**
 * Indicates that there was an error with the request that resulted in 5xx error
 * code from the server.
 */
public class ServerError extends VolleyError {
	public ServerError(NetworkResponse networkResponse) {
		super(networkResponse);
	}

	/**
	 * Carries no NetworkResponse, so no status code or body is available.
	 */
	public ServerError() {
		super();
	}

}
