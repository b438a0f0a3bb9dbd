package com.quavitia.frame.dept.network.volley.toolbox;

import com.quavitia.frame.dept.network.volley.AuthFailureError;
import com.quavitia.frame.dept.network.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * * 用于Volley的HttpClient堆栈抽象。 */
public interface HttpStack {
    /** * 执行给定Volley的Request，并返回相应的响应。 * * @param request 请求执行 * @param additionalHeaders 添加的其他HTTP标头 * @return 包含状态代码，请求的标头和正文的HttpResponse * @throws IOException * @throws AuthFailureError 身份验证失败时抛出 */
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
        throws IOException, AuthFailureError;
}
