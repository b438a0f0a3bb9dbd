/*
 * Posts login-log and visit-log records through BaseAction's shared gateway path, then cuts each
 * reply down to the first object of its result array. Each public method passes the caller's
 * request string on unchanged as the body. It wraps the caller's callback in an inner one that
 * checks the payload's own status, and that inner callback forwards failures and finish signals.
 * The class keeps no instance state, so the singleton only spares callers from building a new
 * object for each call.
 */
package com.quavitia.frame.dept.myj;

import android.content.Context;
import android.util.Log;

import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddXunDianBaoLogAction
{
    /**
     * Declared volatile so that a thread reading it without the lock in getInstance sees a fully
     * built instance.
     */
    private static volatile AddXunDianBaoLogAction INSTANCE = null;
    private static final String LOGIN_LOG_SERVICE = "OfficeApp.Service.AddXunDianBaoLoginLog";
    private static final String VISIT_LOG_SERVICE = "OfficeApp.Service.AddXunDianBaoVisitLog";

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists. The
     * second test, under the class lock, stops two threads that both saw null from each creating
     * one.
     */
    public static AddXunDianBaoLogAction getInstance()
    {
        if (INSTANCE == null)
        {
            synchronized (AddXunDianBaoLogAction.class)
            {
                if (INSTANCE == null)
                    INSTANCE = new AddXunDianBaoLogAction();
            }
        }
        return INSTANCE;
    }

    //添加登录日志
    public void addXunDianBaoLoginLogAction(Context context,String request, final VolleyHttpCallback handler)
    {
        BaseAction.getInstance().postAction(context,LOGIN_LOG_SERVICE, request, new VolleyHttpCallback(context)
        {
            @Override
            public void onResponse(String response)
            {
                Log.d("netWorkData", "AddXunDianBaoLogAction:Login "+response);
                //服务器请求成功 但返回的数据不是预期的
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    // The response here is already the Result string that BaseAction unwrapped.
                    // Its status uses the lower-case keys code and msg, with "1" meaning success,
                    // unlike the outer envelope's Code "0". A reply without a code key throws
                    // JSONException and ends in the catch below.
                    if (!"1".equals(responseJSONObject.getString("code"))) {
                        onFailure(responseJSONObject.getString("msg"));
                        return;
                    }
                    // optString yields "" when result is absent, and org.json cannot parse "" as
                    // an array. A missing result is therefore reported as a JSON parse error, not
                    // passed on.
                    JSONArray resultJSONArray = new JSONArray(responseJSONObject.optString("result"));
                    handler.onResponse(resultJSONArray.optJSONObject(0).toString());

                } catch (JSONException e) {
                    // Parse errors reach the caller as a message through the same onFailure path
                    // as server rejections.
                    onFailure("JSON解析错误: " + e.getMessage());
                }
            }

            // Also invoked from onResponse above, so rejected codes, server messages and parse
            // errors all reach the caller's onFailure through this one override.
            @Override
            public void onFailure(String error)
            {
                handler.onFailure(error);
            }

            @Override
            public void onFinish()
            {
                handler.onFinish();
            }
        });
    }

    //添加走访日志
    public void addXunDianBaoVisitLogAction(Context context,String request, final VolleyHttpCallback handler)
    {
        // Same flow as the login method; only the service name and the log label differ.
        BaseAction.getInstance().postAction(context,VISIT_LOG_SERVICE, request, new VolleyHttpCallback(context)
        {
            @Override
            public void onResponse(String response)
            {
                Log.d("netWorkData", "AddXunDianBaoLogAction:Visit "+response);
                //服务器请求成功 但返回的数据不是预期的
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!"1".equals(responseJSONObject.getString("code"))) {
                        onFailure(responseJSONObject.getString("msg"));
                        return;
                    }
                    JSONArray resultJSONArray = new JSONArray(responseJSONObject.optString("result"));
                    // The caller receives only element 0 of the result array, as a JSON string;
                    // any further elements are dropped.
                    handler.onResponse(resultJSONArray.optJSONObject(0).toString());

                } catch (JSONException e) {
                    onFailure("JSON解析错误: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error)
            {
                handler.onFailure(error);
            }

            @Override
            public void onFinish()
            {
                handler.onFinish();
            }
        });

    }

}
