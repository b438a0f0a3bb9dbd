/*
 * Turns a Request into an OkHttp call, runs it synchronously and reduces the reply to a
 * NetworkResponse. Status failures and IO failures are mapped onto VolleyError subclasses, which
 * RequestQueue.perform catches and hands to the delivery. Only POST is told apart; every other
 * method is sent as a GET with no body.
 */
package com.quavitia.frame.dept.network.volley.toolbox;

import com.quavitia.frame.dept.network.volley.ClientError;
import com.quavitia.frame.dept.network.volley.Network;
import com.quavitia.frame.dept.network.volley.NetworkResponse;
import com.quavitia.frame.dept.network.volley.NoConnectionError;
import com.quavitia.frame.dept.network.volley.Request;
import com.quavitia.frame.dept.network.volley.ServerError;
import com.quavitia.frame.dept.network.volley.TimeoutError;
import com.quavitia.frame.dept.network.volley.VolleyError;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 同步执行请求（在 RequestQueue 的工作线程中调用）。
 * POST 把 getParams() 作为表单发送；4xx 抛 ClientError，5xx 抛 ServerError，
 * 超时抛 TimeoutError，其他 IO 错误抛 NoConnectionError。
 */
public class OkHttpNetwork implements Network {

    private final OkHttpClient mClient;

    public OkHttpNetwork(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // OkHttp throws IllegalArgumentException for a URL it cannot parse; RequestQueue wraps
        // that in a VolleyError.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        if (request.getMethod() == Request.Method.POST) {
            FormBody.Builder form = new FormBody.Builder();
            Map<String, String> params = request.getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Null values are sent as empty strings, because FormBody.add rejects null.
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            builder.post(form.build());
        }
        // try-with-resources closes the response even when one of the errors below is thrown.
        try (Response response = mClient.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            // The body is read fully into memory before the status check, so error responses keep
            // their body.
            byte[] data = body == null ? new byte[0] : body.bytes();
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                // header(name) returns only the last value, so a repeated header keeps a single
                // value.
                headers.put(name, response.header(name));
            }
            NetworkResponse networkResponse = new NetworkResponse(response.code(), data, headers);
            int code = response.code();
            // Statuses below 400 are returned as success; for example, a 304 returns normally with
            // whatever body came.
            if (code >= 400 && code < 500) {
                throw new ClientError(networkResponse);
            }
            if (code >= 500) {
                throw new ServerError(networkResponse);
            }
            return networkResponse;
        } catch (SocketTimeoutException e) {
            throw new TimeoutError();
        } catch (IOException e) {
            // Also covers failures while the body is being read.
            throw new NoConnectionError(e);
        }
    }
}
