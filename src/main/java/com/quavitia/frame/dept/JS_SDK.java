/*
 * Lets JavaScript in a WebView call native device features and get results back, with every
 * feature working through the shared context field. The JSCallback constructor takes both context
 * and webView from the callback's WebView. The Context constructor sets only context, so methods
 * that use webView or jsCallback need the first constructor. Results go back to the page in two
 * ways: contacts are sent by loading a javascript: URL on webView, and location is sent by setting
 * a result on jsCallback and calling loadJS. The storage methods share one "dept" preferences
 * file, where each stored key has a companion "key-ExpiryDate" entry.
 */
package com.quavitia.frame.dept;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.is.activity.ImageSelectorActivity2;
import com.is.model.SelectMode;
import com.quavitia.frame.dept.utils.Utils;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

import java.io.File;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS调用原生类
 */


public class JS_SDK {
    private static String TAG = "JS_SDK";
    /**
     * Methods that start activities for a result, request permissions or inflate layouts cast this
     * to Activity, so they only work when it really is an Activity.
     */
    private Context context;
    /**
     * Set only by showProgressDialog and never reset to null, so it holds the most recently shown
     * dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Fetched again by getDeviceInfo, checkGPS and getLocationForGPS before each use, so no method
     * depends on an earlier call having set it.
     */
    private LocationManager locationManager;
    private WebView webView;
    /**
     * Null when the Context constructor is used; getLocationForGPS sends its result through it and
     * also hands it to JSBridge before asking for permission.
     */
    private JSCallback jsCallback;


    /***
     * 構造方法
     */
    public JS_SDK(JSCallback jsCallback) {
        // The callback must already return a WebView here, because both context and webView are
        // read from it.
        this.jsCallback = jsCallback;
        context = this.jsCallback.webView().getContext();
        this.webView = this.jsCallback.webView();
    }

    public JS_SDK(Context mContext) {
        // webView and jsCallback stay null with this constructor.
        context = mContext;
    }

    public void send(String str) {
        Log.e("---------", str);
    }

    /***
     * 使用js显示Toast
     */
    public void showToast() {
        Toast.makeText(context, "使用js显示Toast", Toast.LENGTH_LONG).show();
    }

    /***
     * 获取设备信息
     *
     *
     */
    public JSONObject getDeviceInfo() {
        // Collects only the OS name, OS version, model, network code and GPS flag; the
        // TelephonyManager fetched here is never read.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        JSONObject jsonObject = new JSONObject();
        String platform = "Android";
        String version = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        // Uses getNetworkInfo's codes: 1 for no network, 2 for mobile data, 3 for Wi-Fi.
        int networkType = getNetworkInfo();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启
        int gps = 0;
        // gps is 1 when the GPS provider is enabled and 0 otherwise; this only reports the setting
        // and does not fetch a fix.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps = 1;
        } else {
            gps = 0;
        }
        String info1 = "\n" + "操作系统：" + platform;
        String info2 = "\n" + "操作系统版本：" + version;
        String info3 = "\n" + "手机型号：" + model;
        // Only the three text fields are logged here; the full JSON is logged after it is built.
        Log.e("info", info1 + info2 + info3);
        // A JSONException is only printed, so the caller still gets the object, filled up to the
        // key that failed.
        try {
            jsonObject.put("platform", platform);
            jsonObject.put("version", version);
            jsonObject.put("model", model);
            jsonObject.put("networkType", networkType);
            jsonObject.put("gps", gps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("info=====", jsonObject.toString());
        return jsonObject;
    }

    /***
     * 获取网络类型
     */
    public int getNetworkInfo() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means no network is active, which maps to code 1.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // Starts at 1, so any active network type other than mobile or Wi-Fi returns 1, the same
        // code as no network.
        int i = 1;
        if (networkInfo == null) {
            // 没有网络
            i = 1;
        } else {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {// 当前使用2G/3G/4G网络
                i = 2;
            } else if (type == ConnectivityManager.TYPE_WIFI) {// 当前使用无线网络
                i = 3;
            }
        }
        return i;
    }

