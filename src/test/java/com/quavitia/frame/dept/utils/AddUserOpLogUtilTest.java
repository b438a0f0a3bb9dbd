/*
 * Tests that AddUserOpLogUtil.addUserOpLog reaches the local server's op-log service with the
 * operation name and the employee number stored under login_emp. The test stores login_emp, calls
 * the utility once, then polls the server journal while idling the main looper until the log call
 * appears or 10 seconds pass.
 */
package com.quavitia.frame.dept.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.BusinessServer;
import server.Journal;

/**
 * 操作记录：AddUserOpLogUtil.addUserOpLog 经 UserAction / BaseAction（Volley）送到服务器的
 * JCFW.Service.InsertOfficeLogInfo，带着操作名称和操作人。
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserOpLogUtilTest {

    private static final String OP_LOG = "JCFW.Service.InsertOfficeLogInfo";

    private BusinessServer server;

    @Before
    public void setUp() {
        server = BusinessServer.start("{\"" + OP_LOG + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":\"\"}}");
        System.setProperty("api.root", server.root());
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void addUserOpLogReachesServerJournalWithOperationName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // OpUser is read from this preference, and the assertion at the end checks it.
        SpUtils.putString(context, "login_emp", "E1001");

        AddUserOpLogUtil.addUserOpLog(context, "巡店");

        // 先取 token，再调用接口：两次应答都在主线程分发
        List<Journal.Entry> calls = server.calls(OP_LOG);
        // calls is re-read every round, so the loop works whether server.calls returns a live list
        // or a copy.
        long end = System.currentTimeMillis() + 10000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            calls = server.calls(OP_LOG);
        }
        // The failure message includes the whole journal, so it shows which calls did arrive.
        assertFalse("no " + OP_LOG + " call in " + server.journal(), calls.isEmpty());

        // jsonData is JSON text inside biz, so it is parsed twice.
        JSONObject jsonData = new JSONObject(new JSONObject(calls.get(0).biz).getString("jsonData"));
        assertEquals("巡店", jsonData.getString("OpName"));
        assertEquals("E1001", jsonData.getString("OpUser"));
    }
}
