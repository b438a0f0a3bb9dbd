/*
 * Builds the Retrofit-backed APIService and offers a helper that subscribes on the io scheduler
 * and delivers on the Android main thread. init must run before apiService is read, since the
 * field stays null until then. Every call made through apiService passes the shared
 * ApiRootInterceptor, so setting the api.root system property moves it to another host.
 */
package com.quavitia.frame.dept.internet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quavitia.frame.dept.network.ApiRootInterceptor;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit 的基础配置：OkHttp 客户端 + Gson 转换 + RxJava 适配。
 * init 之前 apiService 为 null。
 */
public class RetrofitHttpUtil {

    /**
     * In seconds, and applied alike to connect, read and write.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    public APIService apiService;

    public void init(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new ApiRootInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(APIService.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // Call.enqueue 的回调回到主线程（Android 上 Retrofit 本就如此；JVM 上跑时它认不出 Android）
                .callbackExecutor(new Executor() {
                    // The handler is bound to the main looper when it is built, so init itself may
                    // run on any thread.
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
        // Each call to init builds a new client and replaces apiService.
        apiService = retrofit.create(APIService.class);
    }

    /**
     * 请求在 io 线程执行，结果回到主线程交给 subscriber。
     */
    protected void toSubscribe(Observable o, Subscriber s) {
        // unsubscribeOn(io) runs the cancel of the underlying HTTP call off the main thread when
        // the subscriber unsubscribes.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
