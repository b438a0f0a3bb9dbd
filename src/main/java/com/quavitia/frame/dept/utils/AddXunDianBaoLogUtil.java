/*
 * Builds two kinds of log payloads, a module visit and a login, from the current time, device IP,
 * stored user id and name, and the device maker, model and Android release, then posts each
 * through AddXunDianBaoLogAction. Both requests are fire-and-forget: their callbacks are empty, so
 * success and failure go unseen. getVersionCode is a separate helper that returns the app's
 * version code.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.quavitia.frame.dept.myj.AddXunDianBaoLogAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 添加访问日志和登录日志
 */

public class AddXunDianBaoLogUtil {
    /**
     * 访问日志
     *
     * @param context
     * @param ModuleName
     */
    public static void addXunDianBaoVisitLog(final Context context, String ModuleName) {
        // The outer JSON holds requestParams as a string, so inner quotes are written as \\\" in
        // Java and sent as \"; Nav is maker and model joined by a space, Osv is "android " plus
        // the release.
        String biz =
                "{\"requestParams\":\"{" +
                        "\\\"ModuleName\\\":\\\"" + ModuleName + "\\\"," +
                        "\\\"VisitTime\\\":\\\"" + getTime() + "\\\"," +
                        "\\\"IP\\\":\\\"" + SystemUtil.getIPAddress(context) + "\\\"," +
                        "\\\"UserId\\\":\\\"" + SpUtils.getString(context, "login_emp", "") + "\\\"," +
                        "\\\"UserName\\\":\\\"" + SpUtils.getString(context, "UserName", "") + "\\\"," +
                        "\\\"Nav\\\":\\\"" + Build.MANUFACTURER + " " + Build.MODEL + "\\\"," +
                        "\\\"Osv\\\":\\\"" + "android " + Build.VERSION.RELEASE + "\\\"" +
                        "}" + "\"}";
        Log.d("netWorkData", "AddXunDianBaoLogUtil:Visit " + biz);
        AddXunDianBaoLogAction.getInstance().addXunDianBaoVisitLogAction(context, biz, new VolleyHttpCallback(context) {
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * 登录日志
     *
     * @param context
     */
    public static void addXunDianBaoLoginLog(final Context context) {
        // Same layout as the visit payload, but without ModuleName and with LoginTime in place of
        // VisitTime.
        String biz =
                "{\"requestParams\":\"{" +
                        "\\\"LoginTime\\\":\\\"" + getTime() + "\\\"," +
                        "\\\"IP\\\":\\\"" + SystemUtil.getIPAddress(context) + "\\\"," +
                        "\\\"UserId\\\":\\\"" + SpUtils.getString(context, "login_emp", "") + "\\\"," +
                        "\\\"UserName\\\":\\\"" + SpUtils.getString(context, "UserName", "") + "\\\"," +
                        "\\\"Nav\\\":\\\"" + Build.MANUFACTURER + " " + Build.MODEL + "\\\"," +
                        "\\\"Osv\\\":\\\"" + "android " + Build.VERSION.RELEASE + "\\\"" +
                        "}" + "\"}";
        Log.d("netWorkData", "AddXunDianBaoLogUtil:Login " + biz);
        AddXunDianBaoLogAction.getInstance().addXunDianBaoLoginLogAction(context, biz, new VolleyHttpCallback(context) {
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * Formats the current local time as yyyy-MM-dd HH:mm:ss; a new formatter per call means no
     * SimpleDateFormat instance is shared between threads.
     */
    private static String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Returns the installed package's versionCode, or 0 if the package manager cannot find this
     * app's own package.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {

            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);

            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
