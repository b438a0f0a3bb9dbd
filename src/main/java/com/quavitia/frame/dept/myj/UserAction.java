/*
 * Wraps two gateway calls: login, which hashes the password and saves the returned user rows in
 * AppManager, and an operation-log write. Both go through BaseAction.postAction. BaseAction
 * compares the service name to LOGIN_SERVICE to leave out the source params, so login is sent
 * without sourceCode and sourceType. The login payload's status uses lower-case code and msg with
 * "1" for success, while the log reply is checked on Code "0" and Msg.
 */
package com.quavitia.frame.dept.myj;

import android.content.Context;

import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAction {
    /**
     * BaseAction also reads this constant to decide which calls skip the source params.
     */
    public static final String LOGIN_SERVICE = "JCFW.Service.OaLogin";
    public static final String ADD_USER_OPLOG = "JCFW.Service.InsertOfficeLogInfo";

    private static volatile UserAction INSTANCE = null;
    /**
     * Holds the last raw login reply so a parse error can quote it. Because the instance is a
     * singleton, overlapping logins overwrite each other's value.
     */
    private String respon="";

    public static UserAction getInstance() {
        if (INSTANCE == null) {
            synchronized (UserAction.class) {
                if (INSTANCE == null)
                    INSTANCE = new UserAction();
            }
        }
        return INSTANCE;
    }

    //用户登录
    public void loginAction(Context context, String emp_no, String password, final VolleyHttpCallback handler) {
        JSONObject paramsJSON = new JSONObject();
        JSONObject bizJSON = new JSONObject();
        try {
            // Both inputs are trimmed, so leading or trailing spaces never affect the user id or
            // the password hash.
            bizJSON.put("UserId", emp_no.trim());
            // The password is hashed with Utils.SHA1 before it leaves the device.
            bizJSON.put("Password", Utils.SHA1(password.trim()));
            bizJSON.put("UserType", "1");
            // The biz object is nested as a string under "parms", so the server receives JSON text
            // inside a JSON body, not a nested object.
            paramsJSON.put("parms", bizJSON.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseAction.getInstance().postAction(context,LOGIN_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                try {
                    respon=response;
                    JSONObject responseJSONObject = new JSONObject(response);
                    if (!"1".equals(responseJSONObject.getString("code"))) {
                        onFailure(responseJSONObject.getString("msg"));
                        return;
                    }
                    JSONArray resultJSONArray = new JSONArray(responseJSONObject.optString("result"));
                    // The whole result array is saved in AppManager before the caller receives
                    // element 0 alone.
                    AppManager.getInstance().saveLoginIFResult(resultJSONArray.toString());
                    handler.onResponse(resultJSONArray.optJSONObject(0).toString());

                } catch (JSONException e) {
                    // The message appends the raw reply stored in respon, so the text that failed
                    // to parse can be seen.
                    onFailure("JSON解析错误: " + e.getMessage()+"---"+respon);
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
    }

    /*操作记录*/
    public void addUserOpLog(Context context,String OpName,String OpUser,String UseMobileType,String SysVer,String AppVersions,String OpDate,String OpAddress,final VolleyHttpCallback handler) {
        JSONObject paramsJSON = new JSONObject();
        JSONObject requestJSON = new JSONObject();
        try {
            paramsJSON.put("OpName", OpName);                //操作名称
            paramsJSON.put("OpUser", OpUser);                //操作人
            paramsJSON.put("UseMobileType", UseMobileType);  //手机设备
            // The system version is prefixed, so an input of "13" is sent as "Android 13".
            // OpSource is always the same fixed string.
            paramsJSON.put("SysVer", "Android "+SysVer);        //系统版本
            paramsJSON.put("AppVersions", AppVersions);      //App版本
            paramsJSON.put("OpSource","总部App");      //来源
            paramsJSON.put("OpDate",OpDate);            //操作时间
            paramsJSON.put("OpAddress",OpAddress);      //操作地点
            // Like login, the record is sent as a JSON string under "jsonData", not as a nested
            // object.
            requestJSON.put("jsonData",paramsJSON.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseAction.getInstance().postAction(context,ADD_USER_OPLOG, requestJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    // On success the caller gets the whole reply string, not a sub-field. A reply
                    // without Code throws JSONException and yields the generic format-error
                    // message, which drops the server's detail.
                    if (responseJSONObject.getString("Code").equals("0"))
                    {
                        handler.onResponse(response);
                    } else {
                        onFailure(responseJSONObject.getString("Msg"));
                    }

                } catch (JSONException e) {
                    onFailure("数据格式错误");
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
    }
}
