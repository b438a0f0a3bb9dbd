/*
 * Holds one Volley request queue and builds CustomRequest objects for GET and POST, adding each to
 * the queue and returning it. init must receive the Application before getInstance is used, since
 * getInstance otherwise returns null. ImageLoaderUtil also takes its queue from here.
 */
package com.quavitia.frame.dept.network;

import com.quavitia.frame.dept.app.Application;
import com.quavitia.frame.dept.network.volley.Request;
import com.quavitia.frame.dept.network.volley.RequestQueue;
import com.quavitia.frame.dept.network.volley.request.CustomRequest;
import com.quavitia.frame.dept.network.volley.toolbox.Volley;

public class VolleyHttpUtil {


    private RequestQueue mRequestQueue;
    private static volatile VolleyHttpUtil instance;
    /**
     * Double-checked locking on the volatile field creates the queue once; later calls ignore
     * their argument and return the existing instance.
     */
    public static VolleyHttpUtil init(Application application) {
        if (instance == null) {
            synchronized (VolleyHttpUtil.class) {
                if (instance == null) {
                    instance = new VolleyHttpUtil(application);
                }
            }
        }
        return instance;
    }

    public static VolleyHttpUtil getInstance() {
        return instance;
    }

    private VolleyHttpUtil(Application application) {
        this.mRequestQueue = Volley.newRequestQueue(application);
    }

    /**
     * The short POST sends an empty Params, while the short GET below passes null.
     */
    public Request post(String url, VolleyHttpCallback handler) {
        return post(url, new Params(), handler);
    }

    public Request post(String url, Params params, VolleyHttpCallback callback) {
        Request request = new CustomRequest(Request.Method.POST, url, params, callback);
        // Adding the request to the queue starts it, and the same object is returned to the
        // caller.
        mRequestQueue.add(request);
        return request;
    }

    public Request get(String url, Params params, VolleyHttpCallback callback) {
        Request request = new CustomRequest(Request.Method.GET, url, params, callback);
        mRequestQueue.add(request);
        return request;
    }

    public Request get(String url, VolleyHttpCallback handler) {
        return get(url, null, handler);
    }

    /**
     * Cancels every request in the queue whose tag equals the given one.
     */
    public void cancelAllByTag(String tag) {
        mRequestQueue.cancelAll(tag);
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
