/*
 * Robolectric test of BaseAction.postAction running through the project's Volley to
 * BusinessServer, with callbacks on the main thread. The first test posts successfully, makes the
 * server reject tokens, sees the failure that resets expiry, and succeeds again with a newly
 * fetched token. The second test checks that a non-zero Code other than 10008 reports its Msg and
 * leaves the cached token in use. Both tests reset the singleton token in AppManager first.
 */
package com.quavitia.frame.dept.myj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.BusinessServer;
import server.Journal;

/**
 * BaseAction.postAction 经项目自己的 Volley（OkHttp 传输，主线程回调）到服务器替身：
 * 取 token 后调用接口并交回 Result；token 失效（Code 10008）时清掉 token 并报失败；
 * 其他非 0 的 Code 报 Msg。
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActionTest {

    /**
     * A service that answers Code 0 with a Result object.
     */
    private static final String SAVE_LOG = "OfficeApp.Service.AddXunDianBaoVisitLog";
    /**
     * A service that answers Code 30012 and its Msg.
     */
    private static final String NO_DATA = "StoreBusiness.Service.ShopVisit_GetDurationTime";

    private BusinessServer server;
    private Context context;

    @Before
    public void setUp() {
        server = BusinessServer.start("{"
                + "\"" + SAVE_LOG + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Saved\":1}},"
                + "\"" + NO_DATA + "\": {\"Code\":\"30012\",\"Msg\":\"没有数据\",\"Result\":\"\"}}");
        System.setProperty("api.root", server.root());
        context = RuntimeEnvironment.getApplication();
        // AppManager 是进程内单例，清掉前一个测试（另一个替身）的 token
        AppManager.getInstance().mToken = "";
        // Resetting expiry to 0 makes the first post of each test fetch a token.
        AppManager.getInstance().mTokenExpiresTime = 0;
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void staleTokenCode10008ClearsTokenAndReportsFailure() throws Exception {
        SpUtils.putString(context, "login_emp", "E1001");

        Outcome ok = post(SAVE_LOG, "{\"VisitID\":\"V1\"}");
        // onResponse receives Result as JSON text, not the whole envelope.
        assertEquals("{\"Saved\":1}", ok.response);
        // After the token is fetched, its expiry lies in the future.
        assertTrue(AppManager.getInstance().mTokenExpiresTime > System.currentTimeMillis());

        // The server now answers the old token with Code 10008.
        server.expireTokens();
        Outcome stale = post(SAVE_LOG, "{\"VisitID\":\"V2\"}");

        assertNull(stale.response);
        // On 10008 the caller gets this fixed text, not the server's Msg.
        assertEquals("连接失败，请重试！", stale.failure);
        // Expiry is reset to 0, so the next post fetches a token again.
        assertEquals(0, AppManager.getInstance().mTokenExpiresTime);

        // 下一次调用重新取 token 后成功
        Outcome again = post(SAVE_LOG, "{\"VisitID\":\"V3\"}");
        assertEquals("{\"Saved\":1}", again.response);
        // One token for the first two posts and a new one after the reset.
        assertEquals(2, tokenCalls());
        List<Journal.Entry> calls = server.calls(SAVE_LOG);
        // The rejected post is recorded too, so there are three calls.
        assertEquals(3, calls.size());
        assertEquals("{\"VisitID\":\"V1\"}", calls.get(0).biz);
        assertEquals("E1001", calls.get(0).params.get("sourceCode"));
        assertEquals("2", calls.get(0).params.get("sourceType"));
    }

    @Test
    public void otherNonZeroCodeReportsMsg() throws Exception {
        Outcome first = post(NO_DATA, "{}");
        // 第二次走已缓存 token 的分支
        Outcome second = post(NO_DATA, "{}");

        assertNull(first.response);
        assertEquals("没有数据", first.failure);
        assertNull(second.response);
        assertEquals("没有数据", second.failure);
        // Only the first post fetched a token; the second used the cache even though both failed.
        assertEquals(1, tokenCalls());
    }

    // ---- 以下为测试辅助 ----

    private int tokenCalls() {
        // Counts every journal entry whose path ends with ClientToken.
        int n = 0;
        for (Journal.Entry e : server.journal()) {
            if (e.path.endsWith("ClientToken")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Filled in on the main thread by the callbacks; finished is set in onFinish.
     */
    private static class Outcome {
        String response;
        String failure;
        boolean finished;
    }

    /** 调用 postAction，等到主线程上的 onFinish */
    private Outcome post(String serviceName, String biz) throws InterruptedException {
        final Outcome outcome = new Outcome();
        // Posts the request and records what the callbacks pass back into outcome.
        BaseAction.getInstance().postAction(context, serviceName, biz, new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                outcome.response = response;
            }

            @Override
            public void onFailure(String error) {
                outcome.failure = error;
            }

            @Override
            public void onFinish() {
                outcome.finished = true;
            }
        });
        // Waiting on onFinish rather than onResponse ends the wait on failures too.
        StoreSession.settle(() -> outcome.finished);
        // On failure, the message includes the journal so the requests actually made are visible.
        assertTrue("no answer for " + serviceName + "; journal " + server.journal(), outcome.finished);
        return outcome;
    }
}
