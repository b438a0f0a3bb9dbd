/*
 * Runs as a started service that, on each start, sets up location, sends stored and raw
 * coordinates to the server if the stored user type is driver, and arms a one-shot alarm one
 * minute ahead. The alarm broadcasts to AlarmReceiver, which starts this service again, so
 * onStartCommand repeats about once a minute while that chain holds. Coordinates come from
 * preference strings for three kinds of fix and from static fields on LocationUtils.
 */
package com.quavitia.frame.dept.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;

import com.quavitia.frame.dept.myj.BaseAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.receiver.AlarmReceiver;
import com.quavitia.frame.dept.utils.LocationUtils;
import com.quavitia.frame.dept.utils.LogUtils;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.SystemUtil;

import java.util.Date;

/**
 * 长时间地址定位推送服务
 */
public class LongRunService extends Service {
    /**
     * Action name passed to BaseAction.postAction for the driver location upload.
     */
    public static final String DRIVERLOCATION = "OfficeApp.Service.SaveDriverLocation";

    /**
     * Last chosen stored coordinates; they persist between runs on the same service instance, so
     * when no stored pair is found the previous values, or 0.0 at first, are sent.
     */
    double bd_longitude = 0.0;
    double bd_latitude = 0.0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 每隔1分钟更新位置信息
        LogUtils.d("lcx", "executed at " + new Date().toString());
        LocationUtils.initLocation(this);
        pushLocalInfo();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 60 * 1000 = 60000 ms, so the next alarm fires 60 s of elapsed realtime from now,
        // counting time the device sleeps.
        int anHour = 60 * 1000;
        long triggerAtTime = SystemClock.elapsedRealtime() + anHour;
        Intent i = new Intent(this, AlarmReceiver.class);
        // Request code 0 and flags 0 yield the same PendingIntent on each run, so set replaces any
        // alarm still pending for it instead of adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
        // 设置唤醒模式,下一次闹铃醒来的时间是系统开机后的时间+间隔
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Picks stored coordinates in the order GPS, network, offline; the first pair whose two
     * strings are both non-empty is parsed with Double.parseDouble and kept in the fields. It then
     * builds the payload and posts it only for driver users, with callbacks that only log.
     */
    private void pushLocalInfo() {

//      百度定位 - 三选其一
        String gpslocaionLongitude = SpUtils.getString(getApplicationContext(), "gpslocaionLongitude", "");
        String gpslocaiongetLatitude = SpUtils.getString(getApplicationContext(), "gpslocaiongetLatitude", "");
        if (gpslocaionLongitude.length() > 0 && gpslocaiongetLatitude.length() > 0) {
            bd_longitude = Double.parseDouble(gpslocaionLongitude);
            bd_latitude = Double.parseDouble(gpslocaiongetLatitude);
            Log.d("lcxgps", "gps bd: " + bd_longitude + "     " + bd_latitude);
        }
        else {
            String netlocaionLongitude = SpUtils.getString(getApplicationContext(), "netlocaionLongitude", "");
            String netlocaiongetLatitude = SpUtils.getString(getApplicationContext(), "netlocaiongetLatitude", "");
            if (netlocaionLongitude.length() > 0 && netlocaiongetLatitude.length() > 0) {
                bd_longitude = Double.parseDouble(netlocaionLongitude);
                bd_latitude = Double.parseDouble(netlocaiongetLatitude);
                Log.d("lcxgps", "bd net: " + bd_longitude + "     " + bd_latitude);
            }
            else {
                String unlinelocaionLongitude = SpUtils.getString(getApplicationContext(), "unlinelocaionLongitude", "");
                String unlinelocaiongetLatitude = SpUtils.getString(getApplicationContext(), "unlinelocaiongetLatitude", "");
                if (unlinelocaionLongitude.length() > 0 && unlinelocaiongetLatitude.length() > 0) {
                    bd_longitude = Double.parseDouble(unlinelocaionLongitude);
                    bd_latitude = Double.parseDouble(unlinelocaiongetLatitude);
                    Log.d("lcxgps", "bd nonet: " + bd_longitude + "     " + bd_latitude);
                }
            }
        }

//      原始定位
        double oldlongitude = LocationUtils.longitude;
        double oldlatitude = LocationUtils.latitude;

        Log.e("lcxgps", "原始: " + oldlongitude + "     " + oldlatitude);
        Log.e("lcxgps", "原始经度：" + oldlongitude);
        Log.e("lcxgps", "原始纬度：" + oldlatitude);
        String login_emp = SpUtils.getString(getApplicationContext(), "login_emp", "");
        // The payload is an object whose requestParams value is a string of escaped JSON; with
        // user E01, raw 113.1/22.5 and stored 113.2/22.6 the inner text reads
        // {\"UserId\":\"E01\",\"OG_Lng\":113.1,\"OG_Lat\":22.5,\"BD_Lng\":113.2,\"BD_Lat\":22.6,\"LocatTime\":\"...\"}.
        String biz = "{\"requestParams\":\"" + "{\\\"UserId\\\":\\\"" + login_emp + "\\\",\\\"OG_Lng\\\":" + oldlongitude + ",\\\"OG_Lat\\\":" + oldlatitude + ",\\\"BD_Lng\\\":" + bd_longitude + ",\\\"BD_Lat\\\":" + bd_latitude + ",\\\"LocatTime\\\":\\\"" + SystemUtil.nowTimeCur() + "\\\"}" + "\"}";
        Log.e("lcxgps", "biz: " + biz);
        Log.e("lcxgps", "url: " + BaseAction.getInstance().api_url);
        Log.e("lcxgps", "token: " + BaseAction.getInstance().token_url);
        String usertype = SpUtils.getString(getApplicationContext(), "usertype", "");
        Log.e("lcxgps", "usertype: " + usertype);
        // usertype defaults to an empty string, so equals never sees null; any other value skips
        // the upload.
        if (usertype.equals("司机")) {
            BaseAction.getInstance().postAction(this, DRIVERLOCATION, biz, new VolleyHttpCallback(this) {
                @Override
                public void onFailure(String error) {
                    Log.e("lcxgps", "error: " + error);
                }

                @Override
                public void onResponse(String json) {
                    Log.e("lcxgps", "response: " + json);
                }
            });
        }
    }


}
