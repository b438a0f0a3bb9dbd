/*
 * Static helpers for the display stand tests, holding no state. start merges the navigation answer
 * into the caller's data, starts the stub server, logs in and stores the user, store and company,
 * then returns the server to the caller. launchMain must come after start. open, page and tab
 * reach the screens and their tabs, while settle, shown, replaceAfter and texts wait for and read
 * results.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BusinessServer;

/**
 * 堆头陈列测试共用：登录过的门店督导（工号 1001，门店 S0101，公司 C01），服务器替身，主页面，等主线程。
 */
public final class DuiTouScreens {

    public static final String USER = "1001";
    public static final String STORE = "S0101";
    public static final String COMPANY = "C01";

    private DuiTouScreens() {
    }

    /** 起服务器（加上门户导航栏的数据），api.root 指向它，清掉单例里的 token，写好登录信息 */
    public static BusinessServer start(String dataJson) {
        // dataJson must be a JSON object. A NAV_INFO entry in it is overwritten.
        JsonObject data = JsonParser.parseString(dataJson).getAsJsonObject();
        data.add(NavAction.NAV_INFO, JsonParser.parseString("{\"Code\":\"0\",\"Msg\":\"\",\"Result\":["
                + "{\"Id\":1,\"NavName\":\"首页\",\"NavUrl\":\"{{root}}/h5/home\",\"Sort\":1}]}"));
        BusinessServer server = StoreSession.startServer(data.toString());
        Context context = RuntimeEnvironment.getApplication();
        StoreSession.login("{}").saveEmpNo(USER);
        SpUtils.putString(context, "login_emp", USER);
        SpUtils.putString(context, "UserName", "林晓雨");
        SpUtils.putString(context, "StoreCode", STORE);
        SpUtils.putString(context, "CompanyCode", COMPANY);
        return server;
    }

    /** 按清单的启动 Intent 启动主页面（已登录：门户） */
    public static MainActivity launchMain() {
        return StoreSession.launchMainController().get();
    }

    /** 像程序那样把页面放进主页面的容器 */
    public static <T extends Fragment> T open(MainActivity activity, T fragment) {
        activity.replaceFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** 堆头陈列里第 index 个标签页的页面（FragmentPagerAdapter 按容器 id 和位置给的 tag） */
    public static Fragment page(ZDY_DuiTouChenLieFragment hub, int index) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". This
        // returns null for a page the adapter has not created yet.
        return hub.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.NoScrollViewPager + ":" + index);
    }

    /** 点堆头陈列的第 index 个标签 */
    public static void tab(ZDY_DuiTouChenLieFragment hub, int index) {
        // The TabLayout's first child is the strip that holds one view per tab. Clicking the
        // index-th view selects that tab, and idle applies the switch.
        TabLayout tabs = (TabLayout) hub.getView().findViewById(R.id.TableLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 跑主线程消息，直到条件成立（最多 10 秒） */
    public static void settle(String what, BooleanSupplier done) {
        // what only labels the timeout message.
        StoreSession.settle(done);
        assertTrue("timed out: " + what, done.getAsBoolean());
    }

    /** 正显示着的、最后打开的那类对话框；没有时为 null */
    public static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog back, so the most recently shown match that is still
        // showing wins. Dismissed dialogs are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** 换掉服务器上一个接口的数据：先等到 code 已被调用 calls 次、它的回答已送出 */
    public static void replaceAfter(BusinessServer server, String code, int calls, String json) {
        // Waits for the count, then sleeps and idles so the earlier call's answer is delivered and
        // handled. Only calls made after put see the new json.
        settle(code + " x" + calls, () -> server.calls(code).size() >= calls);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of continuing without the pause.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.put(code, json);
    }

    /** 列表各行里 id 为 textId 的文字 */
    public static List<String> texts(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        // Reads only the attached rows. Every row must contain a TextView with textId.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
