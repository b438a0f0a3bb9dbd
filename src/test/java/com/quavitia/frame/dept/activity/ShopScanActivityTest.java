/*
 * Tests ShopScanActivity sign-in and sign-out through VisitKit, which answers service calls and
 * records the business JSON each call sends. MainActivity is launched first because a successful
 * sign-in replaces its fragment. The capture result is injected with receiveResult instead of
 * running the scanner. The tests check the request fields, what is stored afterwards, the
 * navigation, and that scanned text containing JSON quotes reaches the server unchanged in both
 * request formats.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;
import com.quavitia.frame.dept.fragment.SingleShopVisitFragment;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 扫码签到（V0，门店要扫码时）：门店列表带来门店的名称、地址、距离、坐标，扫到门店码后签到，进入单店巡店。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScanActivityTest {

    /**
     * These service names are the ones ShopScanActivity posts to, and they are the keys for
     * VisitKit's answers and recorded calls.
     */
    private static final String SIGN_IN = "StoreBusiness.Service.ShopVisit_Signin";
    private static final String SIGN_OUT = "StoreBusiness.Service.ShopVisit_SignOut";

    private VisitKit kit;

    @Before
    public void setUp() {
        // Sign-in is answered with success and Data "V9002", which the first test expects to be
        // stored as the VisitID.
        kit = new VisitKit()
                .answer(SIGN_IN, "{\"IsError\":false,\"Message\":\"签到成功\",\"Data\":\"V9002\"}")
                .start();
        // Main must be running because sign-in swaps its top fragment through
        // MainActivity.getInstance().
        kit.launchMain();
        // 门店列表定位到的位置
        BaseActivity.mLongitude = 114.05;
        BaseActivity.mLatitude = 22.54;
    }

    @After
    public void tearDown() {
        kit.stop();
    }

    @Test
    public void scannedStoreCodeSignsInAndOpensTheHub() throws Exception {
        // 门店列表“继续巡店”时带的参数（门店已记为当前门店）
        Intent intent = new Intent(kit.main, ShopScanActivity.class);
        // OPT 1 should reach the server as the string "1".
        intent.putExtra("OPT", 1);
        intent.putExtra("Address", "福田路1号");
        intent.putExtra("StoreName", VisitKit.STORE_NAME);
        intent.putExtra("Distance", 120.5);
        intent.putExtra("MapLatitude", "22.54");
        intent.putExtra("MapLongitude", "114.05");
        ShopScanActivity scan = Robolectric.buildActivity(ShopScanActivity.class, intent).setup().get();
        // The header shows the store code followed directly by the store name.
        assertEquals("S0101福田一店", ((TextView) scan.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("地址:福田路1号", ((TextView) scan.findViewById(R.id.tv_address)).getText().toString());

        scan.findViewById(R.id.btn_scan).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        // The scanned text is delivered as the "result" extra, the same way CaptureActivity would
        // return it.
        shadowOf(scan).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("result", "QR-S0101"));
        // The request runs asynchronously, so the test waits until the single-store visit is on
        // top before it checks anything.
        StoreSession.settle(() -> kit.top() instanceof SingleShopVisitFragment);

        // biz returns the business JSON of the first recorded sign-in call, already unwrapped from
        // its nested string.
        JSONObject biz = kit.biz(SIGN_IN, 0);
        assertEquals(VisitKit.STORE, biz.getString("ShopCode"));
        assertEquals("QR-S0101", biz.getString("QRCODE"));
        assertEquals("1", biz.getString("OPT"));
        assertTrue(kit.top() instanceof SingleShopVisitFragment);
        assertTrue(scan.isFinishing());
        assertEquals("V9002", SpUtils.getString(kit.context, "VisitID", ""));
        // 签到时的位置留给单店巡店上传
        assertEquals("114.05", SpUtils.getString(kit.context, "shoplongitude", ""));
    }

    @Test
    public void storeCodeWrittenAsJsonIsSentAsScanned() throws Exception {
        // Scanned text containing quotes must survive both escaping styles: the double-escaped
        // nested sign-in body and the single-escaped flat sign-out body.
        String code = "{\"shop\":\"S0101\"}";
        // An intent without CURRENTJUMP or scanItem puts the screen into sign-in mode.
        ShopScanActivity scan = Robolectric.buildActivity(ShopScanActivity.class, new Intent(kit.main, ShopScanActivity.class)).setup().get();
        scan.findViewById(R.id.btn_scan).performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
        kit.awaitCalls(SIGN_IN, 1);
        assertEquals(code, kit.biz(SIGN_IN, 0).getString("QRCODE"));

        // 签退（单店巡店退出时）也一样
        ShopScanActivity out = Robolectric.buildActivity(ShopScanActivity.class,
                new Intent(kit.main, ShopScanActivity.class).putExtra("CURRENTJUMP", "top")).setup().get();
        out.findViewById(R.id.btn_scan).performClick();
        shadowOf(out).receiveResult(shadowOf(out).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
        kit.awaitCalls(SIGN_OUT, 1);
        assertEquals(code, kit.biz(SIGN_OUT, 0).getString("QRCODE"));
    }
}
