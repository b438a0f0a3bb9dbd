package com.quavitia.frame.dept.network.volley;

/**
 * 身份验证失败（Authenticator / HttpStack 的 throws 中使用）。
 */
@SuppressWarnings("serial")
public class AuthFailureError extends VolleyError {

	/**
	 * Has no message, no cause and no network response.
	 */
	public AuthFailureError() {
		super();
	}
}
