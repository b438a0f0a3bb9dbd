/*
 * Sends asynchronous HTTP requests through one shared OkHttp client: GET with query parameters,
 * multipart form POST with files, and JSON POST. Each request is enqueued, and its outcome goes to
 * response or failure. The outcome is either the body read as a string or an exception message.
 * Those methods post the caller's HttpCallback to the main thread, where onFinish runs right after
 * onResponse or onFailure. init must be called before getInstance returns anything, and every
 * request method returns its Call.
 */
package com.quavitia.frame.dept.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtil {

    private static volatile OkHttpUtil instance;

    private OkHttpClient mOkHttpClient;
    private Handler mHandler;

    private OkHttpUtil() {
        // Connects time out after 10 seconds, while a zero write or read timeout means OkHttp sets
        // no limit on those phases. Every request also passes through ApiRootInterceptor.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .addInterceptor(new ApiRootInterceptor())
                .build();
        // Bound to the main looper, so posted callbacks run on the main thread whichever OkHttp
        // worker thread finishes the call.
        mHandler = new Handler(Looper.getMainLooper());

    }


    /**
     * Double-checked locking on the volatile field means the client is built once even if several
     * threads call init together.
     */
    public static OkHttpUtil init() {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until init has been called, because nothing is created lazily here.
     */
    public static OkHttpUtil getInstance() {
        return instance;
    }


    public Call get(String url, HttpCallback handler) {
        return get(url, null, handler);
    }

    public Call get(String url, Params params, HttpCallback handler) {

        // HttpUrl.parse returns null for a URL it cannot parse, and this line then throws
        // NullPointerException before any request is made.
        HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (String key : params.getParams().keySet()) {
                // Each map entry becomes one encoded query parameter, appended in the map's
                // iteration order.
                httpUrlBuilder.addQueryParameter(key, params.getParams().get(key));
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(httpUrlBuilder.build());

        final HttpCallback _callback = handler;
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        // OkHttp calls onResponse for any HTTP status, including 4xx and 5xx. Only the body string
        // is passed on, so error bodies reach callers as ordinary responses.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(e.getMessage(), _callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
               // Reading the body can fail partway. That IOException is routed to failure, so the
               // callback still ends with onFailure and onFinish.
               try {
                   response(response.body().string(), _callback);
               } catch (IOException e) {
                   failure(e.getMessage(), _callback);
               }
            }
        });
        return call;
    }

    public Call post(String url, Params params, HttpCallback handler) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        List<MultipartBody.Part> parts = new ArrayList<>();
        // Unlike the GET variant, params must not be null here. File parts are built first but
        // added to the body after the plain fields.
        Iterator<Map.Entry<String, List<Params.FileWrapper>>> iterator = params.getFileParams().entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry<String, List<Params.FileWrapper>> entry = iterator.next();
            List<Params.FileWrapper> fileWrappers = entry.getValue();
            for (Params.FileWrapper fileWrapper : fileWrappers) {

                // A key holding several files gets a [] suffix. For example, photos with two files
                // sends two parts named photos[], while a single file keeps the name photos.
                String fileKey = fileWrappers.size() <= 1 ? entry.getKey() : entry.getKey() + "[]";

                // Each file's own media type string sets the Content-Type of its part.
                MediaType mediaType = MediaType.parse(fileWrapper.getMediaType());
                RequestBody requestBody = RequestBody.create(mediaType, fileWrapper.getFile());
                MultipartBody.Part part = MultipartBody.Part.createFormData(fileKey, fileWrapper.getFileName(), requestBody);
                parts.add(part);
            }

        }

        // Plain text fields are written first, so in the multipart body they come before every
        // file part.
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }

        Request.Builder reqBuilder = new Request.Builder()
                .url(url)
                .post(builder.build());

        final HttpCallback _callback = handler;
        Call call = mOkHttpClient.newCall(reqBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(e.getMessage(), _callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    response(response.body().string(), _callback);
                } catch (IOException e) {
                    failure(e.getMessage(), _callback);
                }
            }
        });
        return call;
    }

    public Call post(String url, String biz, HttpCallback handler) {
        // The biz string is sent unchanged as a UTF-8 JSON body, with no check that it is valid
        // JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), biz);
        Request.Builder reqBuilder = new Request.Builder()
                .url(url)
                .post(requestBody);
        final HttpCallback _callback = handler;
        Call call = mOkHttpClient.newCall(reqBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(e.getMessage(), _callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    response(response.body().string(), _callback);
                } catch (IOException e) {
                    failure(e.getMessage(), _callback);
                }
            }
        });
        return call;
    }



    /**
     * With a null callback the result is dropped. Otherwise both calls run in a single main-thread
     * Runnable, so onFinish directly follows onResponse.
     */
    private void response(final String response, final HttpCallback callback) {
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(response);
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * The error text comes from the exception's getMessage, which may be null, and it is delivered
     * the same way as a response.
     */
    private void failure(final String error, final HttpCallback callback) {
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(error);
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * Lets other code post work to the same main-thread handler that delivers callbacks.
     */
    public Handler getHandler() {
        return mHandler;
    }
}
