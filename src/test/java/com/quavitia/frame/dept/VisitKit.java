/*
 * Builds the shared fixture for store-visit tests. Canned answers are collected in data through
 * answer and answerWhen, and start then hands them to the BusinessServer, stores the logged-in
 * supervisor's keys in SpUtils and grants location permissions. The order of calls matters: start
 * must come before launchMain, and launchMain before open, top, back or awaitCalls, because those
 * read server and main, which stay null until then. stop drains the main looper, posts an
 * IfShopBean(0) event, destroys the launched activity if there is one, and stops the server.
 */
package com.quavitia.frame.dept;

import static com.quavitia.frame.dept.StoreSession.idle;
import static com.quavitia.frame.dept.StoreSession.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.IfShopBean;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BusinessServer;

/**
 * 巡店测试共用：服务器替身的数据，已登录的督导（BaseFragment/BaseActivity 读的 SpUtils 键），
 * 按清单启动的主页面，用 replaceFragment 打开页面，等主线程，读出发出的 biz。
 */
public class VisitKit {

    /**
     * These identifiers are written into SpUtils by start, and tests compare outgoing requests
     * against them; for example, the coordinate test expects ShopCode to equal STORE.
     */
    public static final String STORE = "S0101";
    public static final String STORE_NAME = "福田一店";
    public static final String VISIT = "V3001";
    public static final String COMPANY = "C01";
    public static final String USER = "1001";

    /**
     * Maps each interface code either to one envelope or to an array of {when, answer} options. It
     * is serialized only once, in start, so answers added afterwards never reach the running
     * server.
     */
    public final JsonObject data = new JsonObject();
    public final Context context = RuntimeEnvironment.getApplication();
    /**
     * server is set by start; main and controller are set by launchMain.
     */
    public BusinessServer server;
    public MainActivity main;
    public ActivityController<MainActivity> controller;

    /**
     * Every kit answers NAV_INFO by default because launchMain waits for that call; calling answer
     * again with the same code replaces this empty array.
     */
    public VisitKit() {
        answer(NavAction.NAV_INFO, "[]");
    }

    /** 接口的成功信封，Result 是 bean 的 JSON */
    public VisitKit answer(String code, String result) {
        // JsonObject.add replaces any entry already under this code, including an option array
        // built by answerWhen.
        data.add(code, envelope(result));
        return this;
    }

    /** biz 的 key（可带点，如 ".OPT"）等于 value 时的回答，key 为 null 是其余情况；先加的先比 */
    public VisitKit answerWhen(String code, String key, String value, String result) {
        // An existing array is reused so that options accumulate. A plain envelope left by answer
        // is not an array, so it is dropped and a fresh array takes its place.
        JsonArray options = data.has(code) && data.get(code).isJsonArray() ? data.getAsJsonArray(code) : new JsonArray();
        JsonObject option = new JsonObject();
        if (key != null) {
            JsonObject when = new JsonObject();
            when.addProperty(key, value);
            option.add("when", when);
        }
        // The answer always goes into the option, with or without a condition; leaving out "when"
        // is how the catch-all case is written.
        option.add("answer", envelope(result));
        options.add(option);
        // Re-adding is needed when the array was just created; for an existing array it puts back
        // the same object.
        data.add(code, options);
        return this;
    }

    /**
     * Result is parsed, so it is embedded as nested JSON rather than as a quoted string, unlike
     * CaiTianTestKit.okQuoted.
     */
    private static JsonElement envelope(String result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", "0");
        envelope.addProperty("Msg", "");
        envelope.add("Result", JsonParser.parseString(result));
        return envelope;
    }

    /** 起服务器；登录，当前门店和巡店记在 SpUtils；手机在 (lat, lng) */
    public VisitKit start() {
        // data is turned into text here, so anything added with answer or answerWhen after this
        // line has no effect on this server.
        server = StoreSession.startServer(data.toString());
        StoreSession.login("{}").saveEmpNo(USER);
        SpUtils.putString(context, "login_emp", USER);
        SpUtils.putString(context, "UserName", "林晓雨");
        SpUtils.putString(context, "StoreCode", STORE);
        SpUtils.putString(context, "StoreName", STORE_NAME);
        SpUtils.putString(context, "VisitID", VISIT);
        SpUtils.putString(context, "CompanyCode", COMPANY);
        SpUtils.putString(context, "ShopGID", "9001");
        // Fine and coarse location are both granted, so the pages' location permission checks pass
        // without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return this;
    }

