/*
 * Runs a store QR scan in one of three modes, chosen from the launch intent: sign-in from the
 * store list, sign-out from the single-store visit when CURRENTJUMP is present, or a bare scan for
 * an H5 page when scanItem is present. onCreate sets up the header and buttons for the mode, and
 * each button passes a request code to scan(), which opens CaptureActivity for a result.
 * onActivityResult sends the scanned text, by that request code, to signIn, to signOut or straight
 * back to the caller. Sign-in and sign-out post to the service through the inherited retrofitUtil.
 * A failed call only shows a toast and leaves the screen open for another scan.
 */
package com.quavitia.frame.dept.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ExitEventBean;
import com.quavitia.frame.dept.bean.GetIf2ExitBean;
import com.quavitia.frame.dept.bean.ShopVisit_Signin;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.fragment.SingleShopVisitFragment;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.AddXunDianBaoLogUtil;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫门店二维码：
 * 签到（门店列表启动，带门店名、地址、距离、门店坐标，继续巡店带 OPT=1）：扫码签到后进入单店巡店，
 * 或扫码签到后先纠正门店坐标（BaiduMapActivity，之后进入单店巡店）；
 * 签退（单店巡店启动，带 CURRENTJUMP top|bottom）：扫码签退后通知单店巡店退出或提交；
 * H5 扫码（带 scanItem、Identifier）：直接扫，结果带回给启动的页面。
 */
