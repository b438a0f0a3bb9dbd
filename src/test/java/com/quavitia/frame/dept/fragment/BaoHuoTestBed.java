/*
 * Shared fixture for the ordering tests. ok, quoted and when collect stub answers per service code
 * into one JsonObject. start() hands that JSON to the stub server, logs in, writes the user,
 * store, company and visit to preferences, and launches MainActivity. stop() tears both down.
 * Answers must be registered before start(), because the data is serialized there. The static
 * helpers run the main looper until a condition holds and read the visible text from views.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import server.BusinessServer;

/**
 * 报货测试共用：服务器替身的数据、已登录并选好门店的 MainActivity、等主线程把网络结果做完、读屏上的字。
 */
public class BaoHuoTestBed {

    public static final String STORE = "S0101";
    public static final String COMPANY = "C01";
    public static final String USER = "1001";
    public static final String VISIT = "V20240601";

    /**
     * Maps each service code either to one envelope object or, after when(), to an array of {when,
     * answer} options.
     */
    private final JsonObject data = new JsonObject();
    public BusinessServer server;
    private ActivityController<MainActivity> controller;

    public BaoHuoTestBed() {
        // The navigation answer is always present, because start() waits for its first call before
        // returning.
        data.add(NavAction.NAV_INFO, JsonParser.parseString("{\"Code\":\"0\",\"Msg\":\"\",\"Result\":["
                + "{\"Id\":1,\"NavName\":\"首页\",\"NavUrl\":\"{{root}}/h5/home\",\"Sort\":1}]}"));
    }

    /** Result 为 JSON（对象/数组）的成功信封 */
    public BaoHuoTestBed ok(String code, String resultJson) {
        // Calling again with the same code replaces the earlier answer, since JsonObject.add
        // overwrites the key.
        data.add(code, envelope(resultJson, false));
        return this;
    }

    /** APIFactory.mInterfaceCode 里的接口：Result 是带引号、转义的字符串 */
    public BaoHuoTestBed quoted(String code, String resultJson) {
        data.add(code, envelope(resultJson, true));
        return this;
    }

    /** 按 biz 字段分别回答；whenJson 为 null 的一项是默认 */
    public BaoHuoTestBed when(String code, String whenJson, String resultJson) {
        // Appends to an existing option array, so successive calls build options in call order. An
        // object stored by ok() for the code is dropped. In the podium test this gives
        // [{when:{isSummary:"1"},answer}, {answer}].
        JsonArray options = data.has(code) && data.get(code).isJsonArray() ? data.getAsJsonArray(code) : new JsonArray();
        JsonObject option = new JsonObject();
        if (whenJson != null) {
            option.add("when", JsonParser.parseString(whenJson));
        }
        option.add("answer", envelope(resultJson, false));
        options.add(option);
        data.add(code, options);
        return this;
    }

    private static JsonObject envelope(String resultJson, boolean quoted) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", "0");
        o.addProperty("Msg", "");
        if (quoted) {
            // Gson turns the text into a quoted, escaped JSON string literal, so Result holds a
            // string rather than nested JSON.
            o.addProperty("Result", new Gson().toJson(resultJson));
        } else {
            // Result is nested as real JSON. Malformed resultJson throws here, while the fixture
            // is being built.
            o.add("Result", JsonParser.parseString(resultJson));
        }
        return o;
    }

    /** 起服务器，登录并选好门店，启动 MainActivity */
    public MainActivity start() {
        server = StoreSession.startServer(data.toString());
        Context context = RuntimeEnvironment.getApplication();
        // Request bodies are later checked against the employee number, store and company written
        // below.
        AppManager manager = StoreSession.login("{\"UserName\":\"林晓雨\"}");
        manager.saveEmpNo(USER);
        manager.setPosiName("督导");
        SpUtils.putString(context, "login_emp", USER);
        SpUtils.putString(context, "UserName", "林晓雨");
        SpUtils.putString(context, "StoreCode", STORE);
        SpUtils.putString(context, "CompanyCode", COMPANY);
        SpUtils.putString(context, "VisitID", VISIT);
        controller = StoreSession.launchMainController();
        MainActivity activity = controller.get();
        // Returns only after the server has seen the navigation call, so MainActivity has started
        // its own requests.
        settle(() -> !server.calls(NavAction.NAV_INFO).isEmpty());
        return activity;
    }

    /** 销毁页面（页面注销 EventBus），停服务器 */
    public void stop() {
        // The controller is null if start() never reached the launch. The server is still stopped
        // in that case.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        StoreSession.stopServer(server);
    }

    /** 像程序那样把页面放进 MainActivity 的容器 */
    public <F extends Fragment> F open(MainActivity activity, F fragment) {
        activity.replaceFragment(fragment);
        // Idling the main looper commits the fragment transaction, so the fragment's view exists
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    public static Fragment shown(MainActivity activity) {
        // Returns null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** 跑主线程消息，直到条件成立（最多 10 秒） */
    public static void settle(BooleanSupplier done) {
        StoreSession.settle(done);
        // StoreSession.settle can return on timeout. The recheck turns a timeout into a failed
        // assertion.
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /** 等 root 下看得见的字里有 wanted 的每一个（最多 10 秒） */
    public static void awaitTexts(final Supplier<View> root, final String... wanted) {
        try {
            // root is re-read on each poll because the view may not exist yet or may be replaced.
            // containsAll ignores order and counts.
            settle(() -> root.get() != null && texts(root.get()).containsAll(Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("wanted " + Arrays.toString(wanted) + " on screen: "
                    + (root.get() == null ? null : texts(root.get())));
        }
    }

    /** 等服务器收到 code 的第 n 次调用 */
    public void awaitCalls(String code, int n) {
        // Uses >= so that extra calls do not make the wait miss.
        settle(() -> server.calls(code).size() >= n);
    }

    /** 看得见的 TextView 的字，按布局顺序 */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree. The rest is walked depth-first in
        // child order.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses, so their text is collected too.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** 列表第 position 行（先滚到看得见） */
    public static View row(final ListView list, final int position) {
        // A ListView has children only for visible rows, so the child index is position minus the
        // first visible position. For example, position 12 with 8 first visible gives child 4.
        list.setSelection(position);
        settle(() -> list.getFirstVisiblePosition() <= position && list.getLastVisiblePosition() >= position);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    public static String text(View root, int id) {
        // Throws if the id is not under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
