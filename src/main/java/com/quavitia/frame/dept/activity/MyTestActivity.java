/*
 * Activity that exercises sharing and device features. A bottom-sheet dialog and three buttons
 * route to the Share helper for WeChat, QQ Zone and Weibo; other buttons create a JS_SDK to pick
 * images or open a map, and one logs every sensor the device reports. A ShakeListener vibrates the
 * device on a shake; it is registered for the accelerometer in onResume and unregistered in
 * onPause, which relies on onResume having set mSensorManager. onActivityResult forwards results
 * to Share's SsoHandler so Weibo authorisation can complete. The class also has its own SDK-based
 * share methods for Weibo SSO with a status post, WeChat text and link, and QQ Zone, using the api
 * field created in onCreate.
 */
package com.quavitia.frame.dept.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.quavitia.frame.dept.JS_SDK;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.ShakeListener;
import com.quavitia.frame.dept.Share;
import com.quavitia.frame.dept.utils.Utils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class MyTestActivity extends AppCompatActivity {

    private static final String TAG = "MyTestActivity";
    private Button Qzone, Weibo, Weixin;
    private IWXAPI api;
    private ShakeListener shakeListener;
    private SensorManager mSensorManager;
    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_test);
        shakeListener = new ShakeListener(this);
        shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override public void onShake() {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Vibrates for 500 milliseconds on each detected shake.
                vibrator.vibrate(500);
            }
        });
        // The WeChat API object is created with signature checking on and registered under the
        // same app id. That registration must happen before sendReq in shareToWeixinWithText or
        // shareToWeixinWithUrl.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        findViewById(R.id.Share).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A new sheet is built on every click. Inflating with a null root ignores the
                // layout's own root parameters, so the window is then set to full width,
                // wrap-content height and bottom gravity to make it appear as a bottom sheet.
                final View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
                final Dialog mBottomSheetDialog = new Dialog(MyTestActivity.this, R.style.MaterialDialogSheet);
                mBottomSheetDialog.setContentView(view);
                mBottomSheetDialog.setCancelable(true);
                mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                mBottomSheetDialog.show();
                view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Toast.makeText(MyTestActivity.this, "朋友圈分享", Toast.LENGTH_SHORT).show();
                        // Each item dismisses the sheet before handing off to Share, so the dialog
                        // is not left open behind the share screen.
                        mBottomSheetDialog.dismiss();
                        Share.getShare(MyTestActivity.this)
                                .shareToWeixinWithUrl("https://www.baidu.com/", "微信分享", "测试");
                    }
                });
                view.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Toast.makeText(MyTestActivity.this, "QQ空间分享", Toast.LENGTH_SHORT).show();
                        mBottomSheetDialog.dismiss();
                        Share.getShare(MyTestActivity.this).shareToQzone();
                    }
                });
                view.findViewById(R.id.share_weibo).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Toast.makeText(MyTestActivity.this, "微博分享", Toast.LENGTH_SHORT).show();
                        mBottomSheetDialog.dismiss();
                        // The current time is appended so each status text differs from the
                        // previous one.
                        Share.getShare(MyTestActivity.this).shareToWeibo("测试--" + System.currentTimeMillis());
                    }
                });
                view.findViewById(R.id.msg).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Toast.makeText(MyTestActivity.this, "短信", Toast.LENGTH_SHORT).show();
                        // The message item only shows a toast and closes the sheet.
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });
        // findViewById is generic here, so the result is assigned to Button without a cast.
        Qzone = findViewById(R.id.Qzone);
        Qzone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Share.getShare(MyTestActivity.this).shareToQzone();
            }
        });
        Weibo = findViewById(R.id.Weibo);
        Weibo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Share.getShare(MyTestActivity.this).shareToWeibo("测试--" + System.currentTimeMillis());
            }
        });
        Weixin = findViewById(R.id.WeiXin);
        Weixin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Share.getShare(MyTestActivity.this)
                        .shareToWeixinWithUrl("https://www.baidu.com/", "微信分享", "测试");
            }
        });

        findViewById(R.id.getImg).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                JS_SDK js_sdk = new JS_SDK(MyTestActivity.this);
                // A fresh JS_SDK bound to this activity is created on every click; the same
                // pattern is used by the next two buttons.
                js_sdk.selectImage(true, 123);
            }
        });

        findViewById(R.id.getImgs).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                JS_SDK js_sdk = new JS_SDK(MyTestActivity.this);
                js_sdk.selectImages(7, 231);
            }
        });

        findViewById(R.id.openMap).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                JS_SDK js_sdk = new JS_SDK(MyTestActivity.this);
                js_sdk.openBDMap("23.031347", "113.751597", "bd09ll");
            }
        });

        findViewById(R.id.sensor).setOnClickListener(new View.OnClickListener() {
            // getStringType and getReportingMode need newer APIs. @TargetApi only silences lint
            // and adds no runtime version check.
            @TargetApi(21) @Override public void onClick(View v) {
                SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
                List<Sensor> sensorList = sensorManager.getSensorList(-1);//获取所有传感器信息
                Log.e(TAG, "传感器个数：" + sensorList.size());
                for (Sensor sensor : sensorList) {
                    String name = "传感器名字：" + sensor.getName() + "\n";
                    String ver = "传感器版本：" + sensor.getVersion() + "\n";
                    String ve = "传感器供应商：" + sensor.getVendor() + "\n";
                    String stringType = "传感器StringType：" + sensor.getStringType() + "\n";
                    String getPower = "传感器Power：" + sensor.getPower() + "\n";
                    String getReportingMode = "传感器ReportingMode：" + sensor.getReportingMode() + "\n";
                    // Each sensor's name, version, vendor, type string, power and reporting mode
                    // are logged as one multi-line entry at error level.
                    Log.e(TAG, name + ver + ve + stringType + getPower+getReportingMode);

                }
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        //检测震动
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // SENSOR_DELAY_NORMAL limits how often accelerometer readings reach the shake detector.
        mSensorManager.registerListener(shakeListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override protected void onPause() {
        super.onPause();
        // Unregistering while paused stops shake detection and sensor delivery until the next
        // onResume.
        mSensorManager.unregisterListener(shakeListener);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Weibo的", "requestCode--" + requestCode + "  resultCode--" + resultCode);
        // Only Share's handler receives the callback, and only when it is non-null; this class's
        // own mSsoHandler is not forwarded. Results with no handler are just logged.
        if (Share.getShare(MyTestActivity.this).getSsoHandler() != null) {
            Share.getShare(MyTestActivity.this).getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 微博SSO授权
     */
    public void shareToWeibo() {
        // Builds AuthInfo from the app key, the redirect URL and a comma-separated scope list,
        // keeps the SsoHandler in a field, and starts authorisation. AuthListener receives the
        // token bundle.
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        mSsoHandler.authorize(new AuthListener());
    }

    /**
     * Inner class so it can store mAccessToken and use the activity as the runner's context.
     */
    class AuthListener implements WeiboAuthListener {

        @Override public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);

            // The status post is sent before the validity check below. That check only chooses
            // what is logged.
            WeiboParameters params = new WeiboParameters("YOUR_WEIBO_APP_KEY");
            params.put("access_token", mAccessToken.getToken());
            params.put("status", "通过API发送微博-upload");
            AsyncWeiboRunner asyncWeiboRunner = new AsyncWeiboRunner(MyTestActivity.this);
            // Sends the status update as an asynchronous POST; the response body or the exception
            // message is logged.
            asyncWeiboRunner.requestAsync("https://api.weibo.com/2/statuses/update.json", params, "POST",
                    new RequestListener() {
                        @Override public void onComplete(String s) {
                            Log.e("ShareWeibo---", s);
                        }

                        @Override public void onWeiboException(WeiboException e) {
                            Log.e("ShareWeibo---", e.getMessage());
                        }
                    });

            if (mAccessToken.isSessionValid()) {
                Log.e("WeiboWeibo", "isSessionValid");
            } else {
                String code = values.getString("code", "");
                // the authorization code itself is not logged
                Log.e("WeiboWeibo", "code---" + (code.isEmpty() ? "" : "<received>"));
            }
        }

        @Override public void onCancel() {
        }

        @Override public void onWeiboException(WeiboException e) {
        }
    }

    /**
     * 分享文本到微信
     */
    public void shareToWeixinWithText(String context) {

        // Sends plain text to the WeChat timeline. The transaction id is "text" plus the current
        // milliseconds, which separates requests made at different times.
        WXTextObject textObj = new WXTextObject();
        textObj.text = context;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "description";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    /**
     * 分享链接到微信
     */
    public void shareToWeixinWithUrl(String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The link's thumbnail comes from a bundled drawable and is converted to bytes through
        // Utils.bmpToByteArray.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_qzone);
        msg.thumbData = Utils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is prefixed "webpage" to tell it apart from the text share's ids.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * QQ空间分享
     */
    public void shareToQzone() {
        // A Tencent instance is created on every call from the app id and application context. The
        // share goes out with a title, summary, target URL and a one-image list, and with a null
        // listener, so no share result is reported back.
        ArrayList<String> imgList = new ArrayList<String>();
        imgList.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");

        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "分享标题");
        params.putString("summary", "分享摘要");
        params.putString("targetUrl", "https://www.baidu.com/");
        params.putStringArrayList("imageUrl", imgList);
        mTencent.shareToQzone(MyTestActivity.this, params, null);
    }

}
