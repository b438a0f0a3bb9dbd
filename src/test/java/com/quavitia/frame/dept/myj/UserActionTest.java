/*
 * Tests UserAction.loginAction against a local BusinessServer that is given two scripted login
 * answers. Each test goes through the login helper, which blocks until the callback's onFinish
 * runs and then returns the Outcome fields. The test then checks those fields, the login result
 * that AppManager stored, and the server's journal of received calls. tearDown clears api.root, so
 * a later test cannot reach this stopped server.
 */
package com.quavitia.frame.dept.myj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;
import server.Journal;

/**
 * UserAction.loginAction 经 BaseAction / Volley 到服务器替身的 JCFW.Service.OaLogin：
 * 成功时登录结果存入 AppManager 并交回第一条用户信息；被拒时报服务器的 msg。
 */
@RunWith(RobolectricTestRunner.class)
public class UserActionTest {

    /** SHA-1("123456") */
    private static final String PASSWORD_SHA1 = "7c823c1ddd340d38026b9262b73043c4591dd1b0";

    private BusinessServer server;
    private Context context;

    @Before
    public void setUp() {
        // The first answer has a when clause on parms.UserId and parms.Password, and the second
        // has none. A request that fails the first match, such as one with password "wrong", gets
        // the refusal: outer Code 0, inner code 0.
        server = BusinessServer.start("{\"" + UserAction.LOGIN_SERVICE + "\": ["
                + "{\"when\": {\"parms.UserId\": \"E1001\", \"parms.Password\": \"" + PASSWORD_SHA1 + "\"},"
                + " \"answer\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"code\":\"1\",\"msg\":\"登录成功\","
                + "  \"result\":[{\"UserName\":\"张三\",\"PosiName\":\"督导\"}]}}},"
                + "{\"answer\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"code\":\"0\",\"msg\":\"用户名或密码错误\",\"result\":\"\"}}}"
                + "]}");
        // api.root sends the app's requests to the local server instead of the hosts written in
        // the app.
        System.setProperty("api.root", server.root());
        context = RuntimeEnvironment.getApplication();
        // AppManager 是进程内单例，清掉前一个测试（另一个替身）的 token
        AppManager.getInstance().mToken = "";
        AppManager.getInstance().mTokenExpiresTime = 0;
        // Starting from an empty stored result lets the refused-login test assert that nothing was
        // written.
        AppManager.getInstance().saveLoginIFResult("");
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void loginStoresResultInAppManager() throws Exception {
        // The user ID has padding spaces. The later check that the server saw "E1001" shows that
        // loginAction trims it before sending, and the plain "123456" must arrive as its SHA-1 to
        // match the first rule.
        Outcome outcome = login(" E1001 ", "123456");

        assertNull(outcome.failure);
        assertEquals("张三", new JSONObject(outcome.response).getString("UserName"));
        // AppManager keeps the whole result array, while onResponse received only its first
        // element.
        JSONArray stored = new JSONArray(AppManager.getInstance().getLoginIFResult());
        assertEquals(1, stored.length());
        assertEquals("督导", stored.getJSONObject(0).getString("PosiName"));
        // 登录接口不带 sourceCode；密码以 SHA-1 发送
        Journal.Entry call = server.calls(UserAction.LOGIN_SERVICE).get(0);
        assertFalse(call.params.containsKey("sourceCode"));
        // parms arrives as JSON text inside the biz JSON, so it is parsed twice.
        JSONObject parms = new JSONObject(new JSONObject(call.biz).getString("parms"));
        assertEquals("E1001", parms.getString("UserId"));
        assertEquals(PASSWORD_SHA1, parms.getString("Password"));
    }

    @Test
    public void refusedLoginReportsServerMsg() throws Exception {
        Outcome outcome = login("E1001", "wrong");

        assertNull(outcome.response);
        assertEquals("用户名或密码错误", outcome.failure);
        // A refused login leaves the empty value set in setUp unchanged.
        assertEquals("", AppManager.getInstance().getLoginIFResult());
    }

    // ---- 以下为测试辅助 ----

    private static class Outcome {
        /**
         * Written from the callbacks. finished tells a timed-out call apart from an answer whose
         * response and failure are both null.
         */
        String response;
        String failure;
        boolean finished;
    }

    /**
     * Starts a real login with the given raw credentials, waits for onFinish and fails the test
     * with the journal if no answer came.
     */
    private Outcome login(String empNo, String password) throws InterruptedException {
        final Outcome outcome = new Outcome();
        UserAction.getInstance().loginAction(context, empNo, password, new VolleyHttpCallback(context) {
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
        // settle waits until onFinish has set the flag. The assertion below then reports a timeout
        // together with the journal text.
        StoreSession.settle(() -> outcome.finished);
        assertTrue("no answer; journal " + server.journal(), outcome.finished);
        return outcome;
    }
}
