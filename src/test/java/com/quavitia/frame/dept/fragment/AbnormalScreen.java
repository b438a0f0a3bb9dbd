/*
 * Shared fixture for the abnormal-handling page tests. It builds a reply table as JSON keyed by
 * interface code. open then starts the stub server from that table, logs in, stores store and
 * visit preferences, launches MainActivity and shows the page. Helpers read views, press save and
 * confirm, and parse the request bodies the server recorded. Replies must be set before open,
 * because open serialises the table at that moment. Every open must be followed by stop, which
 * idles the main thread, unregisters from EventBus, destroys the activity and stops the server.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.StoreSession.idle;
import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.UpdateErrorDataBean;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BusinessServer;

/**
 * 异常处理与配货退货单测试共用：服务器替身的数据、已登录的 MainActivity、
 * 用 replaceFragment 打开页面、等主线程、读出发出的 biz。
 */
public class AbnormalScreen {

    /**
     * open writes these values into preferences, and tests compare request fields against them.
     */
    public static final String STORE = "S0101";
    public static final String VISIT = "V2001";
    public static final String COMPANY = "C01";
    public static final String USER = "1001";
    public static final String SHOP_GID = "9001";

    /**
     * The abnormal list interface; every page's first call to it carries its CLS and page number.
     */
    public static final String LIST = "StoreBusiness.Service.AbnormalDtl_ByStore";
    public static final String SAVE = "StoreBusiness.Service.AbnormalDtl_DoSave";
    public static final String STOCK = "HDStoreApp.Service.BatchQueryInvs";
    public static final String IS_OLD_HAND = "StoreBusiness.Service.IsOldHand";
    public static final String ADD_OLD_HAND = "StoreBusiness.Service.AddOldHand";

    /**
     * Holds one envelope per interface code. A later answer for the same code replaces the earlier
     * one, which is how tests override the constructor's defaults.
     */
    private final JsonObject data = new JsonObject();
    public BusinessServer server;
    public MainActivity activity;
    private ActivityController<MainActivity> controller;
    /** 页面在 EventBus 上发出的 String 和 UpdateErrorDataBean */
    public final List<Object> events = new ArrayList<>();

    public AbnormalScreen() {
        // MainActivity needs the navigation list at start, so every test gets it.
        answer(NavAction.NAV_INFO, array(obj("Id", 1, "NavName", "首页", "NavUrl", "{{root}}/h5/home", "Sort", 1)));
        // 默认：老手（不出引导气泡），没有库存数据
        answer(IS_OLD_HAND, obj("IsError", false, "Data", true));
        answer(ADD_OLD_HAND, obj("IsError", false, "Data", 1));
        answerQuoted(STOCK, obj("IsError", false, "Data", obj("Rows", array())));
    }

    /** 接口的回答：Code 0，Result 为给的 JSON */
    public AbnormalScreen answer(String interfaceCode, JsonElement result) {
        // Wraps the raw JSON result in an envelope with Code "0" and an empty Msg.
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", "0");
        envelope.addProperty("Msg", "");
        envelope.add("Result", result);
        data.add(interfaceCode, envelope);
        return this;
    }

    /** APIFactory.mInterfaceCode 中的接口：Result 是带引号和转义符的字符串 */
    public AbnormalScreen answerQuoted(String interfaceCode, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", "0");
        envelope.addProperty("Msg", "");
        // Gson encodes the result's JSON text as a string literal, so Result arrives quoted and
        // escaped and the page must parse it a second time. For example, {"a":1} becomes
        // "{\"a\":1}".
        envelope.addProperty("Result", new Gson().toJson(result.toString()));
        data.add(interfaceCode, envelope);
        return this;
    }

    /** AbnormalDtl_ByStore 的一页 */
    public AbnormalScreen answerList(JsonObject... rows) {
        JsonArray list = array();
        for (JsonObject row : rows) {
            list.add(row);
        }
        // Total is the number of rows given, while HadExceptionTotal stays 1 whatever that number
        // is.
        return answer(LIST, obj("IsError", false, "Message", "",
                "Data", obj("Total", rows.length, "HadExceptionTotal", 1, "Rows", list)));
    }

    /** 第一页还带来左侧的两个分类 S1、S2 */
    public AbnormalScreen withSorts() {
        // answerList must be called first. Without the LIST entry, getAsJsonObject returns null
        // and this line throws a NullPointerException.
        data.getAsJsonObject(LIST).getAsJsonObject("Result").getAsJsonObject("Data").add("SortRows", array(
                obj("SortCode", "S1", "SortName", "乳品", "SortCount", 3), obj("SortCode", "S2", "SortName", "面包", "SortCount", 5)));
        return this;
    }

    /** 左侧列出分类；点第二个，按它的 SortCode 从第一页再取，回来后它仍然高亮 */
    public void filtersBySort(Fragment fragment) {
        final ListView sorts = (ListView) fragment.getView().findViewById(R.id.ListView);
        // The sorts arrive with the list reply, so the test waits until the adapter holds both.
        settle(() -> sorts.getAdapter().getCount() == 2);
        assertEquals(2, sorts.getAdapter().getCount());
        // Position 1 is the second sort, S2.
        sorts.performItemClick(null, 1, 1);
        // The second LIST call is the reload for the clicked sort.
        settle(() -> server.calls(LIST).size() == 2);
        // Draining the main thread lets the reply render before the highlight is read.
        idle();
        JsonObject asked = inner(server.calls(LIST).get(1).biz, "");
        assertEquals("S2", asked.get("SortCode").getAsString());
        // Choosing a sort restarts paging at page 1.
        assertEquals(1, asked.get("Page").getAsInt());
        View second = sorts.getAdapter().getView(1, null, sorts);
        assertEquals("面包", text(second, R.id.name));
        // A red count marks the selected sort after the reload.
        assertEquals(Color.RED, ((TextView) second.findViewById(R.id.number)).getCurrentTextColor());
    }

