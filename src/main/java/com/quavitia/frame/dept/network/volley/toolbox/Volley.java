/*
 * Factory that wires a new OkHttp client through ApiRootInterceptor into OkHttpNetwork, a
 * four-thread RequestQueue and MainThreadDelivery. Each call creates a new queue with its own pool
 * and its own client.
 */
package com.quavitia.frame.dept.network.volley.toolbox;

import android.content.Context;

import com.quavitia.frame.dept.network.ApiRootInterceptor;
import com.quavitia.frame.dept.network.volley.MainThreadDelivery;
import com.quavitia.frame.dept.network.volley.RequestQueue;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 创建请求队列：传输交给 OkHttp（经过 api.root 拦截器），结果在主线程交付。
 */
public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        // 10 seconds to connect and 30 to read or write.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ApiRootInterceptor())
                .build();
        return new RequestQueue(new OkHttpNetwork(client), new MainThreadDelivery());
    }
}
