/*
 * initLocation starts a one-shot Baidu location request, then reads the system's last known
 * location into the static longitude and latitude. The Baidu result arrives later in its listener
 * and is written only to SpUtils, under a kind-prefixed key pair and the shared bd key pair. So
 * the static fields hold system coordinates, and Baidu coordinates are found only in preferences.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 原始定位（系统 LocationManager，未经百度转换的坐标）：先取 GPS，再取网络的最后一次定位；
 * 同时向百度定位要一次定位，按其类型存进 SpUtils（gps/net/unline 与 bd 的 locaion 键）
 */
public class LocationUtils {

    /**
     * Start at 0.0 and keep the last found value; any thread reads them without synchronisation.
     */
    public static double longitude = 0.0;
    public static double latitude = 0.0;

    public static void initLocation(Context context) {
        // The Baidu request runs asynchronously; initLocation does not wait for it.
        startBDLocation(context);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            // GPS is preferred; the network provider is used only when GPS has no last fix.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // 取不到时保留上一次的坐标
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        } catch (SecurityException e) {
            Log.e("LocationUtils", "没有定位权限: " + e.getMessage());
        }
    }

    // 百度定位：取一次定位，GPS/网络/离线定位的坐标存到各自的键和 bd 的键，取到后停下
    private static void startBDLocation(Context context) {
        final Context appContext = context.getApplicationContext();
        // A one-element array lets the anonymous listener refer to the client that the registering
        // call returns.
        final LocationClient[] client = new LocationClient[1];
        client[0] = LocUtils.startBDLocation(appContext, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The client is stopped on the first callback whatever its type, so a failed fix
                // also ends the request.
                client[0].stop();
                String kind;
                switch (location.getLocType()) {
                    case BDLocation.TypeGpsLocation:
                        kind = "gps";
                        break;
                    case BDLocation.TypeNetWorkLocation:
                        kind = "net";
                        break;
                    case BDLocation.TypeOffLineLocation:
                        kind = "unline";
                        break;
                    default:
                        // Any other location type, such as an error code, returns without writing,
                        // and earlier stored values stay in place.
                        return;
                }
                String lng = String.valueOf(location.getLongitude());
                String lat = String.valueOf(location.getLatitude());
                // Example keys for a GPS fix: gpslocaionLongitude and gpslocaiongetLatitude. The
                // bd keys always hold the latest stored fix of any kind, as strings.
                SpUtils.putString(appContext, kind + "locaionLongitude", lng);
                SpUtils.putString(appContext, kind + "locaiongetLatitude", lat);
                SpUtils.putString(appContext, "bdlocaionLongitude", lng);
                SpUtils.putString(appContext, "bdlocaiongetLatitude", lat);
            }
        });
    }
}
