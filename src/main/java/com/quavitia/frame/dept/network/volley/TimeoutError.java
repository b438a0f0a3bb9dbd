package com.quavitia.frame.dept.network.volley;

/**
 * Indicates that the server did not respond within the timeout specified in the
 * retry policy.
 */
@SuppressWarnings("serial")
public class TimeoutError extends VolleyError {
}
