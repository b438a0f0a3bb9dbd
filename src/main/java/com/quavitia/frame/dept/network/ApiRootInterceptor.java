/*
 * OkHttp interceptor that reads the override root again on every request and rebuilds only the
 * URL. Method, headers and body of the original request are kept.
 */
package com.quavitia.frame.dept.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 系统属性 api.root（如 http://127.0.0.1:8080）设置时，把每个请求的 scheme/host/port 换成它，
 * 路径和查询串保持不变；未设置时请求原样发出。每次请求时读取，所以运行中设置也生效。
 * Retrofit 的客户端、OkHttpUtil 和 Volley 的传输层共用这一个拦截器。
 */
public class ApiRootInterceptor implements Interceptor {

    public static final String KEY = "api.root";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String root = System.getProperty(KEY);
        // An empty value counts as unset. A value HttpUrl.parse rejects, such as one without an
        // http or https scheme, also gives null, so the request goes out unchanged instead of
        // failing.
        HttpUrl rootUrl = root == null || root.isEmpty() ? null : HttpUrl.parse(root);
        if (rootUrl == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(rootUrl.scheme())
                .host(rootUrl.host())
                .port(rootUrl.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
