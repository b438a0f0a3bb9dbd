/*
 * Tests MYJPlayerActivity, the store live-camera page. Each test first calls start with its own
 * BusinessServer entries and then open, and open launches the page with a shopCode extra. The
 * first test lists two cameras from DEVICE_INFO, taps the second one, and checks that the stream
 * URL returned by DEVICE_URL is played. The second test has the device query refused and checks
 * the toast and the empty state. tearDown relies on start having run, because it stops the server
 * that start created.
 */
package com.quavitia.frame.dept.activity.myjplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.app.AppManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.BusinessServer;

/**
 * 门店直播（H17）：按门店编码列出摄像头，点一个取直播地址并播放。
 */
@RunWith(RobolectricTestRunner.class)
public class MYJPlayerActivityTest {

    private BusinessServer server;

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void camerasOfShopAreListedAndChosenOneIsPlayed() throws Exception {
        // There are two devices, D1 and D2. The URL answer carries one channel, whose name and HLS
        // address must appear in the player.
        start("\"" + MYJPlayerActivity.DEVICE_INFO + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":["
                + " {\"sId\":\"D1\",\"sName\":\"收银台\",\"sOrgName\":\"东城店\"},"
                + " {\"sId\":\"D2\",\"sName\":\"面包柜\",\"sOrgName\":\"东城店\"}]}},"
                + "\"" + MYJPlayerActivity.DEVICE_URL + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":["
                + " {\"sChannelName\":\"面包柜-1\",\"hlsLiveOutUrl\":\"https://live.example/d2.m3u8\"}]}}");
        MYJPlayerActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.lv_devices);
        // Devices arrive asynchronously, so the test waits until the adapter holds both entries
        // before reading them.
        settle(() -> list.getCount() == 2);

        // The adapter items are the sName strings themselves, in server order.
        assertEquals("收银台", list.getAdapter().getItem(0));
        assertEquals("面包柜", list.getAdapter().getItem(1));
        // The request's jsonRequest field is nested as a JSON string, so it is parsed twice.
        // ShopCode must equal the shopCode extra set in open.
        JSONObject biz = new JSONObject(new JSONObject(server.calls(MYJPlayerActivity.DEVICE_INFO).get(0).biz).getString("jsonRequest"));
        assertEquals("S0101", biz.getString("ShopCode"));

        // Position 1 is the second device, D2, and the assertion below checks that its sId is sent
        // to DEVICE_URL.
        list.performItemClick(list, 1, 1);
        VideoView video = (VideoView) activity.findViewById(R.id.video_view);
        // The video URI is set only after the DEVICE_URL answer arrives, so the test waits for it
        // before asserting.
        settle(() -> shadowOf(video).getVideoURIString() != null);

        assertEquals("https://live.example/d2.m3u8", shadowOf(video).getVideoURIString());
        assertEquals("面包柜-1", ((TextView) activity.findViewById(R.id.tv_channel)).getText().toString());
        JSONObject urlBiz = new JSONObject(new JSONObject(server.calls(MYJPlayerActivity.DEVICE_URL).get(0).biz).getString("jsonRequest"));
        assertEquals("D2", urlBiz.getString("sId"));
    }

    @Test
    public void serverRefusalShowsMessageAndNoCameras() throws Exception {
        // IsError true with a Message is the refusal case: the page must toast that message, show
        // tv_empty and leave the list empty.
        start("\"" + MYJPlayerActivity.DEVICE_INFO + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":true,\"Message\":\"门店未接入监控\"}}");
        MYJPlayerActivity activity = open();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("门店未接入监控", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_devices)).getCount());
    }

    // ---- 以下为测试辅助 ----

    private void start(String entries) {
        // Wraps the given comma-separated entries in braces to form the server's configuration
        // object. It also resets the shared token fields, as each test's server is new.
        server = BusinessServer.start("{" + entries + "}");
        System.setProperty("api.root", server.root());
        AppManager.getInstance().mToken = "";
        AppManager.getInstance().mTokenExpiresTime = 0;
    }

    /** 像 JSHandler 那样带着 shopCode 打开 */
    private MYJPlayerActivity open() {
        // The extra is named shopCode, and its value S0101 is what the device query must send as
        // ShopCode.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, MYJPlayerActivity.class).putExtra("shopCode", "S0101");
        return Robolectric.buildActivity(MYJPlayerActivity.class, intent).setup().get();
    }

    /**
     * Checks the condition again after StoreSession.settle returns, and fails with "condition not
     * reached" if it is still false.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        StoreSession.settle(done);
        assertTrue("condition not reached", done.getAsBoolean());
    }
}
