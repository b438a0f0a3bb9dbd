/*
 * Holds helpers for the bread-ordering page tests. start launches the BusinessServer and seeds the
 * store code, the employee and a cleared token. ok and okQuoted build response envelopes as text,
 * and tests join them into the JSON passed to start. inner and biz parse a logged request body,
 * either unwrapping the inner string or taking the body as it is.
 */
package com.quavitia.frame.dept.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;
import server.Journal;

/**
 * 彩田面包几个页面的测试共用：服务器替身的启动、回答信封、biz 的内层 JSON、等主线程。
 */
final class CaiTianTestKit {

    /**
     * Written into SpUtils by start; SHOP also appears in INFO, so the pages see the same store
     * either way.
     */
    static final String SHOP = "S0101";
    static final String USER = "E1001";
    /** JSHandler 给可视化页和搜索页的 extra "info" */
    static final String INFO = "{\"ShopCode\":\"" + SHOP + "\",\"CompanyCode\":\"C01\",\"GoodsCode\":\"G1001\"}";

    private CaiTianTestKit() {
    }

    /** 以 data 启动替身，app 指向它；门店、员工写进 SpUtils，清掉前一个测试的 token */
    static BusinessServer start(String data) {
        BusinessServer server = StoreSession.startServer(data);
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putString(context, "StoreCode", SHOP);
        SpUtils.putString(context, "login_emp", USER);
        // AppManager is a shared singleton, so the token and its expiry are reset to keep an
        // earlier test's token from being reused.
        AppManager.getInstance().mToken = "";
        AppManager.getInstance().mTokenExpiresTime = 0;
        return server;
    }

    /** 成功信封，Result 为 JSON 文本 */
    static String ok(String resultJson) {
        // resultJson is inserted unchecked; malformed text only fails once the server parses the
        // data.
        return "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":" + resultJson + "}";
    }

    /** APIFactory.mInterfaceCode 中的接口：Result 是带引号、转义的字符串 */
    static String okQuoted(String resultJson) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", "0");
        o.addProperty("Msg", "");
        // Gson turns the text into a quoted, escaped string literal. For example, {"a":1} becomes
        // "{\"a\":1}" including the outer quotes, and that literal is then stored as Result's
        // string value.
        o.addProperty("Result", new Gson().toJson(resultJson));
        return o.toString();
    }

    /** HDStoreApp 的 biz 是 {"":"<内层 JSON>"}：取出内层 */
    static JsonObject inner(Journal.Entry entry) {
        // Fails with a NullPointerException when the body has no "" key.
        String text = JsonParser.parseString(entry.biz).getAsJsonObject().get("").getAsString();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static JsonObject biz(Journal.Entry entry) {
        // Parses the body unchanged, for interfaces whose fields are not wrapped in an inner
        // string.
        return JsonParser.parseString(entry.biz).getAsJsonObject();
    }
}
