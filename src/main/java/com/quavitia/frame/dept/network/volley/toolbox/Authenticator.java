package com.quavitia.frame.dept.network.volley.toolbox;

import com.quavitia.frame.dept.network.volley.AuthFailureError;

/**
 *身份验证器的界面。 
 */
public interface Authenticator {
    /** 获取身份验证令牌 * @throws AuthFailureError 无法获取令牌时抛出 */
    public String getAuthToken() throws AuthFailureError;

    /** 使给定的身份验证令牌失效 * @param authToken 要失效的令牌 */
    public void invalidateAuthToken(String authToken);
}
