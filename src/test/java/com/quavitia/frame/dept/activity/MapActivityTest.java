/*
 * Exercises the map location picker. setUp starts a stub answering the log service and points
 * api.root at it. The first test seeds a GPS last-known fix and launches the page through
 * MapActivity.start from a plain caller activity. It then advances main-looper time so a later fix
 * becomes the start point, pans the map and confirms. The returned intent must carry the caller's
 * extras and both points. The second test confirms with no fix seeded and expects the page to stay
 * open.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quavitia.frame.dept.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.BusinessServer;

/**
 * 地图选点（H5 chooseLocation 的原生页面）：没给坐标时以定位为起点，拖动地图选点，
 * 确定后把起点和选定的点连同启动时的 extras 交回。
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private BusinessServer server;

    @Before
    public void setUp() {
        // 页面打开时记一条操作记录
        server = BusinessServer.start("{\"JCFW.Service.InsertOfficeLogInfo\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":\"\"}}");
        System.setProperty("api.root", server.root());
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void pickedPointAfterPanningIsReturnedWithLocatedStart() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the page's location request is allowed.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.02);
        fix.setLongitude(113.74);
        fix.setTime(System.currentTimeMillis());
        // The seeded fix at 23.02, 113.74 is what the result must report as its src point.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Bundle extras = new Bundle();
        // Identifier is an extra of the caller that must come back unchanged in the result intent.
        extras.putInt("Identifier", 10042);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        MapActivity.start(caller, 17, extras);
        // The intent MapActivity.start fired is read back from the caller and used to build the
        // page, so the page gets exactly those extras.
        Intent started = shadowOf(caller).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, started).setup().get();
        // 第一次定位结果丢掉，5 秒后的下一次用作起点
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MapView mapView = (MapView) map.findViewById(R.id.bmapView);
        // Coordinates are doubles, so they are compared with a 1e-9 tolerance.
        assertEquals(23.02, mapView.getMap().getMapStatus().target.latitude, 1e-9);

        // 用户拖动地图，中心停在新的点
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(23.05, 113.77)).zoom(18).build()));
        // Confirm must finish the page with the new map centre as dest and the located fix as src.
        map.findViewById(R.id.btn_confirm_loc).performClick();

        assertTrue(map.isFinishing());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(10042, result.getIntExtra("Identifier", 0));
        JSONObject loc = new JSONObject(result.getStringExtra("locJson"));
        assertEquals(23.02, loc.getDouble("src_latitude"), 1e-9);
        assertEquals(113.74, loc.getDouble("src_longitude"), 1e-9);
        assertEquals(23.05, loc.getDouble("dest_latitude"), 1e-9);
        assertEquals(113.77, loc.getDouble("dest_longitude"), 1e-9);
    }

    @Test
    public void confirmBeforeAnyPositionDoesNothing() {
        // No coordinates and no seeded fix, so confirm is pressed before any position exists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("coord_type", "bd09ll");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();

        map.findViewById(R.id.btn_confirm_loc).performClick();

        assertFalse(map.isFinishing());
    }
}
