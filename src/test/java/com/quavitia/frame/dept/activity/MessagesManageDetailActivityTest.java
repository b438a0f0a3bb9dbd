/*
 * Exercises the message detail page. The stub answers the read-subject service with content only
 * when MessageId is M1 and with an error otherwise, and accepts the add-log call. setUp also
 * resets the token fields, stores an employee number and user name in preferences, and registers
 * an EventBus subscriber that records string events. tearDown unregisters it before clearing
 * api.root and stopping the server. The tests check three things. An unread message is rendered,
 * logged as read and followed by a refresh event. A missing message shows the server's error. The
 * content WebView's prompt bridge reaches the scanner and returns its result.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.quavitia.frame.dept.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BusinessServer;

/**
 * 任务消息详情：消息内容（HTML）显示在自己的 WebView 里，未读的记为已读并让列表刷新；
 * 内容页经自己的桥调原生。
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesManageDetailActivityTest {

    private static final String READ_SUBJECT = "StoreBusiness.Service.MessageReadSubject";
    private static final String ADD_LOG = "StoreBusiness.Service.AddMessageLog";

    private BusinessServer server;
    /**
     * EventBus.getDefault() is shared across tests, so this per-test subscriber must be
     * unregistered in tearDown.
     */
    private final Refreshes refreshes = new Refreshes();

    @Before
    public void setUp() {
        server = BusinessServer.start("{"
                + "\"" + READ_SUBJECT + "\": [{\"when\": {\"jsonRequest.MessageId\": \"M1\"}, \"answer\":"
                + " {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":["
                + "  {\"Name\":\"端午备货通知\",\"ReleaseTime\":\"2024-06-01\",\"EndTime\":\"2024-06-08\",\"RoleName\":\"督导\","
                + "   \"MsgContent\":\"<p>请按计划备货</p>\"}]}}}},"
                + " {\"answer\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":true,\"Message\":\"消息不存在\"}}}],"
                + "\"" + ADD_LOG + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false}}"
                + "}");
        System.setProperty("api.root", server.root());
        AppManager.getInstance().mToken = "";
        AppManager.getInstance().mTokenExpiresTime = 0;
        Context context = RuntimeEnvironment.getApplication();
        // These preference values are what the add-log request must carry as AddUserId and
        // AddUserName.
        SpUtils.putString(context, "login_emp", "1001");
        SpUtils.putString(context, "UserName", "林晓雨");
        EventBus.getDefault().register(refreshes);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(refreshes);
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void unreadMessageIsShownAndMarkedRead() throws Exception {
        // IsRead 0 marks the message unread, so the page must both load its content and send the
        // add-log call.
        MessagesManageDetailActivity activity = open("M1", "0");
        // Waits for both the add-log call and the refresh event, since neither implies the other
        // has arrived.
        settle(() -> !server.calls(ADD_LOG).isEmpty() && !refreshes.events.isEmpty());

        assertEquals("端午备货通知", ((TextView) activity.findViewById(R.id.tv_Name)).getText().toString());
        assertEquals("2024-06-08", ((TextView) activity.findViewById(R.id.tv_EndTime)).getText().toString());
        WebView webView = (WebView) activity.findViewById(R.id.WebView);
        // The HTML body is loaded with loadDataWithBaseURL, and its data must equal MsgContent
        // unchanged.
        assertEquals("<p>请按计划备货</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // biz carries jsonRequest as a JSON string, so it is parsed twice.
        JSONObject read = new JSONObject(new JSONObject(server.calls(ADD_LOG).get(0).biz).getString("jsonRequest"));
        assertEquals("M1", read.getString("MessageId"));
        assertEquals("1001", read.getString("AddUserId"));
        assertEquals("林晓雨", read.getString("AddUserName"));
        assertEquals("刷新列表", refreshes.events.get(0));
    }

    @Test
    public void missingMessageShowsServerMessage() throws Exception {
        // M9 falls through to the error answer, and IsRead 1 means no add-log call is expected.
        open("M9", "1");
        settle(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast shows the server's Message with two leading spaces.
        assertEquals("  消息不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls(ADD_LOG).isEmpty());
    }

    @Test
    public void contentPageReachesNativeThroughItsOwnBridge() throws Exception {
        // IsRead 1 keeps the add-log path out so only the bridge is exercised.
        MessagesManageDetailActivity activity = open("M1", "1");
        WebView webView = (WebView) activity.findViewById(R.id.WebView);

        // The bridge reads a JSON prompt message: func names the native action and __callback_id
        // ties the reply to the caller.
        String message = "{\"func\":\"scan\",\"params\":{},\"__callback_id\":\"cb_msg\"}";
        // onJsPrompt is called directly on the registered chrome client, with a JsPromptResult
        // whose callback does nothing.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, null, message, "", new JsPromptResult(r -> { }));
        shadowOf(Looper.getMainLooper()).idle();

        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The result copies the capture intent's extras and adds result, so whatever the page put
        // on its request returns with the scan text QR-7.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtras(capture).putExtra("result", "QR-7"));
        shadowOf(Looper.getMainLooper()).idle();

        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:bridge.handleFromNative(";
        assertTrue(url, url.startsWith(prefix));
        // The reply is a javascript: URL calling bridge.handleFromNative with a JSON string
        // literal; JSONTokener unquotes that literal and the inner text is parsed as the answer.
        JSONObject answer = new JSONObject((String) new JSONTokener(url.substring(prefix.length(), url.length() - 1)).nextValue());
        assertEquals("cb_msg", answer.getString("__callback_id"));
        assertEquals("QR-7", answer.getJSONObject("__result").getString("resultStr"));
    }

    // ---- 以下为测试辅助 ----

    /** 收 EventBus 的字符串事件（消息列表等着 "刷新列表"） */
    public static class Refreshes {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            // Every string event posted on the default bus is kept in arrival order.
            events.add(event);
        }
    }

    /** 像消息列表那样带着 ID、IsRead 打开 */
    private MessagesManageDetailActivity open(String id, String isRead) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesManageDetailActivity.class)
                .putExtra("ID", id).putExtra("IsRead", isRead);
        // The activity is built and run through setup, so it has already started its content
        // request when returned.
        return Robolectric.buildActivity(MessagesManageDetailActivity.class, intent).setup().get();
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        StoreSession.settle(done);
        // The assertion turns a wait that ends without the condition into a clear failure before
        // the later checks run.
        assertTrue("condition not reached", done.getAsBoolean());
    }
}
