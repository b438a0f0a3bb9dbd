package com.quavitia.frame.dept.network.volley;

/**
 * Indicates that there was an error with the request that resulted in 4xx error
 * code from the server.
 */
public class ClientError extends ServerError {
	/**
	 * A 4xx error is a kind of ServerError, so ServerError handlers catch it too.
	 */
	public ClientError(NetworkResponse networkResponse) {
		super(networkResponse);
	}

	public ClientError() {
		
	}
}