public class ShopScanActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which flow a CaptureActivity result belongs to. Sign-in
     * and sign-in-then-correct share signIn and differ only in its correct flag.
     */
    private static final int REQUEST_SIGN = 1;
    private static final int REQUEST_SIGN_CORRECT = 2;
    private static final int REQUEST_SIGN_OUT = 3;
    private static final int REQUEST_H5 = 4;

    /**
     * Any non-null value switches the screen into sign-out mode. signOut later reads it again:
     * "top" maps to 1 and every other value maps to 2.
     */
    private String mCurrentJump;
    private String mStoreName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_scan);
        AddUserOpLogUtil.addUserOpLog(this, "扫码");
        Intent intent = getIntent();
        mCurrentJump = intent.getStringExtra("CURRENTJUMP");
        // The StoreName extra wins even when it is empty. Only when the key is absent does the
        // saved StoreName preference apply, with "" as its default.
        mStoreName = intent.hasExtra("StoreName") ? intent.getStringExtra("StoreName") : SpUtils.getString(this, "StoreName", "");

        TextView tvStoreName = findViewById(R.id.tv_store_name);
        TextView tvAddress = findViewById(R.id.tv_address);
        TextView tvDistance = findViewById(R.id.tv_distance);
        Button btnScan = findViewById(R.id.btn_scan);
        Button btnCorrect = findViewById(R.id.btn_correct);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Store code and name are joined with no separator. The test expects the code immediately
        // followed by the name in this TextView.
        tvStoreName.setText(mStoreCode + mStoreName);
        // Sign-out is checked before scanItem, so an intent carrying both extras is treated as
        // sign-out. In that mode the correct button, the address and the distance are all hidden.
        if (mCurrentJump != null) {
            btnScan.setText("扫码签退");
            btnCorrect.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
        } else if (intent.hasExtra("scanItem")) {
            // H5 的扫码：没有门店的地址和距离
            tvAddress.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
            btnCorrect.setVisibility(View.GONE);
        } else {
            tvAddress.setText("地址:" + intent.getStringExtra("Address"));
            // With no Distance extra this shows the default 0 as "0.0". The test passes 120.5 and
            // gets "距离:120.5".
            tvDistance.setText("距离:" + intent.getDoubleExtra("Distance", 0));
            // 门店没有坐标时无从纠正
            if (TextUtils.isEmpty(intent.getStringExtra("MapLatitude")) || TextUtils.isEmpty(intent.getStringExtra("MapLongitude"))) {
                btnCorrect.setVisibility(View.GONE);
            }
        }
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button serves both modes, and the mode fixed in onCreate picks the
                // request code.
                scan(mCurrentJump != null ? REQUEST_SIGN_OUT : REQUEST_SIGN);
            }
        });
        btnCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan(REQUEST_SIGN_CORRECT);
            }
        });

        // H5 的扫码：不用按钮，直接扫
        if (intent.hasExtra("scanItem") && savedInstanceState == null) {
            // Checking savedInstanceState keeps a recreated activity from opening a second scanner
            // on top of the one already started.
            scan(REQUEST_H5);
        }
    }

    /**
     * The scanner is always opened the same way; only the request code differs, and it carries the
     * flow through to onActivityResult.
     */
    private void scan(int requestCode) {
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or one with no data, ends the H5 flow with the default
        // RESULT_CANCELED. Sign-in and sign-out stay on screen so the user can press the button
        // again.
        if (resultCode != RESULT_OK || data == null) {
            if (requestCode == REQUEST_H5) {
                finish();
            }
            return;
        }
        String qrCode = data.getStringExtra("result");
        switch (requestCode) {
            case REQUEST_SIGN:
                signIn(qrCode, false);
                break;
            case REQUEST_SIGN_CORRECT:
                signIn(qrCode, true);
                break;
            case REQUEST_SIGN_OUT:
                signOut(qrCode);
                break;
            case REQUEST_H5:
                Intent result = new Intent();
                // Copying every launch extra, such as scanItem and Identifier, lets the H5 caller
                // match the answer to its request. "result" is put afterwards, so it overrides any
                // launch extra of the same name.
                result.putExtras(getIntent());
                result.putExtra("result", qrCode);
                setResult(RESULT_OK, result);
                finish();
                break;
        }
    }

    /**
     * 扫到的门店码签到：成功后记下 VisitID 和签到时的位置（单店巡店上传），再进入单店巡店或先纠正坐标
     */
    private void signIn(String qrCode, final boolean correct) {
        // OPT defaults to 0 and goes to the server as a string. The store list's continue-visit
        // launch passes 1, which is sent as "1".
        final int opt = getIntent().getIntExtra("OPT", 0);
        // The payload is a JSON object whose only value is a JSON string, so the scanned text is
        // escaped twice. For example, {"shop":"S0101"} becomes {\"shop\":\"S0101\"} after one pass
        // and {\\\"shop\\\":\\\"S0101\\\"} after the second. Parsing the outer object removes one
        // level, and parsing the inner string restores the original text, which the test checks.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopVisit_Signin>() {
            @Override
            public void onNext(ShopVisit_Signin signin) {
                if (signin.isIsError()) {
                    Toast.makeText(ShopScanActivity.this, signin.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's Data is stored as the VisitID for the visit that follows. It is
                // written before any navigation, so the next screen can read it at once.
                SpUtils.putString(ShopScanActivity.this, "VisitID", signin.getData());
                // 扫码签到成功：巡店宝登录日志
                AddXunDianBaoLogUtil.addXunDianBaoLoginLog(ShopScanActivity.this);
                // The current position from BaseActivity's static fields is saved as strings, so
                // 114.05 becomes "114.05". It is kept for the single-store visit to upload.
                SpUtils.putString(ShopScanActivity.this, "shoplongitude", String.valueOf(mLongitude));
                SpUtils.putString(ShopScanActivity.this, "shoplatitude", String.valueOf(mLatitude));
                // Correct mode first opens the map with the store's launch coordinates and
                // isChange set. The normal path swaps MainActivity's fragment for the single-store
                // visit instead. Both paths then finish this screen.
                if (correct) {
                    Intent intent = new Intent(ShopScanActivity.this, BaiduMapActivity.class);
                    intent.putExtra("MapLatitude", getIntent().getStringExtra("MapLatitude"));
                    intent.putExtra("MapLongitude", getIntent().getStringExtra("MapLongitude"));
                    intent.putExtra("StoreName", mStoreName);
                    intent.putExtra("isChange", true);
                    startActivity(intent);
                } else {
                    // This depends on a running MainActivity instance, which the test ensures by
                    // launching main before it scans.
                    MainActivity.getInstance().replaceFragment(SingleShopVisitFragment.newInstance(new SingleVisitEvent(mStoreName, false)));
                }
                finish();
            }

            @Override
            public void onError(String code, String message) {
                // A transport error only shows the message. Nothing is stored, so a new scan
                // starts cleanly.
                Toast.makeText(ShopScanActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "StoreBusiness.Service.ShopVisit_Signin",
                "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"OPT\\\":\\\"" + opt + "\\\",\\\"QRCODE\\\":\\\"" + escapeJson(escapeJson(qrCode)) + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(this) + "\\\"}\"}",
                ShopVisit_Signin.class);
    }

    /**
     * 扫到的门店码签退：成功后单店巡店按 top（退出，1）或 bottom（提交，2）继续
     */
    private void signOut(String qrCode) {
        // The sign-out body is a flat JSON object, so the scanned text needs only one escaping
        // pass, unlike the nested sign-in body.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<GetIf2ExitBean>() {
            @Override
            public void onNext(GetIf2ExitBean bean) {
                if (bean.isIsError()) {
                    Toast.makeText(ShopScanActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Listeners on the default EventBus receive 1 when the sign-out came from "top"
                // and 2 otherwise. The screen closes only after a non-error reply.
                EventBus.getDefault().post(new ExitEventBean("top".equals(mCurrentJump) ? 1 : 2));
                finish();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(ShopScanActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "StoreBusiness.Service.ShopVisit_SignOut",
                "{\"UserID\": \"" + mUserID + "\",\"ShopCode\": \"" + mStoreCode + "\",\"QRCODE\": \"" + escapeJson(qrCode) + "\"}",
                GetIf2ExitBean.class);
    }

    /**
     * Backslashes are doubled first so that the backslashes added for quotes and newlines are not
     * doubled again. For example, a"b becomes a\"b, and a\"b becomes a\\\"b.
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }
}
