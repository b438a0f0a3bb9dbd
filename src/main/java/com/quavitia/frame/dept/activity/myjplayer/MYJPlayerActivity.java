/*
 * Works in two steps. loadDevices asks DEVICE_INFO for the shop's cameras and fills mDevices and
 * the list adapter side by side. A tap on a row passes the matching DeviceIndexBean to play, which
 * asks DEVICE_URL for that camera's addresses and starts the VideoView. Both requests wrap their
 * parameters as a JSON string inside a jsonRequest field. The VideoView is paused in onPause and
 * stopped in onDestroy.
 */
package com.quavitia.frame.dept.activity.myjplayer;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店直播：按门店编码列出门店的摄像头，点一个取它的直播地址，在 VideoView 里播放。
 * 启动参数 shopCode（H5 jump2Live）。
 */
public class MYJPlayerActivity extends BaseActivity {

    /** 门店的摄像头 */
    public static final String DEVICE_INFO = "StoreBusiness.Service.GetShopDeviceInfo";
    /** 一个摄像头的播放地址 */
    public static final String DEVICE_URL = "StoreBusiness.Service.GetDeviceUrl";

    private TextView mTvTitle;
    private TextView mTvChannel;
    private TextView mTvEmpty;
    private VideoView mVideoView;
    private ListView mLvDevices;

    /**
     * Read once from the shopCode extra and reused in the title and in both request bodies.
     */
    private String mShopCode;
    /**
     * mDevices and the adapter's items are kept in the same order, so a clicked row's position
     * finds its device.
     */
    private final List<DeviceIndexBean> mDevices = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myj_player);
        mTvTitle = findViewById(R.id.tv_title);
        mTvChannel = findViewById(R.id.tv_channel);
        mTvEmpty = findViewById(R.id.tv_empty);
        mVideoView = findViewById(R.id.video_view);
        mLvDevices = findViewById(R.id.lv_devices);
        findViewById(R.id.find_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mShopCode = getIntent().getStringExtra("shopCode");
        mTvTitle.setText(mShopCode + " 门店直播");
        // The adapter starts empty, and loadDevices fills it.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mLvDevices.setAdapter(mAdapter);
        mLvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(mDevices.get(position));
            }
        });
        loadDevices();
    }

    /**
     * 门店的摄像头列表
     */
    private void loadDevices() {
        SubscriberOnNextListener<DeviceInfoBean> mOnNext = new SubscriberOnNextListener<DeviceInfoBean>() {
            @Override
            public void onNext(DeviceInfoBean bean) {
                // When the server's error flag is set, this throws APIException carrying the
                // message, so the list is left untouched.
                if (bean.isIsError()) {
                    throw new APIException("", String.valueOf(bean.getMessage()));
                }
                // Both are cleared together, then filled with one entry per camera in the same
                // pass, which keeps their positions aligned. Null data leaves both empty and shows
                // tv_empty.
                mDevices.clear();
                mAdapter.clear();
                if (bean.getData() != null) {
                    for (DeviceInfoBean.DataBean data : bean.getData()) {
                        mDevices.add(new DeviceIndexBean(data.getSName(), data.getSId()));
                        mAdapter.add(data.getSName());
                    }
                }
                mAdapter.notifyDataSetChanged();
                mTvEmpty.setVisibility(mDevices.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String code, String message) {
                // A failed call shows the empty text even if an earlier load had filled the list.
                mTvEmpty.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };
        // The inner JSON is escaped into a string. For example, shop code 1001 gives
        // {"jsonRequest":"{\"ShopCode\":\"1001\"}"}.
        String tbBiz = "{\"jsonRequest\":\"{\\\"ShopCode\\\":\\\"" + mShopCode + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<DeviceInfoBean>(mOnNext, MYJPlayerActivity.this, true),
                DEVICE_INFO, tbBiz, DeviceInfoBean.class);
    }

    /**
     * 取所选摄像头的直播地址（HLS，优先外网）并播放
     */
    private void play(final DeviceIndexBean device) {
        SubscriberOnNextListener<DeviceUrlBean> mOnNext = new SubscriberOnNextListener<DeviceUrlBean>() {
            @Override
            public void onNext(DeviceUrlBean bean) {
                if (bean.isIsError()) {
                    throw new APIException("", String.valueOf(bean.getMessage()));
                }
                String url = null;
                String name = device.getPosName();
                // Only the first data entry is used. The outside address wins when it is not
                // empty, otherwise the intranet one is used, so an empty outside address with a
                // non-empty intranet address plays the intranet stream. A non-empty channel name
                // replaces the device name on the label.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    DeviceUrlBean.DataBean data = bean.getData().get(0);
                    url = TextUtils.isEmpty(data.getHlsLiveOutUrl()) ? data.getHlsLiveIntranetUrl() : data.getHlsLiveOutUrl();
                    if (!TextUtils.isEmpty(data.getSChannelName())) {
                        name = data.getSChannelName();
                    }
                }
                // If neither field gives an address, only a toast appears, and whatever was
                // playing keeps playing.
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showToast(getApplicationContext(), "该摄像头暂无直播地址");
                    return;
                }
                mTvChannel.setText(name);
                mVideoView.setVideoURI(Uri.parse(url));
                mVideoView.start();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };
        // Uses the same wrapping as loadDevices, with the camera's sId added next to the shop
        // code.
        String tbBiz = "{\"jsonRequest\":\"{\\\"ShopCode\\\":\\\"" + mShopCode + "\\\",\\\"sId\\\":\\\"" + device.getsId() + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<DeviceUrlBean>(mOnNext, MYJPlayerActivity.this, true),
                DEVICE_URL, tbBiz, DeviceUrlBean.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity. play starts it again when a camera is picked.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback stops the player before the activity's own teardown.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
