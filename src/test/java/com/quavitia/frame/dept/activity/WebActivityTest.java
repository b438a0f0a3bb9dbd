/*
 * Runs WebActivity under Robolectric against a local BusinessServer that answers only the
 * operation-log action, with a success envelope. setUp points the api.root system property at that
 * server, resets the shared AppManager token fields and stores a login employee. tearDown undoes
 * the property and stops the server. The one test follows the page from its start call through to
 * the back button: request code, loaded URL, title taken from the WebChromeClient, the content of
 * the posted log, and finishing.
 */
package com.quavitia.frame.dept.activity;

import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.UserAction;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BusinessServer;

/**
 * 旧的网页页：打开给定的网址，标题显示网页的标题，记一次操作日志；返回键在没有历史时关掉页面。
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private BusinessServer server;

    @Before
    public void setUp() {
        // Only ADD_USER_OPLOG is configured, with Code "0", so the only server traffic the test
        // expects is the log call made when the page opens.
        server = BusinessServer.start("{\"" + UserAction.ADD_USER_OPLOG + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":\"\"}}");
        System.setProperty("api.root", server.root());
        // AppManager is a single shared instance, so its token and expiry are reset before each
        // test to keep values from other tests out.
        AppManager.getInstance().mToken = "";
        AppManager.getInstance().mTokenExpiresTime = 0;
        // The "1001" stored under login_emp is the value the posted log must later carry as
        // OpUser.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "login_emp", "1001");
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void opensGivenPage() throws Exception {
        String url = server.root() + "/h5/notice";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, url, 7);
        // WebActivity.start is expected to launch through startActivityForResult, so the host's
        // shadow records the intent together with request code 7.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, started.intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.web_newscontent);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // 网页报来标题
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "门店通知");
        assertEquals("门店通知", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The log is posted asynchronously, so settle waits until the server has recorded a call.
        // The biz body holds a jsonData field that is itself a JSON string, which is why it is
        // parsed twice.
        settle(() -> !server.calls(UserAction.ADD_USER_OPLOG).isEmpty());
        JSONObject log = new JSONObject(new JSONObject(server.calls(UserAction.ADD_USER_OPLOG).get(0).biz).getString("jsonData"));
        assertEquals("WebActivity", log.getString("OpName"));
        assertEquals("1001", log.getString("OpUser"));

        // With no page history, the back control finishes the activity instead of navigating back.
        activity.findViewById(R.id.fl_back).performClick();
        assertTrue(activity.isFinishing());
    }

}
