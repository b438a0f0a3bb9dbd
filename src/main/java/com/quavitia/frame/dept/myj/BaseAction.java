/*
 * Sends each named service call to one gateway URL with an access token, fetching a fresh token
 * first when the cached one is past its expiry. postAction reads the token and its expiry time
 * from AppManager and builds form params: the service name under "interface", the token, the body
 * string under "biz" and, for non-login services, a source code and type read through SpUtils. It
 * then posts and unwraps the outer envelope, where Code "0" sends the Result string to the
 * caller's handler and other codes become failures. The two URLs are public fields that
 * getRightNet can replace, so each call uses whatever was set last.
 */
package com.quavitia.frame.dept.myj;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.quavitia.frame.dept.network.volley.Request;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAction {

    /**
     * Lazily created singleton, using the same double-checked locking as the other action classes.
     */
    private static volatile BaseAction INSTANCE = null;

    public static BaseAction getInstance() {
        if (INSTANCE == null) {
            synchronized (BaseAction.class) {
                if (INSTANCE == null)
                    INSTANCE = new BaseAction();
            }
        }
        return INSTANCE;
    }

    /**
     * Every service call is posted to this one URL; the target service is chosen by the
     * "interface" param, not by the path.
     */
    public String api_url = "https://service.example/CommonService.asmx/Api";
    /**
     * Posted without params when the token has expired. Its reply carries Result as a JSON string
     * holding access_token and expires_in.
     */
    public String token_url = "https://service.example/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET";

    /**
     * All requests from this class go through the one shared VolleyHttpUtil instance.
     */
    private VolleyHttpUtil httpUtil = VolleyHttpUtil.getInstance();

    public void postAction(Context context, final String serviceName, final String biz, final VolleyHttpCallback handler) {
        // Read once and used both for the expiry check and as the base of any new expiry. A
        // refreshed expiry therefore counts from when this call began, not from when the token
        // reply arrived.
        final long currentTimeMillis = System.currentTimeMillis();
        // An expiry of 0, as set when the server returns Code 10008, is always in the past. The
        // next call then takes the refresh branch.
        if (currentTimeMillis < AppManager.getInstance().mTokenExpiresTime) {
            try {

                final String access_token = AppManager.getInstance().mToken;
                Params params = new Params();
                // The store code is stored under the key equal to the login_emp value, and the
                // company code under that key plus "Server". For a login_emp of "E01" the keys are
                // "E01" and "E01Server".
                String storeCode = SpUtils.getString(context, SpUtils.getString(context, "login_emp", ""), "");
                String companyCode = SpUtils.getString(context, SpUtils.getString(context, "login_emp", "")+ "Server" , "");
                Log.d(VolleyHttpCallback.TAG, "onResponse storeCode: " + storeCode);
                Log.d(VolleyHttpCallback.TAG, "onResponse companyCode: " + companyCode);
                String login_emp = SpUtils.getString(context, "login_emp", "");
                Log.d(VolleyHttpCallback.TAG, "onResponse login_emp: " + login_emp);
                // For non-login services the source is picked in priority order: company code as
                // type "3", then store code as type "1", then the employee value as type "2". If
                // all three are empty, no source params are sent; login never gets them.
                if (!serviceName.equals(UserAction.LOGIN_SERVICE)) {
                    if (companyCode!= null && companyCode.length() > 0) {
                        params.put("sourceCode", companyCode);
                        params.put("sourceType", "3");
                    } else if (storeCode != null && storeCode.length() > 0) {
                        params.put("sourceCode", storeCode);
                        params.put("sourceType", "1");
                    } else if (login_emp != null && login_emp.length() > 0) {
                        params.put("sourceCode", login_emp);
                        params.put("sourceType", "2");
                    }
                }
                params.put("interface", serviceName);
                params.put("token", access_token);
                params.put("biz", biz);
                // The inner callback unwraps the gateway envelope, so callers see only the Result
                // string or an error message.
                Request request = httpUtil.post(api_url, params, new VolleyHttpCallback(context) {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseJSONObject = new JSONObject(response);
                            // Code 10008 zeroes the cached expiry so the next postAction fetches a
                            // new token. This call itself is not retried; it fails with a fixed
                            // retry message.
                            if (TextUtils.equals(responseJSONObject.getString("Code"), "10008")){
                                AppManager.getInstance().mTokenExpiresTime = 0;
                                onFailure("连接失败，请重试！");
                                return;
                            } else if (!"0".equals(responseJSONObject.getString("Code"))) {
                                // Every other non-"0" code reports the server's Msg text as the
                                // failure.
                                onFailure(responseJSONObject.getString("Msg"));
                                return;
                            }

                            // Result is passed on as a raw string; the wrappers in the other
                            // action classes parse it again.
                            handler.onResponse(responseJSONObject.getString("Result"));
                        } catch (JSONException e) {
                            onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        handler.onFailure(error);
                    }

                    @Override
                    public void onFinish() {
                        handler.onFinish();
                    }
                });
                // Tagging with the service name groups queued requests by service, which lets them
                // be matched by tag later.
                request.setTag(serviceName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            /**
             *  需要重新获取token
             */
            httpUtil.post(token_url, new VolleyHttpCallback(context) {
                @Override
                public void onResponse(String token) {
                    // Runs only after a token reply, so the actual service call is chained behind
                    // the token request.
                    try {
                        JSONObject jsonObject = new JSONObject(token);
                        // Result is itself a JSON string, so it is parsed a second time to reach
                        // access_token and expires_in.
                        JSONObject tokenJSONObject = new JSONObject(jsonObject.getString("Result"));
                        String access_token = tokenJSONObject.getString("access_token");
                        AppManager.getInstance().mToken = access_token;
                        int expires_in = tokenJSONObject.getInt("expires_in");
                        // Expiry is the start time plus expires_in seconds minus a five-minute
                        // margin. For expires_in 7200 started at time t, this gives t + 7,200,000
                        // - 300,000 = t + 6,900,000 ms, so the token is refreshed five minutes
                        // early.
                        AppManager.getInstance().mTokenExpiresTime = currentTimeMillis + expires_in * 1000 - 5 * 60 * 1000;
                        Log.d("netWorkData", "token updated");
                        // Builds the same source, interface, token and biz params as the
                        // cached-token branch, now with the freshly stored token.
                        Params params = new Params();
                        String storeCode = SpUtils.getString(context, SpUtils.getString(context, "login_emp", ""), "");
                        String companyCode = SpUtils.getString(context, SpUtils.getString(context, "login_emp", "") + "Server" , "");
                        Log.d(VolleyHttpCallback.TAG, "onResponse storeCode: " + storeCode);
                        Log.d(VolleyHttpCallback.TAG, "onResponse companyCode: " + companyCode);
                        String login_emp = SpUtils.getString(context, "login_emp", "");
                        Log.d(VolleyHttpCallback.TAG, "onResponse login_emp: " + login_emp);
                        if (!serviceName.equals(UserAction.LOGIN_SERVICE)) {
                            if (companyCode!= null && companyCode.length() > 0) {
                                params.put("sourceCode", companyCode);
                                params.put("sourceType", "3");
                            }else if (storeCode != null && storeCode.length() > 0) {
                                params.put("sourceCode", storeCode);
                                params.put("sourceType", "1");
                            } else if (login_emp != null && login_emp.length() > 0) {
                                params.put("sourceCode", login_emp);
                                params.put("sourceType", "2");
                            }
                        }
                        params.put("interface", serviceName);
                        params.put("token", access_token);
                        params.put("biz", biz);
                        // Unlike the cached-token branch, this callback does not treat Code 10008
                        // specially; every non-"0" code reports Msg.
                        Request request = httpUtil.post(api_url, params, new VolleyHttpCallback(getContext()) {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject responseJSONObject = new JSONObject(response);
                                    if (!"0".equals(responseJSONObject.getString("Code"))) {
                                        onFailure(responseJSONObject.getString("Msg"));
                                        return;
                                    }

                                    handler.onResponse(responseJSONObject.getString("Result"));
                                } catch (JSONException e) {
                                    onFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                handler.onFailure(error);
                            }

                            @Override
                            public void onFinish() {
                                handler.onFinish();
                            }
                        });
                        request.setTag(serviceName);
                    } catch (JSONException e) {
                        // A malformed token reply fails the call and sends the caller's finish
                        // signal explicitly, since no service request is made on this path.
                        e.printStackTrace();
                        onFailure(e.getMessage());
                        handler.onFinish();
                    }
                }

                // The token callback does not relay onFinish. On this path the caller's onFinish
                // comes only from the service request's callback or from the parse-error branch
                // above.
                @Override
                public void onFailure(String error) {
                    handler.onFailure(error);
                }
            });
        }
    }

    /**
     * Replaces both URLs for later calls. The cached token and its expiry are left as they are, so
     * the old token is still sent until it expires or Code 10008 clears it.
     */
    public void getRightNet(String baseUrl, String tokenUrl) {
        this.api_url = baseUrl;
        this.token_url = tokenUrl;
    }
}
