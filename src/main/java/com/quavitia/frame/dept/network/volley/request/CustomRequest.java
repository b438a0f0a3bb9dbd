/*
 * Connects Params and VolleyHttpCallback to the request pipeline. For GET, the fields are folded
 * into the URL at construction. For POST, getParams exposes them, and OkHttpNetwork reads them at
 * send time as the form body. The reply body is decoded with the Content-Type charset. File fields
 * in Params are not sent by this class.
 */
package com.quavitia.frame.dept.network.volley.request;

import android.net.Uri;

import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.volley.NetworkResponse;
import com.quavitia.frame.dept.network.volley.Request;
import com.quavitia.frame.dept.network.volley.Response;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * 字符串请求：POST 时 params 作为表单发送，GET 时拼到 url 的查询串中（params 可以为 null）。
 * 成功时在主线程调用 callback.onResponse 再 onFinish；失败由 VolleyHttpCallback.onErrorResponse 处理。
 */
public class CustomRequest extends Request<String> {

    private final Params mParams;
    private final VolleyHttpCallback mCallback;

    public CustomRequest(int method, String url, Params params, VolleyHttpCallback callback) {
        // The query is built once, here. Later changes to params therefore still reach a POST form
        // but not a GET URL.
        super(method, method == Method.GET ? appendQuery(url, params) : url, callback);
        this.mParams = params;
        this.mCallback = callback;
    }

    private static String appendQuery(String url, Params params) {
        // With null or empty params, the URL string is passed through untouched.
        if (params == null || params.getParams().isEmpty()) {
            return url;
        }
        // Parameters already in the URL are kept and the new ones are appended encoded; for
        // example, "a?x=1" with q set to "a b" becomes "a?x=1&q=a%20b".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public Map<String, String> getParams() {
        return mParams == null ? null : mParams.getParams();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The cache entry is null because nothing is cached.
        return Response.success(new String(response.data, charsetOf(response)), null);
    }

    /**
     * 取 Content-Type 中的 charset，没有时按 UTF-8。
     */
    private static Charset charsetOf(NetworkResponse response) {
        String contentType = null;
        if (response.headers != null) {
            for (Map.Entry<String, String> entry : response.headers.entrySet()) {
                // Header names are compared ignoring case, and the last matching entry wins.
                if ("content-type".equalsIgnoreCase(entry.getKey())) {
                    contentType = entry.getValue();
                }
            }
        }
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    try {
                        // For example, 'text/html; charset="GBK"' gives the part 'charset="GBK"';
                        // substring(8) leaves '"GBK"', and removing the quotes leaves GBK.
                        return Charset.forName(p.substring(8).replace("\"", ""));
                    } catch (Exception ignored) {
                        // An unknown or malformed charset name falls back to UTF-8 instead of
                        // failing the request.
                        break;
                    }
                }
            }
        }
        return Charset.forName("UTF-8");
    }

    @Override
    protected void deliverResponse(String response) {
        // If onResponse throws, onFinish is skipped.
        mCallback.onResponse(response);
        mCallback.onFinish();
    }
}
