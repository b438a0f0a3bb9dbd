/*
 * A map screen where the user picks a point, returning source and destination coordinates to the
 * caller as JSON. A static start method packs zoom, coordinate type and an optional starting point
 * into the intent. onCreate reads those values and init sets up the Baidu map. The map is then
 * centred either on the given point or on a location fix that LocUtils delivers through
 * BDPListener into setMapStatus. Each finished pan or zoom replaces mLatLng with the map centre,
 * and confirmLoc reports that point with the first centred point as source. The MapView lifecycle
 * calls are forwarded from the activity's own.
 */
package com.quavitia.frame.dept.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.myj.LocBean;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.FastJsonUtils;
import com.quavitia.frame.dept.utils.LocUtils;
import com.quavitia.frame.dept.utils.Utils;
import com.quavitia.frame.dept.widget.ProgressDialog;

public class MapActivity extends BaseActivity {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * mLatLng is the currently chosen point. setMapStatus sets it, every finished map move
     * overwrites it with the centre, and resultHandel reads it as the destination.
     */
    private LatLng mLatLng;
    private ProgressDialog locDialog;
    private BDPListener mBDPListener = new BDPListener();
    private SuggestionSearch mSuggestionSearch;
    /**
     * The source starts at 0,0 and keeps that value until the first setMapStatus call records the
     * first centred point.
     */
    private LocBean locBean;
    public static final float DEFAULT_ZOOM = 18;
    public static final String DEFAULT_COORD_TYPE = "bd09ll";
    /**
     * The zoom buttons shift this value by one, and it is not clamped here. For example, two
     * zoomIn presses from 18 send 19, then 20, to the map.
     */
    private float zoom = DEFAULT_ZOOM;
    private String coord_type = DEFAULT_COORD_TYPE;
    /**
     * isFirst makes only the first drawn point the source. Later location refreshes move the
     * marker without changing it.
     */
    private boolean isFirst = true;

