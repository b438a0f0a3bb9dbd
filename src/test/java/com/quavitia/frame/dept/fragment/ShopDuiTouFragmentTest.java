/*
 * Tests the store list that leads to the display hub. A fake server from DuiTouScreens answers the
 * nearby-store query and the hub's summary, and setUp grants fine-location permission. One test
 * plants a last-known GPS location, checks that the query carries it and asks for the first page
 * of 20, then signs in at the second store and verifies the hub opens with that store saved in
 * preferences. The other test runs with no location and expects an error toast and no store query.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BusinessServer;

/**
 * D0 堆头门店列表：按设备报告的位置取附近门店（每页 20），签到保存门店并打开堆头陈列。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDuiTouFragmentTest {

    private static final String STORE_LIST = "StoreBusiness.Service.ShopVisit_StoreList";
    private static final String SUMMARY = "ShopApp.Service.GetDuiTouSummary";

    private BusinessServer server;
    private Context context;

    @Before
    public void setUp() {
        // The JSON maps each service to its full reply; the summary returns zero records, so the
        // hub opens empty after sign-in.
        server = DuiTouScreens.start("{"
                + "\"" + STORE_LIST + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Message\":\"\","
                + "  \"Data\":{\"Total\":2,\"Rows\":["
                + "   {\"CompanyCode\":\"C01\",\"GID\":11,\"StoreId\":\"S0101\",\"StoreName\":\"莲花店\",\"StoreAddress\":\"莲花路1号\",\"Distance\":0.3},"
                + "   {\"CompanyCode\":\"C02\",\"GID\":12,\"StoreId\":\"S0102\",\"StoreName\":\"梅林店\",\"StoreAddress\":\"梅林路8号\",\"Distance\":1.2}]}}},"
                + "\"" + SUMMARY + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"\",\"RecordCount\":0,\"Result\":[]}}"
                + "}");
        context = RuntimeEnvironment.getApplication();
        // Permission is granted before launch, so the fragment is allowed to read location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        StoreSession.stopServer(server);
    }

    @Test
    public void listsStoresNearTheReportedLocationAndSigningOpensTheHub() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(113.93);
        here.setLatitude(22.53);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The location is planted before the activity launches; the other test plants none, so
        // that test has no location available.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity activity = DuiTouScreens.launchMain();

        ShopDuiTouFragment fragment = DuiTouScreens.open(activity, ShopDuiTouFragment.newInstance());
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rlv);
        // The two rows appear in the server's order.
        DuiTouScreens.settle("store rows", () -> list.getChildCount() == 2);

        // Each row label is StoreId, a space, then StoreName.
        assertEquals(Arrays.asList("S0101 莲花店", "S0102 梅林店"), DuiTouScreens.texts(list, R.id.shopName));
        // The query is a JSON string stored under the empty key of the request body, so it is
        // parsed twice.
        JSONObject query = new JSONObject(new JSONObject(server.calls(STORE_LIST).get(0).biz).getString(""));
        // Longitude, latitude and PageSize are sent as strings, while Page is a number.
        assertEquals("113.93", query.getString("Longitude"));
        assertEquals("22.53", query.getString("Latitude"));
        assertEquals(1, query.getInt("Page"));
        assertEquals("20", query.getString("PageSize"));
        assertEquals("重新定位", ((Button) fragment.getView().findViewById(R.id.btn_againPosition)).getText().toString());

        // Signs in at the second row, S0102.
        list.getChildAt(1).findViewById(R.id.btn_sign).performClick();
        DuiTouScreens.settle("hub's first request", () -> !server.calls(SUMMARY).isEmpty());

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ZDY_DuiTouChenLieFragment);
        // Signing in stores the chosen row's StoreId, CompanyCode and GID, the GID saved as the
        // string "12".
        assertEquals("S0102", SpUtils.getString(context, "StoreCode", ""));
        assertEquals("C02", SpUtils.getString(context, "CompanyCode", ""));
        assertEquals("12", SpUtils.getString(context, "ShopGID", ""));
        // The ShopCode quotes are escaped because the summary body embeds a JSON string.
        assertTrue(server.calls(SUMMARY).get(0).biz.contains("ShopCode:\\\"S0102\\\""));
    }

    @Test
    public void withoutAFixTheUserIsToldAndNothingIsAsked() {
        MainActivity activity = DuiTouScreens.launchMain();

        ShopDuiTouFragment fragment = DuiTouScreens.open(activity, ShopDuiTouFragment.newInstance());
        DuiTouScreens.settle("location answer", () -> ShadowToast.getTextOfLatestToast() != null);

        // The whole error message, including its numeric prefix, is compared exactly.
        assertEquals("62 无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位",
                ShadowToast.getTextOfLatestToast());
        assertEquals("重新定位", ((Button) fragment.getView().findViewById(R.id.btn_againPosition)).getText().toString());
        // Without a location the store list is never requested.
        assertTrue(server.calls(STORE_LIST).isEmpty());
    }
}
