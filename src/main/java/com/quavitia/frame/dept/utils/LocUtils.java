/*
 * Wraps Baidu location in two flows with separate static state. getLocation with a Context runs a
 * client that reports every 5 s and delivers a fix to an OnBaiduPositonListener, optionally
 * dropping the first result and, in GPS-first mode, waiting up to three minutes for a GPS fix.
 * getLocation with a JSCallback serves a web page: if GPS is off it asks the user to enable it,
 * otherwise it starts a single-request client and answers the callback with coordinates or an
 * error. Each flow stops its previous client before starting a new one.
 */
package com.quavitia.frame.dept.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class LocUtils {

    /**
     * 0.0 replaces ERR so callers receive zero instead of the invalid minimum value.
     */
    private static final double DDEFAULT_NUM = 0.000000;
    // 百度返回的无效坐标值（Double.MIN_VALUE）
    private static final double ERR = 5e-324;

    private static boolean MGPSFirst = false;        //是否默认GPS定位
    private static boolean DROP_FIRST_RESULT = true;    //是否丢掉第一次百度返回的定位结果
    private static LocationClient client = null;
    private static LocListener locListener = null;
    private static long startTime = 0;        //定位起始时间
    private static final int UPDATE_TIME = 5000;//定位时间间隔
    /**
     * 3 * 60 * 1000 = 180000 ms, the longest GPS-first mode waits for a GPS fix before accepting
     * any fix.
     */
    private static final long TIME_OUT = (long) 3 * 60 * 1000;//超时时间

    /**
     * Each call resets MGPSFirst and DROP_FIRST_RESULT, stops any running client and starts a new
     * one; since all of this is static, a second call replaces the first call's settings and
     * listener.
     */
    public static void getLocation(Context context, boolean isMGPS, boolean isDropFirst, OnBaiduPositonListener listener) {
        mContext = context;
        MGPSFirst = isMGPS;
        DROP_FIRST_RESULT = isDropFirst;

        LocationClientOption option = new LocationClientOption();
        // Both branches enable GPS; isMGPS changes only how fixes are handled, through MGPSFirst.
        if (isMGPS) {
            option.setOpenGps(true);// 打开gps
        } else {
            option.setOpenGps(true);// 打开gps
        }
        option.setCoorType("bd09ll"); //设置坐标类型
        // A scan span of 5000 ms makes the client report repeatedly until stop() is called.
        option.setScanSpan(UPDATE_TIME);

        stop();
        client = new LocationClient(context, option); // 以配置参数实例化定位客户端

        // The anonymous listener is built once and reused; later calls only swap its callback with
        // setListener before registering it on the new client.
        if (locListener == null) {
            locListener = new LocListener(listener) {

                @Override
                public void onReceiveLocation(BDLocation location, OnBaiduPositonListener listener) {
                    double mLon = location.getLongitude();
                    double mLat = location.getLatitude();
                    // Each axis is checked separately, so a fix may carry one real value and one
                    // zero.
                    if (mLon == ERR) {
                        mLon = DDEFAULT_NUM;
                    }
                    if (mLat == ERR) {
                        mLat = DDEFAULT_NUM;
                    }
                    if (listener != null) {
                        // GPS-first mode defers to MGPSHandler; otherwise the fix is reported and
                        // the client stopped. With a null listener nothing is reported and the
                        // client keeps running.
                        if (MGPSFirst) {
                            MGPSHandler(location, listener);
                        } else {
                            listener.onGetPositoinSuccess(mLon, mLat);
                            stop();
                        }
                    }
                }
            };
        } else {
            locListener.setListener(listener);
        }
        //注册监听
        client.registerLocationListener(locListener);
        client.start();// 开始定位服务
        startTime = System.currentTimeMillis();
    }

    /**
     * Unregisters the listener, stops the client and clears the field, so a second call does
     * nothing.
     */
    public static void stop() {
        if (client != null) {
            if (locListener != null)
                client.unRegisterLocationListener(locListener);
            client.stop();
            client = null;
        }
    }

    /**
     * Skips null fixes and, while DROP_FIRST_RESULT is true, discards one fix before forwarding to
     * the two-argument method.
     */
    private abstract static class LocListener implements BDLocationListener {

        public OnBaiduPositonListener listener;

        public LocListener(OnBaiduPositonListener lis) {
            listener = lis;
        }

        public void setListener(OnBaiduPositonListener lis) {
            listener = lis;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (DROP_FIRST_RESULT) {
                    // The static flag flips after the first non-null fix, so with isDropFirst true
                    // the second fix is the first one reported.
                    DROP_FIRST_RESULT = false;
                } else {
                    onReceiveLocation(location, listener);
                }
            }
        }

        public abstract void onReceiveLocation(BDLocation location, OnBaiduPositonListener listener);
    }

    /**
     * Within 180000 ms only a GPS fix is reported; after that, any fix is. Example: a network fix
     * at 40 s is skipped and a GPS fix at 60 s is reported and the client stopped; with no GPS
     * fix, the first fix after 180 s is reported. The two conditions exclude each other, so one
     * fix is never reported twice.
     */
    private static void MGPSHandler(BDLocation location, OnBaiduPositonListener listener) {
        double mLon = location.getLongitude();
        double mLat = location.getLatitude();
        if (mLon == ERR) {
            mLon = DDEFAULT_NUM;
        }
        if (mLat == ERR) {
            mLat = DDEFAULT_NUM;
        }
        long now = System.currentTimeMillis();
        long updateTime = now - startTime;// 定位到现在用时

        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            if (updateTime <= TIME_OUT) {// 没超时
                listener.onGetPositoinSuccess(mLon, mLat);
                stop();
            }
        }
        if (updateTime > TIME_OUT) {// 超时则返回最后一次定位结果
            listener.onGetPositoinSuccess(mLon, mLat);
            stop();
        }
    }

    public void convert(String coord) {
    }

    /**
     * 设置定位成功的回调函数
     *
     */
    public interface OnBaiduPositonListener {
        /**
         * 经纬度回调
         *
         * @param mLon
         * @param mLat
         */
        void onGetPositoinSuccess(double mLon, double mLat);
    }



    private static Context mContext;
    /**
     * Client of the web-page flow; holds what startBDLocation returns so the next request or the
     * first fix can stop it.
     */
    private static LocationClient mLocationClient;
    /**
     * Listener currently registered on mLocationClient, kept so it can be unregistered.
     */
    private static BDLocationListener mBDLocationListener;

    /**
     * Creates, configures and starts a separate client for a single request (scan span 0) in
     * high-accuracy mode with address description, and returns it; the local mLocationClient
     * shadows the static field, so the caller must store the result.
     */
    public static LocationClient startBDLocation(Context context, BDLocationListener
            bdLocationListener) {
        //实例化定位服务类
        LocationClient mLocationClient = new LocationClient(context);
        //配置定位参数
        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度定位
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位坐标类型,此类型为百度地图SDK可直接使用的类型，如使用其他坐标需要做相应转换
        option.setCoorType("bd09ll");
        //设置定位监听间隔
        option.setScanSpan(0);
        //设置是否打开GPS
        option.setOpenGps(true);
        //设置GPS有效时是否按固定频率输出结果
        option.setLocationNotify(false);
        //返会的（定位）地址信息，包含位置语义化描述。
        option.setIsNeedLocationDescribe(true);
        //设置停止定位时是否保留定位进程
        option.setIgnoreKillProcess(false);
        //添加配置参数
        mLocationClient.setLocOption(option);
        //注册定位监听
        mLocationClient.registerLocationListener(bdLocationListener);
        //开始监听定位
        mLocationClient.start();
        return mLocationClient;
    }

    /**
     * When GPS is off, shows a dialog that cannot be cancelled; both buttons run the page's back
     * action, and the positive one also opens location settings, which needs the WebView's context
     * to be an Activity. The callback gets no result in that branch. When GPS is on, any earlier
     * request is stopped and a new one started.
     */
    public static void getLocation(final JSCallback callback) {
        if (!Utils.isGPSOpen()) {
            new AlertDialog.Builder(callback.webView().getContext())
                    .setTitle("提示")
                    .setMessage("GPS尚未开启，是否前去开启？")
                    .setPositiveButton("GPS设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //调用H5页面的返回方法
                            callback.webView().loadUrl("javascript:bridge.header.backBtnAction();");
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            ((Activity) callback.webView().getContext()).startActivityForResult(intent, 0);
                        }
                    })
                    .setNegativeButton("返回上一页", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //调用H5页面的返回方法
                            callback.webView().loadUrl("javascript:bridge.header.backBtnAction();");
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            //已开启GPS
            if (mLocationClient != null) {
                mLocationClient.unRegisterLocationListener(mBDLocationListener);
                mLocationClient.stop();
            }
            mBDLocationListener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Unregisters on the first fix so the callback is answered only once, and
                    // stops the client.
                    if (mLocationClient != null) {
                        mLocationClient.unRegisterLocationListener(mBDLocationListener);
                        mLocationClient.stop();
                    }
                    int errorCode = bdLocation.getLocType();
                    // Only GPS and network fixes count as success; every other type is treated as
                    // an error code.
                    if (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation) {
                        String longitude = String.valueOf(bdLocation.getLongitude());
                        String latitude = String.valueOf(bdLocation.getLatitude());
                        if (TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) {
                            callback.error("定位异常");
                            callback.loadJS();
                            return;
                        }
                        // Coordinates go out as strings, e.g.
                        // {"latitude":"22.5","longitude":"113.1"}.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("latitude", latitude);
                            json.put("longitude", longitude);
                            callback.setResult(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.error("定位异常");
                        }
                        // loadJS runs on each path after either a result or an error has been set.
                        callback.loadJS();
                    } else {
                        String errorMes;
                        // Three known failure types get specific advice; any other type falls back
                        // to the generic message.
                        switch (errorCode) {
                            case BDLocation.TypeCriteriaException:
                                errorMes = "无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位";
                                break;
                            case BDLocation.TypeNetWorkException:
                                errorMes = "没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位";
                                break;
                            case BDLocation.TypeServerError:
                                errorMes = "请您检查是否禁用获取位置信息权限，尝试重新请求定位";
                                break;
                            default:
                                errorMes = "定位失败";
                        }
                        // The code is prefixed directly to the message, with no separator.
                        callback.error(errorCode + errorMes);
                        callback.loadJS();
                    }
                }
            };
            //启用百度定位服务
            mLocationClient = startBDLocation(callback.webView().getContext(),
                    mBDLocationListener);

        }
    }


    /**
     * Ignores context and delegates to getLocation(callback).
     */
    public static void getNetWorkLocation(Context context, final JSCallback callback) {
        getLocation(callback);
    }
}