    /** 手机的 GPS 位置（百度定位替身报它） */
    public void location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current wall-clock time; setLastKnownLocation changes only
        // the shadow, not any live provider.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** 按清单的启动 Intent 启动主页面（已登录：门户） */
    public MainActivity launchMain() {
        controller = StoreSession.launchMainController();
        main = controller.get();
        // Returns only after the server has logged at least one NAV_INFO call, which is why the
        // constructor keeps a default answer registered.
        settle(() -> !server.calls(NavAction.NAV_INFO).isEmpty());
        return main;
    }

    /** 像程序那样把页面放进主页面的容器 */
    public <F extends Fragment> F open(F fragment) {
        // replaceFragment only queues the transaction; running idle afterwards lets top() see the
        // new page when this returns.
        main.replaceFragment(fragment);
        idle();
        return fragment;
    }

    /** 主页面容器里当前的页面 */
    public Fragment top() {
        // Returns null when the container holds no fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** 退回上一页（返回栈） */
    public void back() {
        // popBackStack is asynchronous, so idle runs it before top() is read again.
        main.getSupportFragmentManager().popBackStack();
        idle();
    }

    /** 等到接口被调用过 n 次 */
    public void awaitCalls(String code, int n) {
        // The count is cumulative since start, so n must include calls already made, such as those
        // during launchMain.
        settle(() -> server.calls(code).size() >= n);
    }

    /** 第 i 次调用的 biz；包在 "" 或 jsonRequest 下的字符串解开再读 */
    public JSONObject biz(String code, int i) throws JSONException {
        // Throws IndexOutOfBoundsException when fewer than i + 1 calls have been logged.
        JSONObject biz = new JSONObject(server.calls(code).get(i).biz);
        for (String wrapper : new String[]{"", "jsonRequest"}) {
            // Example: {"":"{\"A\":1}"} and {"jsonRequest":"{\"A\":1}"} both yield {"A":1};
            // {"A":1,"B":2} has two keys, and a single key holding a non-string value also fails
            // this test, so both come back unchanged.
            if (biz.length() == 1 && biz.opt(wrapper) instanceof String) {
                return new JSONObject(biz.getString(wrapper));
            }
        }
        return biz;
    }

    public void stop() {
        // 先跑完主线程上剩下的消息（ButterKnife 的防连点在这里复位）
        idle();
        // 应用退到后台（测试里另建的页面不走完生命周期，计数到不了 0）：单店巡店的计时停下
        EventBus.getDefault().post(new IfShopBean(0));
        // controller is null when launchMain was never called.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        StoreSession.stopServer(server);
    }

    /** 正显示着的、文字为 message 的提示框 */
    public static android.app.AlertDialog dialog(String message) {
        // Only android.app.AlertDialog instances that are still showing are compared; other dialog
        // classes, including the support-library AlertDialog, are skipped. The first exact text
        // match wins.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.AlertDialog && dialog.isShowing()) {
                CharSequence shown = shadowOf((android.app.AlertDialog) dialog).getMessage();
                if (shown != null && message.equals(shown.toString())) {
                    return (android.app.AlertDialog) dialog;
                }
            }
        }
        return null;
    }

    /** 在文字为 message 的提示框上点确认 */
    public static void confirm(String message) {
        android.app.AlertDialog dialog = dialog(message);
        // Fails with the expected text in the message instead of a NullPointerException on the
        // button lookup.
        if (dialog == null) {
            throw new AssertionError("no dialog: " + message);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs whatever the positive button's handler queued on the main thread.
        idle();
    }

    /** 跑主线程消息，也让时钟走一帧（ListView 这类在布局时才建行的控件要它） */
    public static void frame() {
        // Moves the paused main looper's clock forward 20 ms and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

}
