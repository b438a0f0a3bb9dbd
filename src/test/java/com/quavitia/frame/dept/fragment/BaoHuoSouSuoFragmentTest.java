/*
 * Robolectric tests for the product search screen opened with newInstance(false). A barcode is
 * either typed and searched, or returned by the scan activity. It is sent to GetAdjustProduct. If
 * the stub server returns a product, the detail fragment replaces the search screen. If the inner
 * result code is not zero, the message is toasted and the search screen stays. Each test gets a
 * fresh bed: setUp starts the server and MainActivity and then opens the fragment, and tearDown
 * destroys the activity and stops the server.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.settle;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.shown;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.scan.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 个性化处理的商品搜索（O5）：输入或扫描条码，查到商品进商品详情，查不到显示原因。
 */
@RunWith(RobolectricTestRunner.class)
public class BaoHuoSouSuoFragmentTest {

    /**
     * Service code used both to stub the answer and to read back the calls the server recorded.
     */
    private static final String ADJUST = "ShopApp.Service.GetAdjustProduct";
    private static final String CODE = "6901234567890";

    /**
     * The outer envelope has Code "0" and a Result product whose Barcode is CODE, so the detail
     * checks can compare against the same constant.
     */
    private final BaoHuoTestBed bed = new BaoHuoTestBed()
            .ok(ADJUST, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"GID\":4001,\"ProductCode\":\"700201\","
                    + "\"ProductName\":\"洗衣液\",\"ProductSpecifications\":\"2kg\",\"Barcode\":\"" + CODE + "\","
                    + "\"PickingUnits\":6,\"NowGrantPrice\":7.5,\"SalesPrice\":12.9}}");

    private MainActivity activity;
    private BaoHuoSouSuoFragment fragment;

    @Before
    public void setUp() {
        // start() sends the stubbed data to the server here, so later answer changes must go
        // through bed.server.put. open needs the activity this returns.
        activity = bed.start();
        // 巡店页的“个性化处理”：可提交
        fragment = bed.open(activity, BaoHuoSouSuoFragment.newInstance(false));
    }

    @After
    public void tearDown() {
        bed.stop();
    }

    private EditText codeBox() {
        return (EditText) fragment.getView().findViewById(R.id.tv_saomiao_baohuo_sousuo);
    }

    /**
     * Waits for both the fragment type and its view. Checking only the type could pass before the
     * view exists, and the text reads below would then hit null.
     */
    private void awaitDetail() {
        settle(() -> shown(activity) instanceof BaoHuoDetailFragment && shown(activity).getView() != null);
    }

    @Test
    public void typedCodeFindsTheProduct() {
        codeBox().setText(CODE);
        fragment.getView().findViewById(R.id.btn_sousuo_baohuo_sousuo).performClick();
        awaitDetail();

        View detail = shown(activity).getView();
        // The detail shows the name and the spec joined by one space.
        assertEquals("洗衣液 2kg", text(detail, R.id.tv_ProductName_baohuo_detail));
        assertEquals(CODE, text(detail, R.id.tv_Barcode_baohuo_detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_sendBaoHuo).getVisibility());
        // The first recorded call's biz must carry the searched barcode and the store code that
        // start() wrote to preferences.
        String biz = bed.server.calls(ADJUST).get(0).biz;
        assertTrue(biz, biz.contains("barcode:\"" + CODE + "\"") && biz.contains("storecode:\"" + BaoHuoTestBed.STORE + "\""));
    }

    @Test
    public void unknownCodeShowsTheMessage() {
        // Replaces the answer after start. The outer Code is "0", but the inner Result carries
        // Code "1" and the message the test expects to see toasted.
        bed.server.put(ADJUST, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"1\",\"Msg\":\"未查到该商品\",\"Result\":null}}");

        codeBox().setText("123");
        fragment.getView().findViewById(R.id.btn_sousuo_baohuo_sousuo).performClick();
        // The screen does not change here, so the test waits on the toast text instead.
        settle(() -> "未查到该商品".equals(ShadowToast.getTextOfLatestToast()));

        // assertSame proves the container still holds the same search fragment instance.
        assertSame(fragment, shown(activity));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.LinearLayout).getVisibility());
    }

    @Test
    public void scannedCodeDoesTheSameAsATypedOne() {
        // 点输入框右边的扫描图标
        EditText box = codeBox();
        // The touch lands 2 px from the box's right edge, where the scan icon sits. Both the down
        // and the up use the same time and point to form one tap.
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.getWidth() - 2, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, box.getWidth() - 2, 5, 0));

        // The tap must start CaptureActivity for a result with from_where "baohuo". The RESULT_OK
        // reply carries the code under "result", and no search click follows.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("baohuo", scan.getStringExtra("from_where"));
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", CODE));
        // The returned code must be in the box before the search result replaces the screen.
        assertEquals(CODE, codeBox().getText().toString());
        awaitDetail();

        assertEquals(CODE, text(shown(activity).getView(), R.id.tv_Barcode_baohuo_detail));
        assertTrue(bed.server.calls(ADJUST).get(0).biz.contains("barcode:\"" + CODE + "\""));
    }
}
