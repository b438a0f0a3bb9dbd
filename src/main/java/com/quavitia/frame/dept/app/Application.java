/*
 * Process entry point: onCreate records the static instance, then initializes the web view
 * manager, API factory, AppManager, crash reporting, file downloader, analytics and
 * activity-lifecycle tracking. Push setup is separate: initJpush starts the JPush SDK, caps the
 * kept notifications and registers a custom notification builder chosen by Android version. Alias
 * changes go through mHandler. Each setPushAlias posts either a prefixed employee alias or an
 * empty string, and handleMessage passes it to JPush with mAliasCallback. When the callback
 * reports a timeout, it reposts the same alias a minute later if the device is online.
 */
package com.quavitia.frame.dept.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.internet.APIFactory;
import com.quavitia.frame.dept.webkit.WebViewManage;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.Set;

public class Application extends android.app.Application {

    /**
     * Assigned in onCreate; code reading it earlier sees null.
     */
    public static Application application;

    public static Context getInstance() {
        if (application == null) {
            application = new Application();
        }
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below, so any code they reach through the static field finds
        // this instance.
        application = this;
        WebViewManage.init(this);
        APIFactory.getInstance().init(this);
        APIFactory.getInstance().setContext(this);
        // Runs after APIFactory is set up; the AppManager constructor also starts the OkHttp and
        // Volley helpers.
        AppManager.init(this);
        // The third argument is the debug flag, off here.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID",
                                    false); //腾讯bug捕获


        FileDownloader.setup(this);

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UtilsActivityLifecycleImpl.INSTANCE.init(this);
    }

    /**
     * 极光推送初始化
     */
    public void initJpush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        // Only the 5 most recent notifications are kept; older ones are removed as new ones
        // arrive.
        JPushInterface.setLatestNotificationNumber(this, 5);

        // A failure while building the custom layout is caught, so the SDK init above still
        // stands.
        try {
            setStyleCustom();
        } catch (Exception e) {

        }
    }


    /**
     * 自定义通知栏布局
     */

    private void setStyleCustom() {

        // API 21 and lower use one layout and newer versions the _android_5 layout; both are
        // registered as builder id 2, which pushes must name to get this style.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this,
                                                                                      R.layout.customer_notitfication_layout,
                                                                                      R.id.icon, R.id.title, R.id.text);
            builder.layoutIconDrawable = R.drawable.ic_launcher;
            builder.statusBarDrawable = R.drawable.ic_launcher;
            builder.developerArg0 = "developerArg2";
            JPushInterface.setPushNotificationBuilder(2, builder);
        } else {
            CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this,
                                                                                      R.layout.customer_notitfication_layout_android_5,
                                                                                      R.id.icon, R.id.title, R.id.text);
            builder.layoutIconDrawable = R.drawable.ic_launcher;
            builder.statusBarDrawable = R.drawable.ic_launcher;
            builder.developerArg0 = "developerArg2";
            JPushInterface.setPushNotificationBuilder(2, builder);
        }
    }


    // 设置别名
    public void setPushAlias(final String aliasStr) {
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(0, "MYJ_DEPT_USER_" + aliasStr));
    }

    // 清空别名
    public void setPushAlias() {
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(0, ""));
    }


    /**
     * Log tag shared by the alias callback.
     */
    private static final String TAG = "JPush";

    /**
     * Code 0 is logged as success; 6002 (logged as a timeout) is retried; any other code is only
     * logged as an error.
     */
    private TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";

                    Log.i(TAG, logs);

                    // A retry that times out again schedules another, so retries continue every
                    // minute while the network is up and stop once it is down.
                    if (Application.isConnected(Application.this)) {
                        // 1000 * 60 = 60000 ms; the alias JPush reported back is reposted through
                        // the handler.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(0, alias), 1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };


    /**
     * Built in a field initializer, so it binds to the looper of the thread constructing
     * Application and handles alias requests one at a time in posting order; the tag set is passed
     * as null.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 调用 JPush 接口来设置别名。
            JPushInterface.setAliasAndTags(Application.this, (String) msg.obj, null, mAliasCallback);
        }
    };

    /**
     * Returns true only when an active network exists and reports connected; with no active
     * network, getActiveNetworkInfo returns null and this returns false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

}
