/*
 * Shows a store's location on a Baidu map and can save the map's center as the store's new
 * coordinates. onCreate reads the coordinates, the store name and the isChange flag from the
 * launching intent, then centers the camera there. Outside change mode it adds a marker and hides
 * mIvCenter. Each time a pan or zoom settles, the map's center replaces the stored coordinates, so
 * a save sends wherever the map was last left. Both the back button and a successful save reopen
 * the shop-visit fragment for the same store on MainActivity and close this screen.
 */
package com.quavitia.frame.dept.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopVisit_StoreMod;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.fragment.SingleShopVisitFragment;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;

import java.io.File;

public class BaiduMapActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_select)
    ImageView mIvSelect;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.bmapView)
    MapView mBmapView;
    @Bind(R.id.iv_center)
    ImageView mIvCenter;

    /**
     * This is the same view as mBmapView, fetched again by id in onCreate, and all map calls go
     * through it.
     */
    MapView mMapView = null;
    BaiduMap mBaiduMap;
    boolean isFirstLoc = true; // 是否首次定位

    /**
     * The coordinates are kept as decimal strings. They start as the intent extras, are
     * overwritten by each settled map center, and are pasted unquoted into the save request.
     */
    private String mapLongitude, mapLatitude, storeName;
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        AddUserOpLogUtil.addUserOpLog(this, "选点");
        ButterKnife.bind(this);

        mapLongitude = getIntent().getStringExtra("MapLongitude");
        mapLatitude = getIntent().getStringExtra("MapLatitude");
        storeName = getIntent().getStringExtra("StoreName");
        // isChange picks the mode: true shows mRl and leaves the map unmarked, while false hides
        // mRl and adds a fixed marker.
        isChange = getIntent().getBooleanExtra("isChange", false);
        if (isChange) {
            mRl.setVisibility(View.VISIBLE);
        } else {
            mRl.setVisibility(View.GONE);
        }

        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);

        initView();


        // Double.valueOf throws on a null or non-numeric string, so both coordinate extras must be
        // present and numeric. LatLng takes latitude first, so the extras are used in swapped
        // order. Zoom 15 is fixed.
        MapStatus status = new MapStatus.Builder().target(new LatLng(Double.valueOf(mapLatitude), Double.valueOf(mapLongitude))).zoom(15f).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(status);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // clear removes any overlays before the optional marker is added, so at most one marker is
        // shown.
        mBaiduMap.clear();
        // In view mode the marker shows the saved point and mIvCenter is hidden. In change mode
        // the marker is left out, and the camera center is what gets saved.
        if (!isChange) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_logo1);
            //maker的添加
            MarkerOptions options = new MarkerOptions().position(new LatLng(Double.valueOf(mapLatitude), Double.valueOf(mapLongitude))).draggable(true).icon(bitmap);
            mBaiduMap.addOverlay(options);
            mIvCenter.setVisibility(View.GONE);
        }
        // Only the finish callback does work, so the stored coordinates change once per settled
        // gesture rather than on every frame.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The center is converted back to strings, for example latitude 31.23 becomes
                // "31.23", and the save request picks these up.
                BaiduMapActivity.this.mapLatitude = String.valueOf(mapStatus.target.latitude);
                BaiduMapActivity.this.mapLongitude = String.valueOf(mapStatus.target.longitude);
                Log.i("111", mapLatitude);
                Log.i("111", mapLongitude);
            }
        });
    }


    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }


    private void initView() {

    }

    /**
     * Both ids reach here through the debounced listeners, and the switch tells them apart.
     */
    @OnClick({R.id.iv_back, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Before closing, this asks the shared MainActivity instance to show the
                // shop-visit fragment for storeName.
                MainActivity.getInstance().replaceFragment(SingleShopVisitFragment.newInstance(new SingleVisitEvent(storeName, false)));
                finish();
                break;
            case R.id.iv_select:
                // Nothing is sent until the user confirms. The cancel button only dismisses the
                // dialog.
                AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(this);
                normalDialog.setTitle("提示");
                normalDialog.setMessage("是否修改该门店坐标?");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The body is a JSON object holding one escaped JSON string. For
                                // store S01, user U1, longitude 121.47 and latitude 31.23, the
                                // inner text is
                                // {"ShopCode":"S01","UserID":"U1","MapLongitude":121.47,"MapLatitude":31.23}.
                                // The coordinates stay numbers, not strings. The true flag passed
                                // to ProgressSubscriber, together with this activity as context,
                                // controls its progress display.
                                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopVisit_StoreMod>() {
                                    @Override
                                    public void onNext(ShopVisit_StoreMod shopVisit_storeMod) {
                                        // On success this shows the server message, then leaves
                                        // the same way as the back button. On failure it only
                                        // shows the message and stays on the map.
                                        if (!shopVisit_storeMod.isIsError()) {
                                            Toast.makeText(BaiduMapActivity.this, shopVisit_storeMod.getMessage(), Toast.LENGTH_SHORT).show();
                                            MainActivity.getInstance().replaceFragment(SingleShopVisitFragment.newInstance(new SingleVisitEvent(storeName, false)));
                                            finish();
                                        } else {
                                            Toast.makeText(BaiduMapActivity.this, shopVisit_storeMod.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onError(String title, String info) {

                                    }
                                }, BaiduMapActivity.this, true), "StoreBusiness.Service.ShopVisit_StoreMod", "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"MapLongitude\\\":" + mapLongitude + ",\\\"MapLatitude\\\":" + mapLatitude + "}\"}", ShopVisit_StoreMod.class);

                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // 显示
                normalDialog.show();
                break;
        }
    }

}
