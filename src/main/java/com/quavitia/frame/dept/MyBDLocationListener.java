/*
 * Logs each location fix delivered by the Baidu location SDK. It logs the raw fields, a label for
 * known location types, the coordinate type and address text, and then the distance between two
 * fixed points.
 */
package com.quavitia.frame.dept;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class MyBDLocationListener implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // All fields are logged before the type is checked, so they appear even when the fix
        // failed.
        Log.e("loc", "定位type = " + bdLocation.getLocType());
        Log.e("loc", "定位时间 = " + bdLocation.getTime());
        Log.e("loc", "定位纬度 = " + bdLocation.getLatitude());
        Log.e("loc", "定位经度 = " + bdLocation.getLongitude());
        Log.e("loc", "定位精准度 = " + bdLocation.getRadius());
        // Only these six types get a label; any other type code logs none.
        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
            Log.e("loc", "当前为GPS定位--------------");

        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
            Log.e("loc", "当前为网络定位--------------");

        } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
            Log.e("loc", "当前为离线定位--------------");

        } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
            Log.e("loc", "当前定位失败--------------");

        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
            Log.e("loc", "当前网络不通--------------");

        } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
            Log.e("loc", "当前为手机处于飞行模式，可以试着重启手机--------------");
        }
        double latitude = bdLocation.getLatitude();    //获取纬度信息
        double longitude = bdLocation.getLongitude();    //获取经度信息
        float radius = bdLocation.getRadius();    //获取定位精度，默认值为0.0f
        String coorType = bdLocation.getCoorType();
        //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
        int errorCode = bdLocation.getLocType();
        //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
        Log.d("loc", "获取纬度信息: " + latitude + "    获取经度信息:" + longitude + "     radius:" + radius
                + "    coorType:" + coorType + "    errorCode: " + errorCode);
        Log.d("loc", "位置1: " + bdLocation.getAddrStr());
        Log.d("loc", "位置2: " + bdLocation.getLocationDescribe());

        // Two fixed coordinates that have nothing to do with the received fix; only the distance
        // DistanceUtil computes between them is logged.
        LatLng p1 = new LatLng(23.031474, 113.752278);
        LatLng p2 = new LatLng(23.03158, 113.751834);

        double distance = DistanceUtil.getDistance(p1, p2);
        Log.d("loc", "距离: " + distance);
    }
}