    /**
     * 仅有一个按钮的对话框
     *
     * @param title:标题
     * @param content：内容
     * @param btn：按钮文字
     */
    public void showDialog(String title, String content, final String btn) {
        // Not cancelable, so the dialog closes only through its one button, which just cancels it
        // and sends nothing back to the page.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(false);
        builder.setPositiveButton(btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    /**
     * 有两个按钮的对话框
     *
     * @param title：标题
     * @param content：内容
     * @param btn1：按钮1
     * @param btn2：按钮2
     */
    public void showDialog(String title, String content, final String btn1, final String btn2) {
        // Each button shows a toast with its own label and then dismisses the dialog; the page is
        // not told which button was pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(btn1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "点击了：" + btn1, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(btn2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "点击了：" + btn2, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * 显示对话框，拥有三个按钮
     *
     * @param title：标题
     * @param content：内容
     * @param btn1：按钮1
     * @param btn2：按钮2
     * @param btn3：按钮3
     */
    public void showDialog(String title, String content, final String btn1, final String btn2, final String btn3) {
        // Same pattern as the two-button version, with btn3 as the neutral button; each button
        // only shows a toast with its label and cancels.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(btn1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "点击了：" + btn1, Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(btn2,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "点击了：" + btn2, Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    }
                });
        builder.setNeutralButton(btn3,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "点击了：" + btn3, Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /***
     * 显示加载进度条 ，五秒后自动关闭
     */
    public void showProgressDialog() {
        // Replaces whatever dialog the field held before, so only the newest one can be closed
        // through dismissProgressDialog.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("请稍等");
        progressDialog.setMessage("努力加载中....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // A background thread closes the dialog about 5000 ms after it is shown, so the page needs
        // no second call for the normal case.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally so the dismiss also runs if the sleep is interrupted; it
                    // reads the field at that moment, so if a newer dialog was shown in the
                    // meantime, the newer one is closed.
                    progressDialog.dismiss();
                }
            }
        }).start();

    }

    /**
     * 关闭加载进度条
     */
    public void dismissProgressDialog() {
        // The field is null only before the first showProgressDialog, and then a toast is shown
        // instead; after that, calling this dismisses the last dialog even if it is already
        // closed.
        if (progressDialog == null) {
            Toast.makeText(context, "ProgressDialog并未开启，无法使用该方法", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.dismiss();
        }

    }

    /**
     * 调用设备震动功能
     * <p>
     * <uses-permission android:name="android.permission.VIBRATE"/> //震动权限
     *
     * @param time：震动时间（单位：毫秒）
     */
    public void openVibrator(int time) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // time is the vibration length in milliseconds.
        vib.vibrate(time);
    }

    /**
     * 拨打电话功能
     *
     * @param number：电话号码
     */
    public void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 发短信功能
     *
     * @param msg：短信内容
     */
    public void sendMsg(String msg) {
        // A bare "smsto:" gives no recipient, so the messaging app opens with the text from
        // sms_body and the user picks who to send it to.
        Uri smsToUri = Uri.parse("smsto:");
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        mIntent.putExtra("sms_body", msg);
        context.startActivity(mIntent);
    }

    /**
     * 直接发短信功能
     * 需要权限  <uses-permission android:name="android.permission.SEND_SMS"/>
     *
     * @param phonenum：电话号码
     * @param msg：短信内容
     */
    public void sendSMS(String phonenum, String msg) {
        // Sends with no UI. divideMessage splits text that is too long for one SMS into parts, and
        // the null sent and delivery intents mean no status comes back.
        SmsManager smsManager = SmsManager.getDefault();
        // 拆分短信为多条
        ArrayList<String> msgList = smsManager.divideMessage(msg);

        smsManager.sendMultipartTextMessage(phonenum, null, msgList, null, null);

    }

    /***
     * 获取联系人
     *
     * android.permission.READ_CONTACTS
     */
    public void getContacts() {
        // CONTACT_ID is queried, but only column 0 (name) and column 1 (number) are read into the
        // JSON.
        final String[] PHONES_PROJECTION = new String[]{
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Data.CONTACT_ID};
        //得到ContentResolver对象
        ContentResolver resolver = context.getContentResolver();
        // The query is on phone rows, so a contact with two numbers gives two entries with the
        // same name.
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);

