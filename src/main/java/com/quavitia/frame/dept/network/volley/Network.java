/*
 * Contract for running one request synchronously, returning a NetworkResponse or throwing
 * VolleyError.
 */
package com.quavitia.frame.dept.network.volley;

public interface Network {

	public NetworkResponse performRequest(Request<?> request)
			throws VolleyError;
}
