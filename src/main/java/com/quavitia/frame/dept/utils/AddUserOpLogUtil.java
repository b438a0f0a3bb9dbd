/*
 * Builds one operation-log record and sends it through UserAction.addUserOpLog. The record holds
 * the logged-in employee from SharedPreferences, the device maker and model, the OS release, the
 * app version name, the local time and the local IP. Both callback methods are empty, so the
 * caller never learns whether the record was stored.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.quavitia.frame.dept.myj.UserAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 添加用户操作记录（打开了哪个功能）
 */
public class AddUserOpLogUtil {

    /**
     * 操作记录：操作名称、操作人、手机设备、系统版本、App 版本、操作时间、操作地点（本机 IP）
     *
     * @param context
     * @param OpName  操作名称
     */
    public static void addUserOpLog(Context context, String OpName) {
        // The employee is an empty string when the login_emp key has never been written.
        String opUser = SpUtils.getString(context, "login_emp", "");
        // The formatter is created per call, so no formatter state is shared between threads; the
        // time uses the device default time zone.
        String opDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        Log.d("netWorkData", "AddUserOpLogUtil: " + OpName);
        // 结果不处理，失败也不提示
        UserAction.getInstance().addUserOpLog(context, OpName, opUser,
                Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE,
                getVersionName(context), opDate, SystemUtil.getIPAddress(context),
                new VolleyHttpCallback(context) {
                    @Override
                    public void onResponse(String response) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    /**
     * 当前 App 版本名；取不到时返回空串
     */
    private static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionName may be null in the manifest; it is reported as an empty string, like a
            // lookup failure.
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