        // If the query returns null, nothing is sent to the page, and returnContactsInfo is never
        // called.
        if (phoneCursor != null) {
            JSONArray jsonArray = new JSONArray();
            while (phoneCursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                //姓名
                try {
                    jsonObject.put("name", phoneCursor.getString(0));
                    //电话号码
                    jsonObject.put("number", phoneCursor.getString(1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);

            }
            phoneCursor.close();
            // The JSON text of the array goes into the call as a literal argument, e.g.
            // returnContactsInfo([{"name":"A","number":"1"}]); with no contacts the call is
            // returnContactsInfo([]).
            final String js = "javascript:returnContactsInfo(" + String.valueOf(jsonArray) + ")";
            // loadUrl runs through post so it happens on the WebView's own thread, because bridge
            // calls from JavaScript can arrive on another thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(js);
                }
            });
        }
    }

    /**
     * 分享功能
     *
     * @param msgTitle 消息标题
     * @param msgText  消息内容
     * @param imgPath  图片路径，不分享图片则传null
     */
    public void share(String msgTitle, String msgText, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty path shares plain text. A path that is not an existing file sets no type
        // and attaches no image.
        if (imgPath == null || imgPath.equals("")) {
            intent.setType("text/plain"); // 纯文本
        } else {
            File f = new File(imgPath);
            if (f != null && f.exists() && f.isFile()) {
                intent.setType("image/jpg");
                // The image is attached as a file: URI in EXTRA_STREAM, and the MIME type is
                // always "image/jpg", whatever the file's real format.
                Uri u = Uri.fromFile(f);
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser lets the user pick the target app; title and text are attached in every
        // case.
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 打开摄像头
     * open camera
     */
    public void openCamera() {
        // The result goes to the Activity's onActivityResult with request code 1; no output URI is
        // set, so where the photo ends up is left to the camera app.
        Intent i = new Intent("android.media.action.IMAGE_CAPTURE"); // 照相
        ((Activity) context).startActivityForResult(i, 1);
    }

    /**
     * produce cropping picture
     * 从相册选照片，然后剪裁，json回调
     */
    public void cropPicFromAlbum(int cropWidth, int cropHight, int outPutSize) {
        // The file name is the current thread's CPU time in milliseconds, inside the JSSDK_Demo
        // folder under Utils.getSDPath(); this method does not create the folder.
        String folderName = "JSSDK_Demo";
        String SDPATH = Utils.getSDPath();
        File file = new File(SDPATH + "/" + folderName + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // "crop", the aspect and output extras ask the picker to crop the chosen image; the result
        // comes back with request code 2.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra("output", Uri.fromFile(file));
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", true);
        intent.putExtra("aspectX", cropWidth); // 裁剪框比例
        intent.putExtra("aspectY", cropHight);
        intent.putExtra("outputX", outPutSize); // 输出图片大小
        // The output height keeps the crop ratio: cropWidth 4, cropHight 3 and outPutSize 400 give
        // 400 × 300. Integer division truncates, and a cropWidth of 0 throws ArithmeticException.
        intent.putExtra("outputY", outPutSize * cropHight / cropWidth); // 输出图片大小

        ((Activity) context).startActivityForResult(intent, 2);
    }

    public void selectImage(boolean isCrop, int callId) {
        // Single-select mode with a limit of 1; callId is passed to the selector unchanged.
        ImageSelectorActivity2.start((Activity) context, 1, SelectMode.SINGLE, true, true, isCrop, callId);
    }

    /**
     * 多选图片
     */
    public void selectImages(int maxSelectNum, int callId) {
        // Values outside 0..10 fall back to 5, e.g. 12 becomes 5 and -1 becomes 5; 0 and 10 pass
        // through as given.
        if (maxSelectNum < 0 || maxSelectNum > 10) {
            maxSelectNum = 5;
        }
        ImageSelectorActivity2.start((Activity) context, maxSelectNum, SelectMode.MULTIPLE, false, true, false, callId);
    }

    public void checkGPS() {
        // Shows a toast when GPS is already on; otherwise shows a prompt that cannot be dismissed
        // by tapping outside it.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        //判断GPS模块是否开启，如果没有则提示开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("GPS尚未开启，是否前去开启？");
            // The positive button is the one that declines and only closes the prompt; the
            // negative button opens the settings.
            builder.setPositiveButton("不要", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The settings screen is started with request code 0, and nothing here checks
                    // GPS again once it returns.
                    dialog.dismiss();
                    //转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ((Activity) context).startActivityForResult(intent, 0); //设置完成后返回到原来的界面
                }
            });
            builder.setCancelable(false);
            builder.show();
        } else {
            Toast.makeText(context, "GPS已开启。", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取GPS坐标
     */
    public void getLocationForGPS() {
        //1. 获取 LocationManager 实例对象
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启，如果没有则提示开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With GPS off this shows the same prompt as checkGPS and returns without calling
            // jsCallback, so the page gets no location result.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("GPS尚未开启，是否前去开启？");
            builder.setPositiveButton("不要", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ((Activity) context).startActivityForResult(intent, 0); //设置完成后返回到原来的界面
                }
            });
            builder.setCancelable(false);
            builder.show();
        } else {
            Toast.makeText(context, "GPS已开启。", Toast.LENGTH_SHORT).show();
            //2. 获取 Location Provider
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE); //设置定位精准度
            criteria.setAltitudeRequired(false);//设置不需要获取海拔方向数据
            criteria.setBearingRequired(false); //设置不需要获取方位数据
            criteria.setCostAllowed(true); //设置允许产生资费
            criteria.setPowerRequirement(Criteria.POWER_LOW); //要求低耗电
            // enabledOnly is true, so only enabled providers count; the chosen name is used both
            // for the last known location and for the updates.
            String provider = locationManager.getBestProvider(criteria, true);
            // A permission request happens only when both fine and coarse are denied; if either
            // one is granted, the code goes on to read the location.
            if (ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale is false both before the first request and
                // after the user chose not to be asked again, so this toast can appear in either
                // case.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(((Activity) context), "android.permission.ACCESS_FINE_LOCATION")) {
                    Toast.makeText(context, "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
                }
                // Puts this call's callback on the JSBridge singleton before the permission
                // request, because this call sends no location result itself.
                JSBridge.getInstance().setBridgeJSCallback(jsCallback);//重置JSBridge的回调
                ActivityCompat.requestPermissions(((Activity) context), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, Constants.LOCATION_PERMISSION_CODE);
                // Returning here means no location is read and no listener is registered until the
                // page calls this method again.
                return;
            } else {
                //3. 获取上次的位置,一般第一次运行,此值为null
                Location location = locationManager.getLastKnownLocation(provider);
                // The reply is either {"flag":1,"locationInfo":{"latitude":…,"longitude":…}} or
                // {"flag":0,"msg":…}. After either reply a GPSListener is registered with a
                // minimum time of 100000 ms and a minimum distance of 500.
                JSONObject jsonResult = new JSONObject();
                if (location != null) {
                    double Latitude = location.getLatitude(); //纬度
                    double Longitude = location.getLongitude(); //经度

                    try {
                        JSONObject locationInfo = new JSONObject();
                        locationInfo.put("latitude", Latitude);
                        locationInfo.put("longitude", Longitude);
                        jsonResult.put("flag", 1);
                        jsonResult.put("locationInfo", locationInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "维度：" + Latitude + "\n经度：" + Longitude);
                    // setResult must come before loadJS, because loadJS sends whatever result the
                    // callback holds at that moment.
                    jsCallback.setResult(jsonResult);
                    jsCallback.loadJS();
                } else {
                    try {
                        jsonResult.put("flag", 0);
                        jsonResult.put("msg", "无法获取位置信息");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "无法获取位置信息");
                    jsCallback.setResult(jsonResult);
                    jsCallback.loadJS();
                }
                //4. 监视地理位置变化,第二个和第三个参数分别为更新的最短时间minTime和最短距离minDistace
                locationManager.requestLocationUpdates(provider, 100000, 500, new GPSListener());
            }

        }
    }

    /***
     * 打开百度地图App
     */

    public void openBDMap(String lat, String lng, String coord_type) {
        Intent intent;
        try {
            // lat, lng and coord_type are URL-encoded into an intent: URI whose package and scheme
            // pick the target map app.
            String url = "intent://map/geocoder?location=" + Uri.encode(lat) + "," + Uri.encode(lng) + "&coord_type=" + Uri.encode(coord_type) +
                    "&src=示例公司|示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            // Intent.getIntent parses the intent: string; a URISyntaxException is only printed,
            // and no activity is started.
            intent = Intent.getIntent(url);
            context.startActivity(intent); //启动调用
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void share() {
        final Dialog mBottomSheetDialog;
        // Inflates R.layout.bottom_sheet into a dialog with R.style.MaterialDialogSheet, stretched
        // to full width and placed at the bottom.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        mBottomSheetDialog = new Dialog(context, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        // 设置点击事件
        // 微信朋友圈分享
        view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "朋友圈分享", Toast.LENGTH_SHORT).show();
                mBottomSheetDialog.dismiss();
                Share.getShare(context).shareToWeixinWithUrl("https://open.weixin.qq.com/","微信分享","测试");
            }
        });

        // 分享到QQ空间
        view.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "QQ空间分享", Toast.LENGTH_SHORT).show();
                mBottomSheetDialog.dismiss();
                Share.getShare(context).shareToQzone();
            }
        });

        // 分享到微博
        view.findViewById(R.id.share_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "微博分享", Toast.LENGTH_SHORT).show();
                mBottomSheetDialog.dismiss();
                Share.getShare(context).shareToWeibo("测试"+System.currentTimeMillis());
            }
        });

        //短信
        view.findViewById(R.id.msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "短信", Toast.LENGTH_SHORT).show();
                mBottomSheetDialog.dismiss();
                Share.getShare(context).shaerToSMS("测试");
            }
        });
    }

    /**
     * 使用SharePredferenc 保存数据及其过期时间
     * <p>
     * SharedPreferences.Editor putLong(String key, long value);
     * SharedPreferences.Editor putInt(String key, int value）
     * SharedPreferences.Editor putString(String key, String value)
     * SharedPreferences.Editor putFloat(String key, float value)
     * SharedPreferences.Editor putBoolean(String key, boolean value)
     */
    public Boolean setSharedPreferences(String key, String value, String expiryDate) {
        // The value and its "-ExpiryDate" entry are saved in one commit. expiryDate must use the
        // "yyyy-MM-dd HH:mm:ss" format that getSharePredferenc parses; commit blocks and returns
        // whether the write succeeded.
        SharedPreferences sharedPreferences = context.getSharedPreferences("dept", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        String timeKey = key + "-ExpiryDate";
        editor.putString(timeKey, expiryDate);
        return editor.commit();
    }


    /**
     * 使用SharedPreferences 获取数据
     */
    public String getSharePredferenc(String key) {
        // Starts as "", which is what the method returns when the value is expired or its expiry
        // cannot be read.
        String value_final = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences("dept", Context.MODE_PRIVATE);
        String timeKey = key + "-ExpiryDate";
        String expiry_date = sharedPreferences.getString(timeKey, "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date expiryDate = null;
        Date currentDate = null;
        try {
            // A missing expiry entry gives "", and parsing it throws before currentDate is set, so
            // the method returns "" and leaves the stored value in place.
            expiryDate = sdf.parse(expiry_date);
            // The current time is formatted and parsed back, which cuts it to whole seconds to
            // match the stored expiry.
            currentDate = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (currentDate != null) {
            // before is strict, so a value whose expiry equals the current second already counts
            // as expired.
            if (currentDate.before(expiryDate)) {
                // 没有过期，返回保存的keyt的值
                value_final = sharedPreferences.getString(key, "");
            } else {
                // 已经过期，清除保存的keyt的值和声明周期key的值
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Both the value and its expiry entry are removed, so the next read finds no
                // expiry and returns "" without writing.
                editor.remove(key);
                editor.remove(key + "-ExpiryDate");
                editor.apply();
                value_final = "";
            }
        }
        return value_final;
    }

    /**
     * 清空SharedPreferenc 里面所有的数据
     */

    public void clearSharePredferenc() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("dept", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // Removes every entry in the "dept" file, values and expiry entries alike; apply writes to
        // disk in the background.
        editor.apply();
    }

    /**
     * 根据key，删除SharedPreferenc  指定的数据
     *
     * @param key：Key
     */
    public void clearValue(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("dept", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The expiry entry is removed together with the value, keeping the pair consistent;
        // removing a key that does not exist changes nothing.
        editor.remove(key);
        editor.remove(key + "-ExpiryDate");
        editor.apply();
    }
}
