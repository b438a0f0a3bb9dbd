package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * 原始定位（系统 LocationManager，未经百度转换的坐标）：先取 GPS，再取网络的最后一次定位
 */
public class LocationUtils {

    public static double longitude = 0.0;
    public static double latitude = 0.0;

    public static void initLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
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
}
