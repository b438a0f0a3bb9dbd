/*
 * Tests that OkHttpUtil.get follows api.root. A request to an outside host is answered by the
 * local server's /update.json route, and the query string survives the change of host. The
 * callback writes into final arrays because an anonymous class can only capture effectively final
 * locals. The test then polls the main looper until onFinish runs or 10 seconds pass.
 */
package com.quavitia.frame.dept.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;

/**
 * api.root：设置后 OkHttpUtil 的请求改发到该地址，路径和查询串不变。
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {

    private BusinessServer server;

    @Before
    public void setUp() {
        server = BusinessServer.start("{\"/update.json\": {\"js_version\": 3}}");
        System.setProperty("api.root", server.root());
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void getGoesToApiRootWithSamePathAndQuery() throws Exception {
        // Slot 0 holds the response body and slot 1 holds the error text.
        final String[] answer = new String[2];
        final boolean[] finished = new boolean[1];
        OkHttpUtil.getInstance().get("https://app.example/update.json?t=42", new HttpCallback() {
            @Override
            public void onResponse(String response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(String error) {
                answer[1] = error;
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!finished[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // finished is checked first, so a timeout fails here and not as a confusing null
        // comparison.
        assertTrue(finished[0]);
        assertNull(answer[1]);
        // The route in setUp has a space after the colon and the expected body has none, so this
        // compares the server's compact output.
        assertEquals("{\"js_version\":3}", answer[0]);
        // params holds the parsed query of the single recorded call, so "42" shows ?t=42 was
        // forwarded.
        assertEquals("42", server.journal().get(0).params.get("t"));
    }
}
