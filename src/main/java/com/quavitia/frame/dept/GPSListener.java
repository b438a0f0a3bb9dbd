/*
 * Logs each location fix (time, longitude, latitude, altitude) and each provider status change at
 * info level under one tag; enable and disable events are ignored.
 */
package com.quavitia.frame.dept;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

public class GPSListener implements LocationListener {

    private static String TAG = "GPSListener";

    @Override
    public void onLocationChanged(Location location) {
        // getTime is milliseconds since the epoch in UTC and is logged raw. getAltitude prints 0.0
        // when the fix carries no altitude.
        Log.i(TAG, "时间：" + location.getTime());
        Log.i(TAG, "经度：" + location.getLongitude());
        Log.i(TAG, "纬度：" + location.getLatitude());
        Log.i(TAG, "海拔：" + location.getAltitude());

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Status values other than the three listed fall through the switch and log nothing.
        switch (status) {

            //GPS状态为可见时

            case LocationProvider.AVAILABLE:
                Log.i(TAG, "当前GPS状态为可见状态");

                break;

            //GPS状态为服务区外时

            case LocationProvider.OUT_OF_SERVICE:
                Log.i(TAG, "当前GPS状态为服务区外状态");

                break;

            //GPS状态为暂停服务时

            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                Log.i(TAG, "当前GPS状态为暂停服务状态");

                break;

        }
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {


    }
}