    /** 一条异常商品；extra 为更多的键值 */
    public static JsonObject row(String id, int gdgid, String code, String name, int status, Object... extra) {
        // Every row gets ALCQTY 6. The add calls below replace any default key that also appears
        // in extra.
        JsonObject row = obj("ID", id, "GDGID", gdgid, "CODE", code, "NAME", name, "Status", status, "ALCQTY", 6);
        // extra is read as alternating String keys and values, so it must have an even length.
        JsonObject more = obj(extra);
        for (String key : more.keySet()) {
            row.add(key, more.get(key));
        }
        return row;
    }

    /** 登录、存好门店与拜访，启动 MainActivity，用 replaceFragment 打开页面 */
    public <F extends Fragment> F open(F fragment) {
        // The server gets the table as it stands now; answers added after this line are not seen.
        server = StoreSession.startServer(data.toString());
        Context context = RuntimeEnvironment.getApplication();
        // Login and the preferences come before the activity is built, so they are in place when
        // MainActivity and the page are created.
        StoreSession.login("{}");
        SpUtils.putString(context, "StoreCode", STORE);
        SpUtils.putString(context, "VisitID", VISIT);
        SpUtils.putString(context, "CompanyCode", COMPANY);
        SpUtils.putString(context, "ShopGID", SHOP_GID);
        SpUtils.putString(context, "login_emp", USER);
        // Registering before the activity starts captures events posted while the page is opening.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.replaceFragment(fragment);
        // Runs pending main-thread work so the fragment's view exists for the check below.
        idle();
        assertTrue("page not shown", fragment.getView() != null);
        return fragment;
    }

    public void stop() {
        // 让 ButterKnife 的防连点复位（它是静态的，下一个测试的第一下点击不能被吞掉）
        idle();
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            // Takes the activity through pause, stop and destroy in lifecycle order.
            controller.pause().stop().destroy();
        }
        StoreSession.stopServer(server);
    }

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(UpdateErrorDataBean event) {
        events.add(event);
    }

    // ---- 屏幕上 ----

    /** 页面的列表，等到有 n 行 */
    public RecyclerView rows(Fragment fragment, final int n) {
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rlv);
        // Waits until the list shows exactly n children, which covers the list reply arriving
        // asynchronously.
        settle(() -> list.getChildCount() == n);
        return list;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 点保存，在确认框上点确认 */
    public void save(Fragment fragment) {
        // Save first opens a confirmation dialog; confirm presses its positive button.
        fragment.getView().findViewById(R.id.btn_save).performClick();
        confirm();
    }

    /** 什么都没勾就保存：页面给出 message，不发 AbnormalDtl_DoSave */
    public void saveRefused(Fragment fragment, String message) {
        save(fragment);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The server must have recorded no save call at all.
        assertTrue(server.calls(SAVE).isEmpty());
    }

    /** 保存，等到页面给出 message；返回发给 AbnormalDtl_DoSave 的内容 */
    public JsonObject saved(Fragment fragment, final String message) {
        save(fragment);
        // The save reply is asynchronous, so the test polls for the expected toast.
        settle(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Returns only the first SAVE call's body, so each test should save once.
        return inner(server.calls(SAVE).get(0).biz, "");
    }

    /** 在最新的提示框上点确认 */
    public static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails the test unless the latest dialog exists and is still showing.
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** 正显示的引导气泡（窗口里有“我知道了”的） */
    public static List<View> bubbles() {
        List<View> shown = new ArrayList<>();
        // Guide bubbles live in their own windows, so every window is scanned for a visible
        // tvContent2.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View button = window.findViewById(R.id.tvContent2);
            if (button != null && button.isShown()) {
                shown.add(button);
            }
        }
        return shown;
    }

    // ---- 发出的 biz ----

    /** 页面第一次取 AbnormalDtl_ByStore 时发出的查询 */
    public JsonObject listAsked() {
        // Reads the first LIST call, the one made when the page opened, not later reloads.
        return inner(server.calls(LIST).get(0).biz, "");
    }

    /** biz 中 key 下的对象；它是字符串时（嵌着一段 JSON）解开再读 */
    public static JsonObject inner(String biz, String key) {
        // The body is an object whose named key holds the request, either as a nested object or as
        // a string of JSON. A string is parsed again. The product lookup, for example, uses
        // jsonRequest.
        JsonElement value = JsonParser.parseString(biz).getAsJsonObject().get(key);
        if (value.isJsonPrimitive()) {
            value = JsonParser.parseString(value.getAsString());
        }
        return value.getAsJsonObject();
    }

    /**
     * For bodies whose fields sit at the top level, such as the old-hand record.
     */
    public static JsonObject parse(String biz) {
        return JsonParser.parseString(biz).getAsJsonObject();
    }

    // ---- 等主线程 ----

    // ---- JSON ----

    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        // Items are read in pairs. An odd count throws ArrayIndexOutOfBoundsException, and a key
        // that is not a String throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], json(keyValues[i + 1]));
        }
        return o;
    }

    public static JsonArray array(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(json(item));
        }
        return a;
    }

    private static JsonElement json(Object value) {
        // JsonElements pass through unchanged and anything else goes through Gson, so 101 becomes
        // a JSON number and "101" a JSON string.
        return value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value);
    }
}
