/*
 * Contract for reporting a request's result or error, then finish.
 */
package com.quavitia.frame.dept.network;

public interface HttpCallback {
    void onResponse(String response);

    void onFailure(String error);

    void onFinish();
}
