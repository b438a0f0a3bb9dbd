/*
 * Checks the portal bridge calls that open native screens, print over Bluetooth or put fragments
 * over the portal, using Robolectric shadows. Most tests make one call, then read the next Intent
 * the portal started and check its target class and extras. The print test goes through two
 * dialogs, then reads the bytes written to the printer's socket. Fragment tests run
 * StoreSession.idle before checking which fragment sits in R.id.frameLayout and whether the
 * WebView or the frame is visible.
 */
package com.quavitia.frame.dept.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.BaoHuoSeekResultActivity;
import com.quavitia.frame.dept.activity.PatrolShophistoryRecordActivity;
import com.quavitia.frame.dept.activity.VisualActivity;
import com.quavitia.frame.dept.activity.WebViewActivity;
import com.quavitia.frame.dept.activity.myjplayer.MYJPlayerActivity;
import com.quavitia.frame.dept.fragment.ShopVisitErrorFragment;
import com.quavitia.frame.dept.fragment.ZDY_DuiTouChenLieFragment;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

/**
 * 门户页面打开的原生页面（H14、H16–H22）：应用内网页、蓝牙打印、门店直播、巡店记录、
 * 彩田可视化报货与搜索、门店异常总览、回到堆头陈列。
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeScreensTest {

    private H5Page page;
    private Application context;

    @Before
    public void setUp() {
        page = H5Page.openPortal("");
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        page.close();
    }

    @Test
    public void openWindowOpensPageInWebViewActivity() {
        page.call("openWindow", "{\"url\":\"" + page.server.root() + "/h5/task\"}");

        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The URL is built on the test server's root and comes back unchanged as the url extra of
        // WebViewActivity.
        assertEquals(page.server.root() + "/h5/task", started.getStringExtra("url"));
    }

    @Test
    public void receiptIsPrintedOnChosenPairedPrinter() throws Exception {
        // Bluetooth is set up only through shadows: the connect permission is granted, the adapter
        // is enabled and there is one bonded device with a name.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("小票打印机");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // storeCode carries spaces around S0101, and the receipt below shows "门店号:S0101", so they
        // are trimmed before printing.
        String info = "{\"storeCode\":\" S0101 \",\"orderCode\":\"PS0001\",\"orderTime\":\"2024-05-01 08:00\","
                + "\"disSumPrice\":120.5,\"disSumValue\":10,\"returnSumPrice\":0,\"returnSumValue\":0,"
                + "\"dateJson\":[{\"productCode\":\"1000422\",\"productName\":\"全麦吐司\",\"peiNum\":10,\"tuiNum\":0}]}";
        // Info must arrive as a JSON string inside the argument, so JSONObject.quote escapes the
        // whole info object.
        String params = "{\"Info\":" + JSONObject.quote(info) + "}";

        // 还没选打印机：先问，再列出已配对的设备
        page.call("bluetooth2Print", params);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设备未连接，查看设备是否连接?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreSession.idle();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Each list item is the device name, two spaces, then its address.
        assertEquals("小票打印机  00:11:22:33:44:55", shadowOf(choose).getItems()[0].toString());
        shadowOf(choose).clickOnItem(0);
        // Picking a device stores its address under the SpUtils key blueconnect; the second call
        // then goes straight to printing without the question.
        assertEquals("00:11:22:33:44:55", SpUtils.getString(context, "blueconnect", ""));

        page.call("bluetooth2Print", params);

        // settle is given the same toast condition that the next line asserts.
        StoreSession.settle(() -> "打印完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("打印完成", ShadowToast.getTextOfLatestToast());
        // The printed bytes are read from the output sink of the socket got for this device and
        // UUID, and decoded as GBK.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        String printed = new String(bytes, Charset.forName("GBK"));
        // Lines end with CRLF. The totals line takes disSumPrice 120.5 and disSumValue 10. The
        // product row is the name on one line, then the code, 配货 from peiNum and 退货 from tuiNum.
        assertTrue(printed, printed.contains("门店号:S0101\r\n订单号:PS0001\r\n"));
        assertTrue(printed, printed.contains("配货总金额:120.5 配货总数:10"));
        assertTrue(printed, printed.contains("全麦吐司\r\n1000422  配货: 10  退货: 0\r\n"));
    }

    @Test
    public void jump2LiveOpensStoreVideo() {
        page.call("jump2Live", "{\"info\":\"{\\\"ShopCode\\\":\\\"S0101\\\"}\"}");

        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(MYJPlayerActivity.class.getName(), started.getComponent().getClassName());
        // info is a JSON string, and only its ShopCode value reaches MYJPlayerActivity, as the
        // shopCode extra.
        assertEquals("S0101", started.getStringExtra("shopCode"));
    }

    @Test
    public void openCruiseRecordOpensPatrolHistory() {
        page.call("openCruiseRecord", "{}");

        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(PatrolShophistoryRecordActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void openCaiTianOpensVisualOrderingWithInfo() {
        page.call("openCaiTian", "{\"info\":\"{\\\"StoreCode\\\":\\\"S0101\\\"}\"}");

        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(VisualActivity.class.getName(), started.getComponent().getClassName());
        // The info string is passed on unchanged as the info extra, as unescaped JSON.
        assertEquals("{\"StoreCode\":\"S0101\"}", started.getStringExtra("info"));
    }

    @Test
    public void openCaiTianAdjustOpensProductSearchWithInfo() {
        page.call("openCaiTianAdjust", "{\"info\":\"{\\\"StoreCode\\\":\\\"S0101\\\"}\"}");

        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(BaoHuoSeekResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"StoreCode\":\"S0101\"}", started.getStringExtra("info"));
    }

    @Test
    public void gotoAbnormalCoversPortalWithStoreAbnormalOverview() {
        page.call("gotoAbnormal", "{\"info\":\"{\\\"ID\\\":\\\"V1\\\",\\\"StoreCode\\\":\\\"S0101\\\","
                + "\\\"CompanyCode\\\":\\\"C01\\\",\\\"StoreGID\\\":\\\"G1\\\"}\"}");
        // idle lets queued work finish so that the fragment is in place before the checks.
        StoreSession.idle();

        assertEquals(View.VISIBLE, page.activity.frameLayout.getVisibility());
        assertEquals(View.GONE, page.activity.mWebView.getVisibility());
        assertTrue(page.activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ShopVisitErrorFragment);
    }

    @Test
    public void duiTouPageClosesAndPortalShowsDuiTouHub() {
        // 网页盖住门户：门户像在 Android 上那样停下并保存状态
        page.controller.pause().saveInstanceState(new Bundle()).stop();
        // The page opened over the portal is a WebViewActivity on /h5/duitou; its bridge is called
        // through its own mWebView, not the portal's.
        Intent intent = new Intent(page.activity, WebViewActivity.class).putExtra("url", page.server.root() + "/h5/duitou");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        H5Page.call(web.mWebView, "jumpToDuiTouChenLie", "{\"isLook\":true}");
        assertTrue(web.isFinishing());
        // The portal comes back only after the covering page has finished, so the check below
        // passes only if the fragment is shown after restart and resume, not while the portal was
        // stopped with saved state.
        page.controller.restart().resume();
        StoreSession.idle();

        assertEquals(View.VISIBLE, page.activity.frameLayout.getVisibility());
        Fragment top = page.activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(top instanceof ZDY_DuiTouChenLieFragment);
        // The isLook flag from the call reaches the fragment as a boolean argument.
        assertTrue(top.getArguments().getBoolean("isLook"));
        // 返回回到门户
        page.activity.getSupportFragmentManager().popBackStack();
        StoreSession.idle();
        // Popping the fragment off the back stack shows the WebView again once queued work has
        // run.
        assertEquals(View.VISIBLE, page.activity.mWebView.getVisibility());
    }
}
