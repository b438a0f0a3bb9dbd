/*
 * Converts a BD-09 coordinate to GCJ-02 with a fixed-formula polar correction.
 */
package com.quavitia.frame.dept.utils;

/**
 * 坐标转换工具
 */
public class GPSUtil {

    /**
     * Pi scaled by 3000/180, used as the angle factor in both small correction terms below.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度坐标（BD-09）转火星坐标（GCJ-02）
     *
     * @return {纬度, 经度}
     */
    public static double[] bd09_To_Gcj02(double lat, double lon) {
        // The fixed offsets are removed first; the point is then corrected in polar form (radius
        // z, angle theta) and turned back into x/y.
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        // Latitude comes first in the result, the reverse of the argument order of the math above.
        return new double[]{gcjLat, gcjLon};
    }
}
