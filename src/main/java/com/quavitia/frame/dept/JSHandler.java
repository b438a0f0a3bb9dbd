/*
 * Turns calls from the embedded web page, delivered by JSBridge as Handler messages, into native
 * actions: dialing, scanning, picking images, files or map points, uploads, image downloads,
 * location lookups, navigation, sharing, Bluetooth printing and screen switches. Each request
 * message carries a JSCallback in msg.obj. Requests that finish in another activity store that
 * callback in callbackMap under its identifier and pass the identifier along in the launch bundle.
 * The matching result message later brings the identifier back in arg1, so the bridge can answer
 * the same page call. The constructor must run first, since it sets the activity, the map, the
 * bridge and the navigation popup that later steps use.
 */
package com.quavitia.frame.dept;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.fs.FileSelector;
import com.google.gson.Gson;
import com.is.activity.ImagePreviewActivity;
import com.is.activity.ImageSelectorActivity2;
import com.is.model.Image;
import com.is.model.SelectMode;
import com.quavitia.frame.dept.activity.BaoHuoSeekResultActivity;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.activity.MapActivity;
import com.quavitia.frame.dept.activity.PatrolShophistoryRecordActivity;
import com.quavitia.frame.dept.activity.ShopScanActivity;
import com.quavitia.frame.dept.activity.VisualActivity;
import com.quavitia.frame.dept.activity.WebViewActivity;
import com.quavitia.frame.dept.activity.myjplayer.MYJPlayerActivity;
import com.quavitia.frame.dept.bluetooth.BlueConnectBean;
import com.quavitia.frame.dept.bluetooth.BluePrintBean;
import com.quavitia.frame.dept.bluetooth.BluetoothPrintBean;
import com.quavitia.frame.dept.fragment.ShopVisitErrorFragment;
import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.DateUtil;
import com.quavitia.frame.dept.utils.GPSUtil;
import com.quavitia.frame.dept.utils.LocUtils;
import com.quavitia.frame.dept.utils.Md5Utils;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.utils.urlUtils;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The no-argument Handler constructor binds to the Looper of the thread that creates this object.
 * Every case of handleMessage, and every dialog it opens, runs on that thread.
 */
public class JSHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        // The activity is set only in the constructor, so with a null activity every message is
        // dropped.
        if (activity == null) {
            return;
        }

        // Request cases read msg.obj as a JSCallback, while result cases read the callback
        // identifier from arg1. JS_CALL_IMAGE_SELECTOR is the exception: its arg1 holds the most
        // images the user may pick.
        switch (msg.what) {
//            拨打电话（需检查权限）
            case JSBridge.JS_CALL_PHONE_PERMISSION:
                JSCallback callback3 = (JSCallback) msg.obj;
                String phone_number = null;
                try {
                    // A missing "phone_num" sends an error to the page right away, but the case
                    // goes on with a null number.
                    phone_number = callback3.getCall().getParams().getString("phone_num");
                } catch (JSONException e) {
                    callback3.error("参数错误");
                    callback3.loadJS();
                }
                // Without CALL_PHONE the callback is parked in JSBridge, so the permission result
                // for CALL_PHONE_PERMISSION_CODE can complete it later; this branch sends no
                // success itself.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after the user chose not to be asked again, so the toast shows in both
                    // cases.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(activity, "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
                    }

                    JSBridge.getInstance().setBridgeJSCallback(callback3);
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, Constants.CALL_PHONE_PERMISSION_CODE);
                } else {
                    // ACTION_CALL places the call straight away instead of opening the dialer,
                    // which is why the permission check above comes first.
                    Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_number));
                    activity.startActivity(i);
                    callback3.success();
                    callback3.loadJS();
                }
                break;
