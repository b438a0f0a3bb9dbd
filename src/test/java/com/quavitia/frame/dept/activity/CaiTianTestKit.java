package com.quavitia.frame.dept.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.BusinessServer;
import server.Journal;

/**
 * 彩田面包几个页面的测试共用：服务器替身的启动、回答信封、biz 的内层 JSON、等主线程。
 */
final class CaiTianTestKit {

    static final String SHOP = "S0101";
    static final String USER = "E1001";
    /** JSHandler 给可视化页和搜索页的 extra "info" */
    static final String INFO = "{\"ShopCode\":\"" + SHOP + "\",\"CompanyCode\":\"C01\",\"GoodsCode\":\"G1001\"}";

    private CaiTianTestKit() {
    }

    /** 以 data 启动替身，app 指向它；门店、员工写进 SpUtils，清掉前一个测试的 token */
    static BusinessServer start(String data) {
        BusinessServer server = BusinessServer.start(data);
        System.setProperty("api.root", server.root());
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putString(context, "StoreCode", SHOP);
        SpUtils.putString(context, "login_emp", USER);
        AppManager.getInstance().mToken = "";
        AppManager.getInstance().mTokenExpiresTime = 0;
        return server;
    }

    static void stop(BusinessServer server) {
        System.clearProperty("api.root");
        server.stop();
    }

    /** 成功信封，Result 为 JSON 文本 */
    static String ok(String resultJson) {
        return "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":" + resultJson + "}";
    }

    /** APIFactory.mInterfaceCode 中的接口：Result 是带引号、转义的字符串 */
    static String okQuoted(String resultJson) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", "0");
        o.addProperty("Msg", "");
        o.addProperty("Result", new Gson().toJson(resultJson));
        return o.toString();
    }

    /** HDStoreApp 的 biz 是 {"":"<内层 JSON>"}：取出内层 */
    static JsonObject inner(Journal.Entry entry) {
        String text = JsonParser.parseString(entry.biz).getAsJsonObject().get("").getAsString();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static JsonObject biz(Journal.Entry entry) {
        return JsonParser.parseString(entry.biz).getAsJsonObject();
    }

    /** 跑主线程消息，直到条件成立（最多 10 秒） */
    static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