    /**
     * This stays null when the layout has no map_poi view, so every use checks for null.
     */
    private ObjectAnimator poi_anim = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        AddUserOpLogUtil.addUserOpLog(this, "\u5730\u56fe\u9875\u9762");
        locBean = new LocBean();
        locBean.setSrc_latitude(0);
        locBean.setSrc_longitude(0);
        // The zoom falls back to 18 when the caller passed no "zoom" extra.
        zoom = getIntent().getFloatExtra("zoom", DEFAULT_ZOOM);
        coord_type = getIntent().getStringExtra("coord_type");
        if (coord_type.equals("")) {
            coord_type = DEFAULT_COORD_TYPE;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            TextView toolbar_title = toolbar
                    .findViewById(R.id.toolbar_title);
            // 设置Toolbar标题
            toolbar_title.setText(toolbar.getTitle());
        }
        if (getSupportActionBar() != null) {
            // 去默认标题
            getSupportActionBar().setDisplayOptions(
                    ActionBar.DISPLAY_HOME_AS_UP);
            // 显示返回按钮
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The map view must be found before init, because init takes the map from it.
        mMapView = findViewById(R.id.bmapView);
        ImageView map_poi = findViewById(R.id.map_poi);
        init();
        if (map_poi != null) {
            // The pin hops 35 px up and back: translationY goes 0 to -35 to 0 over 250 ms.
            poi_anim = ObjectAnimator.ofFloat(map_poi, "translationY", 0, -35,
                    0);
            poi_anim.setDuration(250);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsume;
        int id = item.getItemId();
        // The up arrow finishes without calling setResult, so the caller receives RESULT_CANCELED.
        if (id == android.R.id.home) {
            finish();
            isConsume = true;
        } else {
            isConsume = super.onOptionsItemSelected(item);
        }
        return isConsume;
    }

    private void init() {
        // The dialog is shown only by the refresh button, and setMapStatus dismisses it once a
        // point is drawn.
        locDialog = new ProgressDialog.Builder(MapActivity.this)
                .message("正在定位中").create();
        mBaiduMap = mMapView.getMap();
        mMapView.setLogoPosition(LogoPosition.logoPostionCenterBottom);
        mMapView.showZoomControls(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                int padding_left = Utils.Dp2Px(MapActivity.this, 9);
                // The view height is read after the map has loaded. The scale control sits 9 dp
                // from the left edge and 60 dp above the bottom.
                int padding_top = mMapView.getHeight() - Utils.Dp2Px(MapActivity.this, 60);
                mMapView.setScaleControlPosition(new Point(padding_left, padding_top));
            }
        });
        // Only the seven-argument start sets hasInitial. Missing coordinates default to 0.
        boolean hasInitial = getIntent().getBooleanExtra("hasInitial", false);
        if (hasInitial) {
            double latitude = getIntent().getDoubleExtra("latitude", 0);
            double longitude = getIntent().getDoubleExtra("longitude", 0);
            setMapStatus(latitude, longitude);
        } else {
            refreshLocation();
        }
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (poi_anim != null) {
                    poi_anim.start();
                }
                // The new centre becomes the selection after each pan or zoom ends, so the
                // confirmed point follows the map and not the marker.
                mLatLng = mapStatus.target;
            }
        });
        // 获取搜索对象
        mSuggestionSearch = SuggestionSearch.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * These public methods take a View, which matches the onClick handler signature used by
     * layouts.
     */
    public void zoomIn(View view) {
        if (mBaiduMap != null) {
            // The field is updated before zooming, so a later setMapStatus recentres at the new
            // level.
            zoom = zoom + 1;
            zoom(zoom);
        }

    }

    public void zoomOut(View view) {
        if (mBaiduMap != null) {
            zoom = zoom - 1;
            zoom(zoom);
        }
    }

    public void refreshLocation(View view) {
        if (mBaiduMap != null) {
            locDialog.show();
            refreshLocation();
        }
    }


    private void zoom(float zoom) {
        // The builder starts from the current status, so only the zoom changes and the target is
        // kept.
        MapStatus bMapStatus = new MapStatus.Builder(mBaiduMap.getMapStatus())
                .zoom(zoom).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(bMapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    private void setMapStatus(double latitude, double longitude) {
        // Clearing first keeps a single location marker on the map.
        mBaiduMap.clear();
        mLatLng = new LatLng(latitude, longitude);
        if (isFirst) {
            locBean.setSrc_latitude(latitude);
            locBean.setSrc_longitude(longitude);
            isFirst = false;
        }
        // An anchor of 0.5,0.5 centres the icon on the point, and the marker grows in when added.
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(mLatLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_map_location))
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .anchor(0.5f, 0.5f);
        mBaiduMap.addOverlay(overlayOptions);
        // The builder is new rather than copied, so the target and zoom come from mLatLng and the
        // field.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(mLatLng).zoom(zoom);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(builder.build());
        if (locDialog != null) {
            locDialog.dismiss();
        }
        try {
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        } catch (Exception e) {
        }
    }

    private class BDPListener implements LocUtils.OnBaiduPositonListener {
        @Override
        public void onGetPositoinSuccess(double longitude, double latitude) {
            // Location results are ignored until the map view and map exist.
            if (mMapView == null || mBaiduMap == null) {
                return;
            }
            setMapStatus(latitude, longitude);
        }
    }

    private void refreshLocation() {
        // The fix arrives through mBDPListener, which passes it to setMapStatus.
        LocUtils.getLocation(getApplicationContext(), false, true, mBDPListener);
    }

    public void confirmLoc(View view) {
        // The launch extras are echoed back in the result so the caller can match it with its own
        // data.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        resultHandel(bundle);
    }

    private void resultHandel(Bundle bundle) {
        // Until some point is chosen, confirming does nothing and the screen stays open.
        if (locBean != null && mLatLng != null) {
            locBean.setDest_latitude(mLatLng.latitude);
            locBean.setDest_longitude(mLatLng.longitude);
            // The JSON carries the source from the first centred point and the destination from
            // the current selection.
            String locJson = FastJsonUtils.toJSONString(locBean);
            Intent intent = new Intent();
            intent.putExtra("locJson", locJson);
            // Extras are added after locJson, so a caller extra with the same key would overwrite
            // it.
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public static void start(Activity activity, int REQUEST_CODE, Bundle bundle) {
        // This uses bd09ll and zoom 18 with no starting point, so the map centres on a device
        // location fix.
        start(activity, DEFAULT_COORD_TYPE, DEFAULT_ZOOM, REQUEST_CODE, bundle);
    }

    public static void start(Activity activity, String coord_type, float zoom,
                             int REQUEST_CODE, Bundle bundle) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("zoom", zoom);
        intent.putExtra("coord_type", coord_type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void start(Activity activity, String coord_type, float zoom, double latitude, double longitude,
                             int REQUEST_CODE, Bundle bundle) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("zoom", zoom);
        // hasInitial makes init centre on these coordinates instead of requesting a location.
        intent.putExtra("hasInitial", true);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("coord_type", coord_type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

}
