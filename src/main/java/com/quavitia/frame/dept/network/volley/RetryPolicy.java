package com.quavitia.frame.dept.network.volley;

/**
 * Retry policy for a request.
 */
public interface RetryPolicy {

	/** Returns the current timeout. */
	public int getCurrentTimeout();

	/** Returns the current retry count. */
	public int getCurrentRetryCount();

	/**
	 * Prepares for the next retry.
	 * 
	 * @param error
	 *            The error that caused a retry
	 * @throws VolleyError
	 *             In the event that the retry should not be attempted
	 */
	public void retry(VolleyError error) throws VolleyError;
}
