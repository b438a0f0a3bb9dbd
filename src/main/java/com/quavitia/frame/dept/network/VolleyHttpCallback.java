/*
 * Base callback for Volley requests. It turns a Volley error into onFailure with that error's
 * message, followed by onFinish. By default onFinish only logs "finish" at info level. Subclasses
 * must supply onResponse and onFailure.
 */
package com.quavitia.frame.dept.network;

import android.content.Context;
import android.util.Log;

import com.quavitia.frame.dept.network.volley.Response;
import com.quavitia.frame.dept.network.volley.VolleyError;

public abstract class VolleyHttpCallback implements Response.ErrorListener, HttpCallback {

    public static final String TAG = VolleyHttpCallback.class.getSimpleName();
    private Context context;

    public VolleyHttpCallback(Context context) {
        this.context = context;
    }


    @Override
    public void onFinish() {
        this.onFinish("finish");
    }

    public void onFinish(String msg) {
        Log.i(TAG, msg);
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        this.onFailure(error.getMessage());
        this.onFinish();
    }

    public Context getContext() {
        return context;
    }


}
