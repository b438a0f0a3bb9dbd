/*
 * Stand-in for the Baidu location SDK (a device, not served here): one fix, made from the
 * platform's android.location.Location. Coordinates are the platform's own (WGS84); address and
 * description are empty, as the platform has none.
 */
package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    // 离线定位；替身不产生这种定位
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    // 无有效坐标时为 Double.MIN_VALUE，同百度定位
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String time = "";

    BDLocation(int locType, Location location) {
        this.locType = locType;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            radius = location.hasAccuracy() ? location.getAccuracy() : 0f;
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new Date(location.getTime()));
        }
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getTime() {
        return time;
    }

    public String getCoorType() {
        return "wgs84";
    }

    public String getAddrStr() {
        return "";
    }

    public String getLocationDescribe() {
        return "";
    }
}
