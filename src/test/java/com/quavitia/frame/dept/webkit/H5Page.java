/*
 * Shared helper for the H5 bridge tests. openPortal starts the server with a navigation bar whose
 * single entry points at {{root}}/h5/home, plus any extra routes. It then logs in as user 1001,
 * resets the EventBus default instance, launches MainActivity and waits until the WebView has
 * loaded that page. call sends a bridge message by invoking the WebChromeClient's onJsPrompt with
 * JSON that carries a new callback ID. answer polls the WebView's last loaded URL for the
 * javascript: call that returns the reply with that ID. close destroys the activity, which ends
 * its EventBus subscription, and stops the server.
 */
package com.quavitia.frame.dept.webkit;

import static com.quavitia.frame.dept.StoreSession.idle;
import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import server.BusinessServer;

/**
 * 区域 K 测试的共用部分：已登录的门户（MainActivity）、服务器替身，以及像门户页面那样
 * 用 prompt() 发桥消息、读回 bridge.handleFromNative 收到的回答。
 */
final class H5Page {

    /**
     * This employee number is saved as the logged-in user in openPortal.
     */
    static final String USER = "1001";

    /**
     * Static, so IDs keep rising across pages in the same process (cb_1, cb_2, ...) and an old
     * reply cannot match a new ID.
     */
    private static int sCallbackId;

    final BusinessServer server;
    final MainActivity activity;
    final WebView webView;
    final ActivityController<MainActivity> controller;

    private H5Page(BusinessServer server, ActivityController<MainActivity> controller) {
        this.server = server;
        this.controller = controller;
        this.activity = controller.get();
        // The WebView is read from the activity's mWebView field after launch.
        this.webView = activity.mWebView;
    }

    /**
     * 起服务器替身（导航栏数据加上 entries，entries 是 "\"代码\": 应答" 串，可为空），
     * 以已登录的工号 1001 按启动 Intent 打开 MainActivity，等门户加载首页
     */
    static H5Page openPortal(String entries) {
        // Each entry is appended after a comma, and an empty string adds nothing, so the text
        // stays valid JSON. The check at the end of openPortal shows that {{root}} becomes
        // server.root().
        BusinessServer server = StoreSession.startServer("{"
                + "\"" + NavAction.NAV_INFO + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":["
                + " {\"Id\":1,\"NavName\":\"首页\",\"NavUrl\":\"{{root}}/h5/home\",\"Sort\":1}]}"
                + (entries.isEmpty() ? "" : "," + entries) + "}");
        Context context = RuntimeEnvironment.getApplication();
        // login("{}") returns the AppManager. The employee number, password and position saved
        // next make the portal see a full login.
        AppManager manager = StoreSession.login("{}");
        manager.saveEmpNo(USER);
        manager.savePW("123456");
        manager.setPosiName("督导");
        SpUtils.putString(context, "login_emp", USER);
        SpUtils.putString(context, "UserName", "林晓雨");

        // This must run before launching, so the new activity registers on the fresh instance.
        freshEventBus();

        final H5Page page = new H5Page(server, StoreSession.launchMainController());
        // Waits for the load, then asserts again so that a timeout fails with the journal in the
        // message.
        settle(() -> (server.root() + "/h5/home").equals(shadowOf(page.webView).getLastLoadedUrl()));
        assertTrue("portal not loaded; journal " + server.journal(),
                (server.root() + "/h5/home").equals(shadowOf(page.webView).getLastLoadedUrl()));
        return page;
    }

    /** 关掉门户（它的 EventBus 订阅随之取消）和服务器替身 */
    void close() {
        // Walks the activity through pause, stop and destroy in lifecycle order.
        controller.pause().stop().destroy();
        StoreSession.stopServer(server);
    }

    /** 门户页面调原生：bridge 的消息经 prompt() 到 WebChromeClient；返回这次调用的回调 ID */
    String call(String func, String params) {
        return call(webView, func, params);
    }

    static String call(WebView webView, String func, String params) {
        // For example, the first call in a process gets "cb_1".
        String id = "cb_" + (++sCallbackId);
        // params is inserted as it stands, so it must already be JSON text such as "{}" or
        // "{\"a\":1}".
        String message = "{\"func\":\"" + func + "\",\"params\":" + params + ",\"__callback_id\":\"" + id + "\"}";
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        final boolean[] answered = new boolean[1];
        // The result's confirm listener sets answered. A true return together with a confirm shows
        // the bridge took the prompt.
        boolean handled = client.onJsPrompt(webView, webView.getUrl(), message, "",
                new JsPromptResult(result -> answered[0] = true));
        assertTrue("prompt not taken by the bridge", handled && answered[0]);
        // Runs the main-thread work the bridge posted while handling the message.
        idle();
        return id;
    }

    /** 等到页面收到这次调用的回答（最多 10 秒） */
    JSONObject answer(String id) {
        return answer(webView, id);
    }

    static JSONObject answer(final WebView webView, final String id) {
        // Waits for a matching reply, then reads it again for the assertion.
        settle(() -> answerOrNull(webView, id) != null);
        JSONObject answer = answerOrNull(webView, id);
        assertNotNull("no answer for " + id + "; last url " + shadowOf(webView).getLastLoadedUrl(), answer);
        return answer;
    }

    /** 最后一次送回页面的是这次调用的回答时返回它 */
    static JSONObject answerOrNull(WebView webView, String id) {
        String url = shadowOf(webView).getLastLoadedUrl();
        // Replies are delivered by loading a javascript: URL whose single argument is a JS string
        // literal holding the JSON reply.
        String prefix = "javascript:bridge.handleFromNative(";
        if (url == null || !url.startsWith(prefix)) {
            return null;
        }
        try {
            // Cuts off the prefix and the trailing ")". nextValue turns the quoted literal into
            // its text, for example "{\"__callback_id\":\"cb_1\"}" becomes
            // {"__callback_id":"cb_1"}, and that text is then parsed as an object.
            String json = (String) new JSONTokener(url.substring(prefix.length(), url.length() - 1)).nextValue();
            JSONObject answer = new JSONObject(json);
            // Only the last loaded URL is checked, so a reply followed by another load is not
            // found.
            return id.equals(answer.optString("__callback_id")) ? answer : null;
        } catch (Exception e) {
            throw new AssertionError("bad javascript url " + url, e);
        }
    }

    /**
     * EventBus 的默认实例在同一个沙箱里跨测试存在，别的测试留下（没有销毁）的 MainActivity 还在订阅；
     * 换一个新的默认实例，H5 发出的事件只到这次的门户
     */
    private static void freshEventBus() {
        try {
            // Clearing the private static field makes the next EventBus.getDefault() create a new
            // instance.
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test immediately.
            throw new AssertionError(e);
        }
    }

}