//            H5直接拨打电话
            case JSBridge.JS_CALL_PHONE:
                JSCallback callback4 = (JSCallback) msg.obj;
                String phone_number1 = null;
                try {
                    phone_number1 = callback4.getCall().getParams().getString("phone_num");
                } catch (JSONException e) {
                    callback4.error("参数错误");
                    callback4.loadJS();
                }
                // Unlike the case above, this path checks no permission and dials as soon as the
                // number is read.
                Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_number1));
                activity.startActivity(in);
                callback4.success();
                callback4.loadJS();
                break;

            case JSBridge.JS_CALL_SCAN:
                JSCallback callback = (JSCallback) msg.obj;
                // The callback is stored before the scanner starts, and the same identifier
                // travels in the bundle, so JS_SCAN_RESULT can look it up again.
                callbackMap.put(callback.getIdentifier(), callback);
                Intent intent = new Intent(activity, CaptureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Identifier", callback.getIdentifier());
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, JSBridge.JS_CALL_SCAN);
                break;

            case JSBridge.JS_SCAN_RESULT:
                // arg1 is the identifier stored by JS_CALL_SCAN or JS_CALL_SCAN_POINT, and obj is
                // the scanned text.
                bridge.scanHandle(callbackMap.get(msg.arg1), (String) msg.obj);
                break;

            case JSBridge.JS_CALL_IMAGE_SELECTOR:
                Bundle bundle1 = new Bundle();
                JSCallback jsCall = (JSCallback) msg.obj;
                bundle1.putInt("Identifier", jsCall.getIdentifier());
                callbackMap.put(jsCall.getIdentifier(), jsCall);
                // The default is false. A missing or non-boolean "enable_crop" makes getBoolean
                // throw, and the catch keeps that default.
                boolean enable_crop = false;
                try {
                    JSONObject params = jsCall.getCall().getParams();
                    enable_crop = params.getBoolean("enable_crop");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // arg1 is both the selection limit and the mode switch. A limit of 1 gives SINGLE
                // and a limit of 9 gives MULTIPLE.
                ImageSelectorActivity2.start(activity, msg.arg1,
                        msg.arg1 > 1 ? SelectMode.MULTIPLE : SelectMode.SINGLE, true, true, enable_crop, JSBridge.JS_CALL_IMAGE_SELECTOR, bundle1);
                break;
            case JSBridge.JS_IMAGE_SELECTOR_RESULT:
                // arg2 is handed to the bridge unchanged together with the callback found under
                // the identifier in arg1.
                bridge.chooseImageResult(callbackMap.get(msg.arg1), msg.arg2);
                break;

            case JSBridge.JS_CALL_UPLOAD_IMAGE:
                // "images" is only the default form key; uploadFile uses the page's "files_key"
                // when that is present.
                uploadFile((JSCallback) msg.obj, "images");
                break;
            /*偏移*/
            case JSBridge.JS_HIDE_BOTTOM_BAR:
                activity.setNavBarVisibility(View.GONE);
                break;
            case JSBridge.JS_APPEAR_BOTTOM_BAR:
                activity.setNavBarVisibility(View.VISIBLE);
                break;
            case JSBridge.JS_UPLOAD_IMAGE_MULTIPLE:
                uploadImageMultiple((JSCallback) msg.obj, "images");
                break;

            case JSBridge.JS_CALL_UPLOAD_FILE:
                // Same upload path as images, with "files" as the default form key.
                uploadFile((JSCallback) msg.obj, "files");
                break;

            case JSBridge.JS_CALL_FILE_SELECTOR:
                Bundle bundle_file = new Bundle();
                JSCallback jsCall_file = (JSCallback) msg.obj;
                bundle_file.putInt("Identifier", jsCall_file.getIdentifier());
                callbackMap.put(jsCall_file.getIdentifier(), jsCall_file);
                // The request code and the Identifier bundle follow the same pattern as the image
                // selector, so JS_FILE_SELECTOR_RESULT can find this callback.
                FileSelector.open(activity, JSBridge.JS_CALL_FILE_SELECTOR, bundle_file);
                break;

            case JSBridge.JS_FILE_SELECTOR_RESULT:
                bridge.chooseFileResult(callbackMap.get(msg.arg1), msg.arg2);
                break;

            case JSBridge.JS_CALL_CHOOSE_LOCATION:
                Bundle bundle3 = new Bundle();
                JSCallback jsCall2 = (JSCallback) msg.obj;
                bundle3.putInt("Identifier", jsCall2.getIdentifier());

                // The coordinate type is always "bd09ll", whatever the page sends. Without params,
                // zoom, latitude and longitude all stay at -1.
                JSONObject params = jsCall2.getCall().getParams();
                String coordType = "bd09ll";
                //缩放级别
                float zoomSize = -1;

                //地图中心经纬度
                double latitude = -1;
                double longitude = -1;

                if (params != null) {
                    // optInt truncates the zoom to an integer, and -1 marks it as missing. A
                    // missing or negative zoom becomes 18, while a zoom of 15 is kept.
                    zoomSize = params.optInt("zoom", -1);
                    if (zoomSize < 0) {
                        zoomSize = 18;
                    }
                    latitude = params.optDouble("latitude", -1);
                    longitude = params.optDouble("longitude", -1);

                }

                callbackMap.put(jsCall2.getIdentifier(), jsCall2);

                // -1 serves as the "not supplied" marker. Latitude 31.2 with longitude 121.5
                // centers the map there, but if either one is missing the map opens without a
                // center.
                if (latitude != -1 && longitude != -1) {
                    MapActivity.start(activity, coordType, zoomSize, latitude, longitude, JSBridge.JS_CALL_CHOOSE_LOCATION, bundle3);
                } else {
                    MapActivity.start(activity, coordType, zoomSize, JSBridge.JS_CALL_CHOOSE_LOCATION, bundle3);
                }

                break;

            case JSBridge.JS_CHOOSE_LOCATION_RESULT:
                bridge.chooseLocationResult(callbackMap.get(msg.arg1), (String) msg.obj);
                break;
            case JSBridge.JS_DOWN_LOAD_IMAGE:
                JSCallback call = (JSCallback) msg.obj;
                try {
                    JSONObject params1 = call.getCall().getParams();
                    JSONArray imgs = params1.getJSONArray("imgs");
                    // The progress dialog is sized to the number of URLs before the first download
                    // starts. download then walks the array one URL at a time.
                    showDialog(imgs.length());
                    download(0, imgs);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case JSBridge.JS_OPEN_GPS_NAVIGATION:
                JSCallback call1 = (JSCallback) msg.obj;
                try {
                    JSONObject params1 = call1.getCall().getParams();
                    // "endPoint" is itself a JSON string, so it is parsed a second time to get
                    // "lng" and "lat" as strings.
                    Log.d("GifHeaderParser", "openGpsNavigation: " + params1);
                    String endPoint = params1.getString("endPoint");
                    String shopName = params1.getString("shopName");
                    JSONObject jsonObject = new JSONObject(endPoint);
                    String lng = jsonObject.getString("lng");
                    String lat = jsonObject.getString("lat");
                    openGpsNavigation(lng, lat, shopName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case JSBridge.JS_SHOW_IMAGE:
                JSCallback call2 = (JSCallback) msg.obj;
                try {
                    JSONObject params1 = call2.getCall().getParams();
                    String url = params1.getString("url");
                    // A single image gets a dialog sized to 1. showImage then opens a preview
                    // instead of only saving the file.
                    showDialog(1);
                    showImage(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

//            历史拜访记录页面
            case JSBridge.JS_SHOP_VISIT_HISTORY:
                Intent histtoryIntent = new Intent(activity, PatrolShophistoryRecordActivity.class);
                activity.startActivity(histtoryIntent);
                break;
            case JSBridge.JS_TAKEPHOTO:
                Bundle bundle4 = new Bundle();
                JSCallback jsCall4 = (JSCallback) msg.obj;
                bundle4.putInt("Identifier", jsCall4.getIdentifier());
                // The callback is stored the same way as for the image selector, so the camera
                // result can reach it through the identifier.
                callbackMap.put(jsCall4.getIdentifier(), jsCall4);
                boolean enable_crop_for_hygiene = false;
                try {
                    JSONObject params1 = jsCall4.getCall().getParams();
                    enable_crop_for_hygiene = params1.getBoolean("enable_crop");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The camera is launched with the image selector's request code, not with
                // JS_TAKEPHOTO.
                ImageSelectorActivity2.startCamera(activity, true, JSBridge.JS_CALL_IMAGE_SELECTOR, enable_crop_for_hygiene, bundle4);
                break;
            case JSBridge.JS_CALL_SCAN_POINT:
                JSCallback callback21 = (JSCallback) msg.obj;
                JSONObject params4 = callback21.getCall().getParams();
                try {
                    // "scanItem" is required. When it is missing, nothing is stored or launched
                    // and the page gets no answer.
                    String scanItem = params4.getString("scanItem");
                    callbackMap.put(callback21.getIdentifier(), callback21);
                    Intent intent1 = new Intent(activity, ShopScanActivity.class);
                    intent1.putExtra("scanItem", scanItem);
                    intent1.putExtra("Identifier", callback21.getIdentifier());
                    // The point scanner reuses the JS_CALL_SCAN request code and the Identifier
                    // extra, so its result goes back through the same scan path.
                    activity.startActivityForResult(intent1, JSBridge.JS_CALL_SCAN);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case JSBridge.JS_FINANCE_CHECK_SIGN:  //核对身份
                try {
                    JSCallback jscallback = (JSCallback) msg.obj;
                    // Falls back to an empty user id when no "login_emp" has been saved.
                    String loginEmp = SpUtils.getString(activity, "login_emp", "");
                    String sign = financeCheckSign(loginEmp, "", "");
                    // The page receives the URL-encoded query string built by financeCheckSign, or
                    // an empty string if building it failed.
                    jscallback.setResult(sign);
                    jscallback.loadJS();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case JSBridge.JS_TIAOZHUAN:// 打开网页
                JSCallback jss = (JSCallback) msg.obj;

                try {
                    String url = jss.getCall().getParams().getString("url");
                    // Opens the given URL in a new WebViewActivity and does not answer the
                    // callback.
                    WebViewActivity.start(activity, url, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case JSBridge.JS_LOCAL_LOCATION://获取地理位置
                final JSCallback callback_loc = (JSCallback) msg.obj;
                // The listener is one-shot. On the first fix it unregisters itself and stops the
                // client, so each request gets exactly one answer.
                mBDLocationListener = new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        if (mLocationClient != null) {
                            mLocationClient.unRegisterLocationListener(mBDLocationListener);
                            mLocationClient.stop();
                        }

                        // Only GPS and network fixes count as success. Both coordinates go to the
                        // page as strings, not as numbers.
                        if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                            try {
                                //将获得的经纬度传回给前端
                                JSONObject resJson = new JSONObject();
                                resJson.put("longitude", String.valueOf(location.getLongitude()));
                                resJson.put("latitude", String.valueOf(location.getLatitude()));
                                callback_loc.setResult(resJson);
                                callback_loc.loadJS();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String errorMes;
                            switch (location.getLocType()) {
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
                                    break;
                            }
                            // The error text starts with the numeric location type code, so the
                            // page can tell the failure kinds apart.
                            callback_loc.error(location.getLocType() + errorMes);
                            callback_loc.loadJS();
                        }

                    }
                };
                // The location client is kept in a field so the listener can stop it. A new
                // request replaces both the listener and the client reference.
                mLocationClient = LocUtils.startBDLocation(callback_loc.webView().getContext(), mBDLocationListener);
                break;
           /*选择定位来源*/
            case JSBridge.JS_LOCATIONDIALOG:
                // Only one source-choice request is held at a time. A second request before the
                // dialog is answered replaces the first callback.
                chooseLocationCallback = (JSCallback) msg.obj;
                showChooseDialog();
                break;

            case JSBridge.JS_CAITIAN:
                JSCallback jsCall_patrol = (JSCallback) msg.obj;
                JSONObject params_patrol = jsCall_patrol.getCall().getParams();
                try {
                    String info = params_patrol.getString("info");
                    // The callback is stored, but VisualActivity is started without a request
                    // code, so no result comes back through onActivityResult.
                    callbackMap.put(jsCall_patrol.getIdentifier(), jsCall_patrol);
                    Intent intent_visual = new Intent(activity, VisualActivity.class);
                    intent_visual.putExtra("info", info);
                    activity.startActivity(intent_visual);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case JSBridge.JS_CAITIAN2:
                JSCallback mJSCallback_shop = (JSCallback) msg.obj;
                JSONObject shop_info = mJSCallback_shop.getCall().getParams();
                try {
                    String baoHuoInfo = shop_info.getString("info");
                    // Same pattern as JS_CAITIAN: the "info" string is forwarded, and the callback
                    // is kept only in the map.
                    callbackMap.put(mJSCallback_shop.getIdentifier(), mJSCallback_shop);
                    Intent intent_visual = new Intent(activity, BaoHuoSeekResultActivity.class);
                    intent_visual.putExtra("info", baoHuoInfo);
                    activity.startActivity(intent_visual);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        /*分享*/
            case JSBridge.JS_OPEN_WXWORK:
                try {
                    JSCallback shareCallback = (JSCallback) msg.obj;
                    JSONObject params_share = shareCallback.getCall().getParams();
                    String url_we_chat_share = params_share.getString("url");
                    // "type" is optional. Only the exact value "WeChat" picks the first share
                    // method; anything else, including a missing type, goes to the second.
                    String type = "";
                    try {
                        type = params_share.getString("type");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if ("WeChat".equals(type)) {
                        String title = "";
                        try {
                            title = params_share.getString("title");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String content = "";
                        try {
                            content = params_share.getString("summary");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Share.getShare(activity).shareToWeixinSessionWithUrl(url_we_chat_share, title, content);
                    } else {
                        String title = "";
                        try {
                            title = params_share.getString("title");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String content = "";
                        try {
                            content = params_share.getString("summary");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Share.getShare(activity).shareToWorkWXWithUrl(url_we_chat_share, title, content);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // This toast appears only when "url" is missing. A missing "title" or
                    // "summary" just becomes an empty string.
                    Toast.makeText(activity, "分享失败，数据解析出错", Toast.LENGTH_LONG).show();
                }
                break;
            case JSBridge.JS_GOTOABNORMAL:
                JSCallback callback_look_for_again = (JSCallback) msg.obj;
                JSONObject params_look_for_again = callback_look_for_again.getCall().getParams();
                try {
                    String inFO = params_look_for_again.getString("info");
                    // "info" is a JSON string that must contain ID, StoreCode, CompanyCode and
                    // StoreGID, or the catch skips the screen change.
                    JSONObject jsonObject = new JSONObject(inFO);
                    String shopId = jsonObject.getString("ID");
                    String shopCode = jsonObject.getString("StoreCode");
                    String companyCode = jsonObject.getString("CompanyCode");
                    String StoreGID = jsonObject.getString("StoreGID");
                    callbackMap.put(callback_look_for_again.getIdentifier(), callback_look_for_again);
                    // Only MainActivity can swap in the fragment. It hides the toolbar and the web
                    // view and shows the fragment container in their place.
                    if (activity instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) activity;
                        mainActivity.replaceFragment(ShopVisitErrorFragment.newInstance(shopId, shopCode, companyCode, StoreGID, true));
                        mainActivity.toolbar.setVisibility(View.GONE);
                        mainActivity.mWebView.setVisibility(View.GONE);
                        mainActivity.frameLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case JSBridge.JS_OPERATION:
                JSCallback jsCall_add_user_log = (JSCallback) msg.obj;
                JSONObject params_add_user_log = jsCall_add_user_log.getCall().getParams();
                try {
                    String modelName = params_add_user_log.getString("modelName");
                    // Empty model names are not logged; a missing key throws and lands in the
                    // catch.
                    if (modelName != null && modelName.length() > 0) {
                        AddUserOpLogUtil.addUserOpLog(activity, modelName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case JSBridge.JS_BLUETOOTH:   //蓝牙连接打印小票
                JSCallback jsCall_get_bluetooth = (JSCallback) msg.obj;
                JSONObject params_get_bluetooth = jsCall_get_bluetooth.getCall().getParams();
                ArrayList<BluetoothPrintBean.DateJsonBean> mGoodsDetailInfo_sell = new ArrayList<>();   //添加明细的集合
                Gson gson = new Gson();  //json 解析
                try {
                    String info = params_get_bluetooth.getString("Info");
                    Log.d("HPRTSDKSample", "info: >>>>>>>>>>>>>>>>>" + info);
                    if (info != null && info.length() > 0) {
                        // The "Info" string is parsed with Gson. The store code is trimmed, and
                        // the four sums are turned into strings before they go into BluePrintBean.
                        BluetoothPrintBean usable_bluetoothprintbean = gson.fromJson(info, BluetoothPrintBean.class);
                        String ShopName = usable_bluetoothprintbean.getStoreCode().trim();
                        String Invoice_PaperPrintSerialNo = usable_bluetoothprintbean.getOrderCode();
                        String Invoice_OutStorageDate = usable_bluetoothprintbean.getOrderTime();
                        String disSumPrice = String.valueOf(usable_bluetoothprintbean.getDisSumPrice());
                        String disSumValue = String.valueOf(usable_bluetoothprintbean.getDisSumValue());
                        String returnSumPrice = String.valueOf(usable_bluetoothprintbean.getReturnSumPrice());
                        String returnSumValue = String.valueOf(usable_bluetoothprintbean.getReturnSumValue());
                        List<BluetoothPrintBean.DateJsonBean> dateJson = usable_bluetoothprintbean.getDateJson();
                        BluePrintBean blueprint_bean = new BluePrintBean(ShopName, Invoice_PaperPrintSerialNo, Invoice_OutStorageDate, disSumPrice, disSumValue, returnSumPrice, returnSumValue, dateJson);
                        checkIfConnect(blueprint_bean);
                    } else {
                        // Shown only when "Info" is empty; a missing key throws instead and goes
                        // to the catch.
                        TastyToast.makeText(activity, "获取打印数据失败,请重试", 0, 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("HPRTSDKSample", "Exception: >>>>>>>>>>>>>>>>>" + e.toString());
                }
                break;
            case JSBridge.JS_JUMP_TO_DUI_TOU_CHEN_LIE:
                JSCallback jsCall_situation_close = (JSCallback) msg.obj;
                JSONObject params_situation_close = jsCall_situation_close.getCall().getParams();
                boolean isLook = false;

                if (params_situation_close != null) {
                    try {
                        isLook = params_situation_close.getBoolean("isLook");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Acts only inside WebViewActivity. It closes that screen first and then posts a
                // string event, for example "51_true" when isLook is true.
                if (activity instanceof WebViewActivity) {
                    activity.finish();
                    EventBus.getDefault().post("51_" + isLook);
                }
                break;
            case JSBridge.JS_JUMP_TO_LIVE:
                JSCallback callbackMYJPlay = (JSCallback) msg.obj;
                JSONObject params5_1 = callbackMYJPlay.getCall().getParams();
                if (params5_1 != null) {
                    try {
                        // "info" is a JSON string whose "ShopCode" becomes the "shopCode" extra of
                        // the player screen.
                        String info = params5_1.getString("info");
                        JSONObject jsonObject = new JSONObject(info);
                        String storeCode = jsonObject.getString("ShopCode");
                        Intent viedoPlayIntent = new Intent(activity, MYJPlayerActivity.class);
                        viedoPlayIntent.putExtra("shopCode", storeCode);
                        activity.startActivity(viedoPlayIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case JSBridge.JS_CALL_UPLOAD_IMAGE_DETECT:
                // Same URL handling as uploadFile, but the "data" object goes through without the
                // empty-field filter.
                uploadImageDetect((JSCallback) msg.obj, "images");
                break;
        }
    }

    /**
     * Uses a non-empty "blueconnect" preference as the sign that a printer is connected.
     */
    private void checkIfConnect(BluePrintBean blueprint_bean) {
        String blueconnect = SpUtils.getString(activity, "blueconnect", "");
        if (blueconnect != null && blueconnect.length() > 0) {
            BlueConnectBean blueConnectBean = new BlueConnectBean("蓝牙打印");
            blueConnectBean.setBluePrintBean(blueprint_bean);
            // The print data goes out inside the event, so whoever subscribes does the actual
            // printing.
            EventBus.getDefault().post(blueConnectBean); //如果蓝牙已经连接的情况
        } else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("设备未连接，查看设备是否连接?")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming posts a connect request with no print data attached, so
                            // the current ticket is not printed by this path.
                            BlueConnectBean blueConnectBean_next = new BlueConnectBean("蓝牙连接");
                            EventBus.getDefault().post(blueConnectBean_next);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setCancelable(false);
            // setCancelable(false) means the dialog can only be closed with one of its two
            // buttons.
            builder1.show();
        }
    }

    /**
     * Holds the pending source-choice request from JS_LOCATIONDIALOG for the dialog buttons and
     * pushLoaction2Html to answer.
     */
    JSCallback chooseLocationCallback;

    /**
     * 核对身份，生成签名参数串
     */
    private String financeCheckSign(String loginEmp, String companycode, String menucode) {
        // Builds a signed query string. Any exception leaves the result empty, and callers get ""
        // instead of an error.
        String s = "";
        String appid = "YOUR_APP_ID";
        String primaryKey = "YOUR_PRIMARY_KEY";
        String userid = loginEmp;
        String timestamp = "";
        try {
//            时间戳
            timestamp = DateUtil.dateToStamp();
            // The fields are joined in a fixed order with the key appended directly after userid.
            // Changing the order or the separators changes the MD5.
            final String sign = "appid=" + appid + "&companycode=" + companycode
                    + "&menucode=" + menucode + "&timestamp=" + timestamp + "&userid=" + userid + primaryKey;
            String sign_md5 = Md5Utils.getMd5(sign);
            // The sent string puts the digest first and repeats the same fields, but without the
            // key.
            String signurl = "sign=" + sign_md5 + "&appid=" + appid + "&companycode=" + companycode
                    + "&menucode=" + menucode + "&timestamp=" + timestamp + "&userid=" + userid;
            // The whole string, "=" and "&" included, is URL-encoded before it is returned.
            s = urlUtils.getURLEncoderString(signurl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    private void uploadFile(JSCallback callback, String defFileKey) {
        // The callback is stored before the upload starts, so a later result message can find it
        // by identifier.
        callbackMap.put(callback.getIdentifier(), callback);
        JSONObject jsonParams = callback.getCall().getParams();
        // Without params the callback stays stored, but no upload is started.
        if (jsonParams != null) {
            Params params = new Params();
            JSONObject data = jsonParams.optJSONObject("data");
            // A missing "data" object falls back to an empty key iterator, so no form fields are
            // sent.
            Iterator<String> it = data != null ? data.keys() : new JSONObject().keys();
            while (it.hasNext()) {
                String name = it.next();
                // 去掉参数中值为空的字段
                String value = data.optString(name, "").trim();
                if (!"".equals(value)) {
                    params.put(name, data.optString(name));
                }
            }
            String server_url = jsonParams.optString("server_url");
            Log.d("uploadFile", "server_url1:" + server_url);
            //对查询串中的 / 进行编码
            if (!TextUtils.isEmpty(server_url)) {
                int index = server_url.indexOf("?");
                if (index != -1) {
                    String x = server_url.substring(0, index + 1);
                    String y = server_url.substring(index + 1);
                    y = y.replace("/", java.net.URLEncoder.encode("/"));
                    server_url = x + y;
                }
            }
            Log.d("uploadFile", "server_url2:" + server_url);
            // localId defaults to 0 and the file key to the caller's default; the activity carries
            // out the upload.
            activity.uploadFile(callback, params, jsonParams.optInt("localId"), jsonParams.optString("files_key", defFileKey),
                    server_url);
        }
    }

    private void uploadImageDetect(JSCallback callback, String defFileKey) {
        // Registers the callback like uploadFile, but leaves "data" unfiltered for the activity's
        // detect upload.
        callbackMap.put(callback.getIdentifier(), callback);
        JSONObject jsonParams = callback.getCall().getParams();
        if (jsonParams != null) {
            JSONObject data = jsonParams.optJSONObject("data");
            String serverUrl = jsonParams.optString("server_url");
            Log.d("uploadImageDetect", "server_url1:" + serverUrl);
            //对查询串中的 / 进行编码
            if (!TextUtils.isEmpty(serverUrl)) {
                int index = serverUrl.indexOf("?");
                if (index != -1) {
                    String x = serverUrl.substring(0, index + 1);
                    String y = serverUrl.substring(index + 1);
                    y = y.replace("/", java.net.URLEncoder.encode("/"));
                    serverUrl = x + y;
                }
            }
            Log.d("uploadImageDetect", "server_url2:" + serverUrl);
            activity.uploadFileDetect(callback, data, jsonParams.optInt("localId"), jsonParams.optString("files_key", defFileKey),
                    serverUrl);
        }
    }

    /*上传多个图片*/
    private void uploadImageMultiple(JSCallback callback, String defFileKey) {
        // Unlike the other two upload methods, this one passes server_url through without encoding
        // it.
        callbackMap.put(callback.getIdentifier(), callback);
        JSONObject jsonParams = callback.getCall().getParams();
        if (jsonParams != null) {
            JSONObject data = jsonParams.optJSONObject("data");
            activity.uploadImageMultiple(callback, data, jsonParams.optInt("localId"), jsonParams.optString("files_key", defFileKey),
                    jsonParams.optString("server_url"));
        }
    }

    private void downLoadImage(JSCallback callback, String defFileKey) {

        callbackMap.put(callback.getIdentifier(), callback);

        JSONObject jsonParams = callback.getCall().getParams();
        if (jsonParams != null) {
            Params params = new Params();
            JSONObject data = jsonParams.optJSONObject("data");
            Iterator<String> it = data.keys();
            while (it.hasNext()) {
                String name = it.next();
                // 去掉参数中值为空的字段
                String value = data.optString(name, "").trim();
                if (!"".equals(value)) {
                    params.put(name, data.optString(name));
                }
            }

            activity.uploadFile(callback, params, jsonParams.optInt("localId"), jsonParams.optString("files_key", defFileKey),
                    jsonParams.optString("server_url"));
        }

    }

    private void showImage(String url) throws JSONException {
        // Download-and-preview path for a single URL. The request runs on OkHttp's background
        // thread.
        Log.d("GifHeaderParser", "downloadImage:准备下载  " + url);
        Request request = new Request.Builder()
                .url(url)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure callbacks run off the main thread, which is why showToast posts to the
                // UI thread.
                dismissProgressDialog();
                showToast("下载失败,请稍后重新下载!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = ensureDir("myj_download");
                try {
                    is = response.body().byteStream();
                    // A random UUID names each file, so repeated downloads of the same URL never
                    // overwrite each other.
                    File file = new File(savePath, UUID.randomUUID().toString() + ".jpg");
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完成
                    Log.d("GifHeaderParser", "downloadImage:下载完成 ");
                    dismissProgressDialog();
                    //发送广播
                    Uri uri = Uri.fromFile(file);
                    // The media-scan broadcast makes the saved file show up in gallery apps.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    ArrayList<Image> selectImages = new ArrayList<>();
                    selectImages.add(new Image(file.getPath(), 0));
                    //查看大图
                    ImagePreviewActivity.startPreview(true, activity, selectImages, selectImages, 1, 0);

                } catch (Exception e) {
                    Log.d("GifHeaderParser", "downloadImage:下载异常   " + e.getMessage());
                    dismissProgressDialog();
                    showToast("下载异常,请稍后重新下载!");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Downloads the URLs one by one, each started from the previous one's success callback. With 3
     * URLs: index 0 shows "1 of 3", and so on, until index 3 equals the length, which closes the
     * dialog and shows the done toast.
     */
    private void download(int index, JSONArray arr) throws JSONException {
        // An empty or null array closes the dialog at once without any toast.
        if (arr == null || arr.length() == 0) {
            dismissProgressDialog();
            return;
        }
        if (index == arr.length()) {
            dismissProgressDialog();
            showToast("下载完成!");
            return;
        }
        // Progress counts from 1, so index 0 reports the first image.
        updateProgressDialog(arr.length(), index + 1);
        // Each entry must be a string; a different type throws ClassCastException here.
        String url = (String) arr.get(index);
        Log.d("GifHeaderParser", "downloadImage:准备下载  " + url);
        Request request = new Request.Builder()
                .url(url)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dismissProgressDialog();
                showToast("下载失败,请稍后重新下载!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = ensureDir("myj_download");
                try {
                    is = response.body().byteStream();
                    File file = new File(savePath, UUID.randomUUID().toString() + ".jpg");
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完成
                    Log.d("GifHeaderParser", "downloadImage:下载完成 ");
                    //发送广播
                    Uri uri = Uri.fromFile(file);
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    // The next download starts only after this file is written, so a failure stops
                    // the rest of the batch.
                    download(index + 1, arr);
                } catch (Exception e) {
                    Log.d("GifHeaderParser", "downloadImage:下载异常   " + e.getMessage());
                    dismissProgressDialog();
                    showToast("下载异常,请稍后重新下载!");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }


    private void openGpsNavigation(String lng, String lat, String shopName) {
        // Both coordinates must be non-empty strings, or the popup is not shown.
        if (lng == null || lng.isEmpty() || lat == null || lat.isEmpty()) {
            ToastUtil.Show(activity, "终点坐标有误");
            return;
        }
        // The popup's click handlers read these fields, so they must be set before the popup
        // opens.
        mLng = lng;
        mLat = lat;
        mShopName = shopName;
        // A second request while the popup is open only updates the target; the popup is not shown
        // again.
        if (!mPopupWindow.isShowing()) {
            // 在屏幕底部弹出 popupWindow
            View parent = activity.findViewById(R.id.drawer_layout);
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(activity, 0.6f);
        }
    }

    /**
     * Bottom dialog for picking a location source, created lazily by showChooseDialog.
     */
    private Dialog mShareDialog;
    private BDLocationListener mBDLocationListener;
    private LocationClient mLocationClient;
    /**
     * One OkHttp client serves all image downloads from this handler.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    private PopupWindow mPopupWindow;
    private String mLng;
    private String mLat;
    private String mShopName;
    /**
     * Shared by showDialog, updateProgressDialog and dismissProgressDialog; created on first use.
     */
    private ProgressDialog mProgressDialog;

    private void initPopupWindow() {
        View popupWindowView = activity.getLayoutInflater().inflate(R.layout.popup_window, null);
        // The last constructor argument makes the popup focusable, so a tap outside or the back
        // key closes it.
        mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(-131073);
        mPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches reach the buttons in the popup.
                return false;// 这里如果返回true的话，touch事件将被拦截
            }
        });

        TextView gaode = popupWindowView.findViewById(R.id.gaode);
        TextView baidu = popupWindowView.findViewById(R.id.baidu);

        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go as (lat, lng), matching the parameter order of the method.
                setUpGaodeAppByMine(mLat, mLng);
                mPopupWindow.dismiss();
            }
        });
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpBaiduAPPByMine(mLat, mLng);
                mPopupWindow.dismiss();
            }
        });


        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity when the popup closes, undoing the dimming from
                // openGpsNavigation.
                backgroundAlpha(activity, 1f);
            }
        });
    }

    void setUpGaodeAppByMine(String lat, String lon) {
        try {
            // Opens navigation only when the target package is found; otherwise it shows a toast.
            if (isInstallByread("com.autonavi.minimap")) {
                // The stored point is converted from bd09 to gcj02 first. Index 0 goes into dlat
                // and index 1 into dlon.
                double[] bd09_To_gcj02 = GPSUtil.bd09_To_Gcj02(Double.parseDouble(lat), Double.parseDouble(lon));
                String url = "androidamap://route?sourceApplication=" + "示例应用" +
                        "&sname=" + "我的位置" + "&dlat=" + bd09_To_gcj02[0] +
                        "&dlon=" + bd09_To_gcj02[1] + "&dname=" + mShopName + "&dev=0&m=0&t=0";
                // Intent.getIntent parses the URI string, and a malformed one throws
                // URISyntaxException, caught below.
                Intent intent = Intent.getIntent(url);
                activity.startActivity(intent); //启动调用
            } else {
                ToastUtil.Show(activity, "调取失败，请检查是否安装对应APP");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装目标应用
     */
    private boolean isInstallByread(String packageName) {
        // An app counts as installed when a directory named after its package exists under
        // /data/data.
        return new File("/data/data/" + packageName).exists();
    }

    void setUpBaiduAPPByMine(String lat, String lon) {
        try {
            if (isInstallByread("com.baidu.BaiduMap")) {
                // Passes the coordinates unchanged and labels them bd09ll, so no conversion is
                // needed here.
                String url = "baidumap://map/direction?origin=我的位置&destination=name:" +
                        mShopName + "|latlng:" + lat + "," + lon + "&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo";
                Intent intent = Intent.getIntent(url);
                activity.startActivity(intent); //启动调用
            } else {
                ToastUtil.Show(activity, "调取失败，请检查是否安装对应APP");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the opacity of the whole window, where 0.6 dims it and 1 restores it, and turns on
        // FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    private void showToast(final String mes) {
        // Posts to the UI thread, so OkHttp's background callbacks can call it safely.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.Show(activity, mes);
            }
        });
    }

    private void showDialog(int size) {
        // The dialog is created once and reused; the settings inside run only on that first
        // creation.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(activity);
            //设置进度条风格为圆形转动
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            //设置ProgressDialog 标题
            mProgressDialog.setTitle("正在下载图片...");
            mProgressDialog.setIcon(android.R.drawable.ic_menu_rotate);
            //设置ProgressDialog 的进度条是否不明确
            mProgressDialog.setIndeterminate(false);
            //设置ProgressDialog 是否可以按退回按键取消
            mProgressDialog.setCancelable(false);
            //设置ProgressDialog 的进度条最大值
            mProgressDialog.setMax(size);
        }
        // Shows the dialog only if it isn't already visible.
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    private void updateProgressDialog(final int size, final int index) {
        // Posts to the UI thread because download calls this from OkHttp callbacks.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.setProgress(index);
                mProgressDialog.setMessage("共" + size + "张,当前正在下载第" + index + "张");
            }
        });
    }

    private void dismissProgressDialog() {
        // Safe to call when the dialog was never created or is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * 判断文件夹是否存在,如果不存在则创建文件夹
     */
    private String ensureDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        // Returns the absolute path of the folder under external storage where downloaded images
        // are saved.
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * The host activity for launches, dialogs, preferences and uploads, set once in the
     * constructor.
     */
    private BaseActivity activity;
    /**
     * Pending page callbacks keyed by identifier, shared by the request and result cases.
     */
    protected Map<Integer, JSCallback> callbackMap;
    protected JSBridge bridge;

    public JSHandler(BaseActivity activity) {
        this.activity = activity;
        callbackMap = new HashMap<>();
        bridge = JSBridge.getInstance();
        // Must run after the activity is set, because it inflates the popup from that activity.
        initPopupWindow();
    }

    /*三个按钮的 Dialog*/
    private void showChooseDialog() {
        // The dialog is built the first time it is needed and reused after that.
        if (mShareDialog == null) {
            initShareDialog();
        }
        mShareDialog.show();
    }

    private void initShareDialog() {
        // A bottom-sheet style dialog that closes on an outside tap or the back key.
        mShareDialog = new Dialog(activity, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);

        View view = View.inflate(activity, R.layout.choosedialog, null);

        view.findViewById(R.id.gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each source button reads its cached coordinates, answers the page, then closes
                // the dialog.
                String gaodeLoaction = getLocationFromLocalCache("gaode");
                pushLoaction2Html(gaodeLoaction);
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.tencent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //腾讯
                String tencentLoaction = getLocationFromLocalCache("tencent");
                pushLoaction2Html(tencentLoaction);
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //百度
                String baiduLoaction = getLocationFromLocalCache("baidu");
                pushLoaction2Html(baiduLoaction);
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        // Cancel only closes the dialog, so the pending callback gets no answer.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    //根据不同类型，获取本地经纬度坐标
    private String getLocationFromLocalCache(String type) {
        // Returns either "longitude latitude" joined by one space, or one of three error markers
        // that pushLoaction2Html recognizes.
        String fail = "";
        if (type.equals("gaode")) {
            String mLocaionLongitude = SpUtils.getString(activity, "gdlocaionLongitude", "");
            String mLocaiongetLatitude = SpUtils.getString(activity, "gdlocaiongetLatitude", "");
            // Both cached values must be non-empty; if either is missing, the error marker is
            // returned.
            if (!mLocaiongetLatitude.equals("") && !mLocaionLongitude.equals("")) {
                fail = mLocaionLongitude + " " + mLocaiongetLatitude;
            } else {
                fail = "高德定位异常";
            }
        } else if (type.equals("tencent")) {
            String mLocaionLongitude = SpUtils.getString(activity, "tclocaionLongitude", "");
            String mLocaiongetLatitude = SpUtils.getString(activity, "tclocaiongetLatitude", "");
            if (!mLocaiongetLatitude.equals("") && !mLocaionLongitude.equals("")) {
                fail = mLocaionLongitude + " " + mLocaiongetLatitude;
            } else {
                fail = "腾讯定位异常";
            }
        } else {
            //优先取 gpslocaionLongitude 的
            String gpslocaionLongitude = SpUtils.getString(activity, "gpslocaionLongitude", "");
            String gpslocaiongetLatitude = SpUtils.getString(activity, "gpslocaiongetLatitude", "");
            // Any type other than the first two uses cached GPS coordinates when both exist, then
            // falls back to the bd keys.
            if (!gpslocaiongetLatitude.equals("") && !gpslocaionLongitude.equals("")) {
                fail = gpslocaionLongitude + " " + gpslocaiongetLatitude;
            } else {
                String mLocaionLongitude = SpUtils.getString(activity, "bdlocaionLongitude", "");
                String mLocaiongetLatitude = SpUtils.getString(activity, "bdlocaiongetLatitude", "");
                if (!mLocaiongetLatitude.equals("") && !mLocaionLongitude.equals("")) {
                    fail = mLocaionLongitude + " " + mLocaiongetLatitude;
                } else {
                    fail = "百度定位异常";
                }
            }
        }
        return fail;
    }

    //执行H5的回调函数,需要对回调的数据进行处理
    private void pushLoaction2Html(String locationinfo) {
        try {
            String s = locationinfo;
            // These literals must match the markers from getLocationFromLocalCache exactly, or an
            // error text would be split as if it were coordinates.
            if (s.equals("高德定位异常")) {
                chooseLocationCallback.error(s);
            } else if (s.equals("腾讯定位异常")) {
                chooseLocationCallback.error(s);
            } else if (s.equals("百度定位异常")) {
                chooseLocationCallback.error(s);
            } else {
                JSONObject object = new JSONObject();
                // For "121.5 31.2", split[0] becomes longitude and split[1] becomes latitude, both
                // sent as strings.
                String[] split = s.split(" ");
                if (split.length > 1) {
                    object.put("latitude", split[1]);
                    object.put("longitude", split[0]);
                    Log.d("lcxdialog", "lcxdialog1: " + split[1] + "   ," + split[0]);
                    chooseLocationCallback.setResult(object);
                } else {
                    chooseLocationCallback.error("定位异常");
                }
            }
            // Runs after both error and success, so every reply that doesn't throw reaches the
            // page exactly once.
            chooseLocationCallback.loadJS();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
