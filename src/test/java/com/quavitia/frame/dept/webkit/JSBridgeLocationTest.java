/*
 * Drives the portal's location and navigation bridge calls under Robolectric and checks what each
 * call answers or starts. A test calls a method with a JSON argument string and keeps the returned
 * id. It then reads that id's answer through page.answer, looking at __result, __result_error or
 * __return_code. Device fixes come from fixAt. Permissions are granted on the application's
 * shadow.
 */
package com.quavitia.frame.dept.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.PopupWindow;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MapActivity;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 门户页面的定位（H5）与导航（H6）：取位置、本地定位、选定位来源、地图选点、打开地图、去门店的导航。
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeLocationTest {

    /**
     * Both location permissions; tests grant them together and pass them as the permission array
     * of a simulated request result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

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
    public void getLocationAnswersDeviceFix() throws Exception {
        shadowOf(context).grantPermissions(LOCATION);
        // The answer gives the fix back as strings: 23.031 is read back as "23.031", not as a
        // double.
        fixAt(23.031, 113.752);

        JSONObject result = page.answer(page.call("getLocation", "{}")).getJSONObject("__result");

        assertEquals("23.031", result.getString("latitude"));
        assertEquals("113.752", result.getString("longitude"));
    }

    @Test
    public void getLocationWaitsForPermissionThenAnswers() throws Exception {
        fixAt(23.031, 113.752);

        // No permission is granted yet, so the call cannot answer at once; its id is kept so the
        // answer can be read after the grant.
        String id = page.call("getNetWorkLocation", "{}");
        // The page asks for permission with request code 12, and the simulated result below must
        // use the same code to reach this pending call.
        assertEquals(12, shadowOf(page.activity).getLastRequestedPermission().requestCode);

        // 用户允许后，系统把结果交给页面
        shadowOf(context).grantPermissions(LOCATION);
        // The shadow grant comes before the callback, so a permission check made while handling
        // the result already sees both permissions granted.
        page.activity.onRequestPermissionsResult(12, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals("23.031", page.answer(id).getJSONObject("__result").getString("latitude"));
    }

    @Test
    public void localLocationAnswersFixOrLocTypeError() throws Exception {
        shadowOf(context).grantPermissions(LOCATION);
        // No fix has been set yet, so getLocalLocation answers with the error text that begins
        // with 62 instead of a result.
        String none = page.call("getLocalLocation", "{}");
        assertEquals("62无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位",
                page.answer(none).getString("__result_error"));

        fixAt(23.031, 113.752);
        JSONObject result = page.answer(page.call("getLocalLocation", "{}")).getJSONObject("__result");
        assertEquals("113.752", result.getString("longitude"));
    }

    @Test
    public void chosenLocationSourceIsSentFromCache() throws Exception {
        // The coordinates are put in SpUtils under these two keys as they stand; the gaode choice
        // below answers with them, not with a device fix.
        SpUtils.putString(context, "gdlocaionLongitude", "113.76");
        SpUtils.putString(context, "gdlocaiongetLatitude", "23.04");

        String gaode = page.call("showLocationDialog2Choose", "{}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.gaode).performClick();

        JSONObject result = page.answer(gaode).getJSONObject("__result");
        assertEquals("23.04", result.getString("latitude"));
        assertEquals("113.76", result.getString("longitude"));
        assertFalse(dialog.isShowing());

        // A second dialog is opened for the tencent option, which answers with an error in place
        // of coordinates.
        String tencent = page.call("showLocationDialog2Choose", "{}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tencent).performClick();
        assertEquals("腾讯定位异常", page.answer(tencent).getString("__result_error"));
    }

    @Test
    public void chooseLocationOnMapReturnsPickedPoint() throws Exception {
        String id = page.call("chooseLocation", "{\"latitude\":23.03,\"longitude\":113.75,\"zoom\":16}");

        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        // MapActivity is built from the started Intent, so it sees the same start point;
        // confirming without moving the map picks that point.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, started).setup().get();
        map.findViewById(R.id.btn_confirm_loc).performClick();

        assertTrue(map.isFinishing());
        // The result Intent that MapActivity set before finishing is handed back to the portal,
        // and the pending call is answered: dest and src both come out as 23.03, 113.75.
        shadowOf(page.activity).receiveResult(started, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        JSONObject result = page.answer(id).getJSONObject("__result");
        assertEquals(23.03, result.getDouble("dest_latitude"), 1e-9);
        assertEquals(113.75, result.getDouble("dest_longitude"), 1e-9);
        assertEquals(23.03, result.getDouble("src_latitude"), 1e-9);
    }

    @Test
    public void openLocationOpensMapAppAtGivenPoint() throws Exception {
        // Coordinates are passed as strings, so "113.70" keeps its trailing zero in the map
        // Intent's location=23.05,113.70.
        String id = page.call("openLocation", "{\"latitude\":\"23.05\",\"longitude\":\"113.70\",\"coord_type\":\"bd09ll\"}");

        Intent map = shadowOf(page.activity).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        assertTrue(map.getDataString(), map.getDataString().contains("location=23.05,113.70"));
        JSONObject answer = page.answer(id);
        assertEquals(200, answer.getInt("__return_code"));
        assertFalse(answer.has("__result_error"));
    }

    @Test
    public void gpsNavigationOffersMapAppsAndReportsMissingApp() throws Exception {
        // endPoint is itself a JSON string, nested inside the argument object, that holds lng and
        // lat as strings.
        page.call("openGpsNavigation", "{\"endPoint\":\"{\\\"lng\\\":\\\"113.75\\\",\\\"lat\\\":\\\"23.03\\\"}\",\"shopName\":\"东城店\"}");

        PopupWindow popup = shadowOf(context).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // No map app is installed in the Robolectric environment, so choosing gaode closes the
        // popup and shows the failure toast.
        popup.getContentView().findViewById(R.id.gaode).performClick();

        assertFalse(popup.isShowing());
        assertEquals("调取失败，请检查是否安装对应APP", ShadowToast.getTextOfLatestToast());

        String empty = page.call("openGpsNavigation", "{}");
        assertEquals("参数错误", page.answer(empty).getString("__result_error"));
    }

    /**
     * Enables the GPS provider in the shadow LocationManager and sets its last known location,
     * stamped with the current time.
     */
    private void fixAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
