/*
 * Runs the coordinate-correction flow from end to end. A scan screen is started with the store's
 * old coordinates; the test returns a scanned code so the sign-in call leads to the map screen,
 * moves the map centre, then confirms. Finally it checks the StoreMod request, the toast, the map
 * closing and the single-visit page in MainActivity. VisitKit supplies the server, the login keys
 * and the main screen, and tearDown stops everything through kit.stop.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;
import com.quavitia.frame.dept.fragment.SingleShopVisitFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * 纠正门店坐标（V2）：扫码页扫码签到后打开地图，把地图中心移到门店的真实位置，确认后送出新坐标，回到单店巡店。
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

    private static final String STORE_MOD = "StoreBusiness.Service.ShopVisit_StoreMod";

    private VisitKit kit;

    @After
    public void tearDown() {
        kit.stop();
    }

    @Test
    public void movedMapCenterIsSentAsTheStoresNewPosition() throws Exception {
        // The sign-in answer carries a visit ID, and the StoreMod answer's message is the toast
        // text asserted at the end.
        kit = new VisitKit()
                .answer("StoreBusiness.Service.ShopVisit_Signin", "{\"IsError\":false,\"Message\":\"\",\"Data\":\"V9002\"}")
                .answer(STORE_MOD, "{\"IsError\":false,\"Message\":\"门店坐标已修改\"}")
                .start();
        kit.launchMain();
        // The coordinates are passed as strings; the map is expected to open centred on latitude
        // 22.54.
        Intent scanIntent = new Intent(kit.main, ShopScanActivity.class);
        scanIntent.putExtra("Address", "福田路1号");
        scanIntent.putExtra("StoreName", VisitKit.STORE_NAME);
        scanIntent.putExtra("MapLatitude", "22.54");
        scanIntent.putExtra("MapLongitude", "114.05");
        ShopScanActivity scan = Robolectric.buildActivity(ShopScanActivity.class, scanIntent).setup().get();
        // Clicking correct starts the scanner for a result; the test takes that request and
        // replies RESULT_OK with "QR-S0101" as the scanned text.
        scan.findViewById(R.id.btn_correct).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("result", "QR-S0101"));
        // 扫码页也记着它启动的扫码：等签到的回答打开地图
        StoreSession.settle(() -> shadowOf(scan).peekNextStartedActivity() != null
                && BaiduMapActivity.class.getName().equals(shadowOf(scan).peekNextStartedActivity().getComponent().getClassName()));
        // getNextStartedActivity takes the intent that settle only peeked at, so it is the map's
        // intent.
        Intent mapIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertTrue(mapIntent.getBooleanExtra("isChange", false));

        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, mapIntent).setup().get();
        MapView mapView = (MapView) map.findViewById(R.id.bmapView);
        // The map opens centred on the latitude from the scan intent, checked to within 1e-9.
        assertEquals(22.54, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        // 把地图中心拖到门店的真实位置
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(22.5461, 114.0552)).zoom(17f).build()));
        // Confirming the prompt sends StoreMod; settle then waits until MainActivity's container
        // holds the single-visit page again.
        map.findViewById(R.id.iv_select).performClick();
        VisitKit.confirm("是否修改该门店坐标?");
        StoreSession.settle(() -> kit.top() instanceof SingleShopVisitFragment);

        // The first StoreMod request must carry the moved centre, 22.5461 and 114.0552, not the
        // starting 22.54 and 114.05.
        JSONObject biz = kit.biz(STORE_MOD, 0);
        assertEquals(VisitKit.STORE, biz.getString("ShopCode"));
        assertEquals(22.5461, biz.getDouble("MapLatitude"), 1e-9);
        assertEquals(114.0552, biz.getDouble("MapLongitude"), 1e-9);
        assertTrue(ShadowToast.showedToast("门店坐标已修改"));
        assertTrue(map.isFinishing());
        assertTrue(kit.top() instanceof SingleShopVisitFragment);
    }
}
