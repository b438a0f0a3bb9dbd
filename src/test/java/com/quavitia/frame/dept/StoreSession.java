/*
 * Shared setup for UI tests of a logged-in supervisor at one store. The constructor starts a
 * BusinessServer with the given JSON, points api.root at it, resets the AppManager singleton's
 * update fields and login, and writes the preference keys the screens read. Static helpers launch
 * MainActivity from the manifest's launch intent, place fragments, fake a camera and pump the
 * Robolectric main looper until a condition holds. Each test builds a session, uses it and calls
 * stop, so the looper drains and api.root is cleared before the next test.
 */
package com.quavitia.frame.dept;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.BusinessServer;

/**
 * 测试用：服务器替身，加上一个已登录、正在某店巡店的督导（BaseFragment/BaseActivity 读的 SpUtils 键）。
 * 巡店检查、违约整改、周点检、任务消息、版本信息的测试共用。
 */
public class StoreSession {

    /**
     * Fixed store, visit, company and user values that the constructor writes into preferences,
     * for tests to compare against.
     */
    public static final String STORE_CODE = "S0101";
    public static final String STORE_NAME = "福田一店";
    public static final String VISIT_ID = "V20240501";
    public static final String COMPANY = "C01";
    public static final String USER = "1001";

    public final BusinessServer server;
    public final Context context;

    /**
     * data：接口代码 -> 信封（或路径 -> 内容）；门户导航栏没给时给一个空的
     */
    public StoreSession(JsonObject data) {
        // A missing portal nav entry is added as a success envelope holding an empty list, so
        // tests that do not care about it still have an entry.
        if (!data.has(NavAction.NAV_INFO)) {
            data.add(NavAction.NAV_INFO, envelope("[]"));
        }
        // The server gets the data only after the nav default is added; the caller's JsonObject is
        // changed in place.
        server = startServer(data.toString());
        context = RuntimeEnvironment.getApplication();
        // 也清掉前一个测试的版本信息
        AppManager manager = AppManager.getInstance();
        manager.newUpdateVersion = 0;
        manager.newUpdateUrl = null;
        manager.mandatoryUpgrade = 0;
        // login runs first because it calls clearPreferences; the keys below are written after it.
        login("{}").saveEmpNo(USER);
        SpUtils.putString(context, "login_emp", USER);
        SpUtils.putString(context, "UserName", "林晓雨");
        SpUtils.putString(context, "StoreCode", STORE_CODE);
        SpUtils.putString(context, "StoreName", STORE_NAME);
        SpUtils.putString(context, "VisitID", VISIT_ID);
        SpUtils.putString(context, "CompanyCode", COMPANY);
    }

    public void stop() {
        // ButterKnife 的防连点在主线程上重新打开；不跑完，下一个测试的点击会被吞掉
        idle();
        stopServer(server);
    }

    /**
     * 以 data（JSON 文本）起服务器替身，api.root 指向它
     */
    public static BusinessServer startServer(String data) {
        // api.root is a process-wide system property, so only one server's root is in effect at a
        // time.
        BusinessServer server = BusinessServer.start(data);
        System.setProperty("api.root", server.root());
        return server;
    }

    /**
     * 清掉 api.root，停服务器替身（可为 null）
     */
    public static void stopServer(BusinessServer server) {
        // api.root is cleared even when server is null.
        System.clearProperty("api.root");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * AppManager 是进程内单例：清掉前一个测试的登录和 token，再以 loginJson 登录
     */
    public static AppManager login(String loginJson) {
        AppManager manager = AppManager.getInstance();
        manager.clearPreferences();
        // The token and its expiry are reset directly, alongside clearPreferences.
        manager.mToken = "";
        manager.mTokenExpiresTime = 0;
        manager.saveLogin(true, loginJson);
        return manager;
    }

    /**
     * 按清单的启动 Intent 建好主页面（已登录：门户）
     */
    public static ActivityController<MainActivity> launchMainController() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // MainActivity is built directly with the launch intent and taken through create, start
        // and resume by setup().
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * 业务接口的成功信封；result 是 bean 的 JSON 文本
     */
    public static JsonElement envelope(String result) {
        JsonObject envelope = new JsonObject();
        // Code "0" with an empty Msg marks success, and result is parsed so Result holds JSON
        // rather than a string; e.g. envelope("[]") yields {"Code":"0","Msg":"","Result":[]}.
        envelope.addProperty("Code", "0");
        envelope.addProperty("Msg", "");
        envelope.add("Result", JsonParser.parseString(result));
        return envelope;
    }

    /**
     * 按清单的启动 Intent 启动主页面（已登录：门户）
     */
    public MainActivity launchMain() {
        MainActivity activity = launchMainController().get();
        // The condition is never true, so the main looper is run for the full 300 ms, letting work
        // posted during startup run.
        settle(() -> false, 300);
        return activity;
    }

    /**
     * 像程序那样把页面放进主页面的容器
     */
    public <F extends Fragment> F open(MainActivity activity, F fragment) {
        // idle runs whatever replaceFragment posted to the main looper before the fragment is
        // returned.
        activity.replaceFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * 有相机、有相机权限
     */
    public void cameraReady() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants CAMERA and registers an activity for ACTION_IMAGE_CAPTURE, so resolving that
        // intent finds a match; no real camera runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * 相机拍好：在它被告知的文件里写一张小图，把结果交回
     */
    public static void photoTaken(Activity activity) throws IOException {
        // Takes the next start-for-result recorded on the activity. It must be the capture intent
        // carrying EXTRA_OUTPUT, or output is null.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(output.getPath());
        // Parent folders are created in case the named path does not exist yet; four fixed bytes
        // are written as the file's contents.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // RESULT_OK is delivered with no data Intent, so the activity has only the file it named
        // to go on.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    /**
     * 跑完主线程上已有的消息
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 跑主线程消息，直到条件成立（最多 10 秒）
     */
    public static void settle(BooleanSupplier done) {
        settle(done, 10000);
    }

    /**
     * 跑主线程消息，直到条件成立（最多 millis 毫秒）
     */
    public static void settle(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before each pass, so no sleep happens if it already holds. A
        // timeout throws nothing, so callers must assert the outcome themselves.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption becomes an AssertionError, so the test fails and the method need
                // not declare InterruptedException.
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last pass posted, both when the condition became true and
        // when the deadline passed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
