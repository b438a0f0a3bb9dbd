package com.quavitia.frame.dept.network.volley;

/**
 * Interface for delivering parsed responses and errors.
 */
public interface ResponseDelivery {

	void postResponse(Request<?> request, Response<?> response);

	void postResponse(Request<?> request, Response<?> response,
			Runnable runnable);
	
	/**
	 * Errors are delivered separately, without any parsed response.
	 */
	void postError(Request<?> request, VolleyError error);
}
