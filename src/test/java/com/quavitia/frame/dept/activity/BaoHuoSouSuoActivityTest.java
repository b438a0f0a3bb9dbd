/*
 * Drives the old search screen against a BaoHuoTestBed that answers the product search with one
 * product. The test checks the store label, searches for 700201, then builds the detail activity
 * from the intent the search screen started and waits for its product code label. The request body
 * is checked as raw text because the search parameters sit inside biz as an escaped JSON string.
 */
package com.quavitia.frame.dept.activity;

import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.settle;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.fragment.BaoHuoTestBed;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 旧的商品搜索页和商品详情页（已由 BaoHuoSouSuoFragment / BaoHuoDetailFragment 取代）：仍能打开并查到商品。
 */
@RunWith(RobolectricTestRunner.class)
public class BaoHuoSouSuoActivityTest {

    private static final String SEARCH = "HDStoreApp.Service.AdjustPrice.BaoHuoProductSearch";

    /**
     * The answer is registered when the bed is created, but the server only starts when the test
     * calls bed.start.
     */
    private final BaoHuoTestBed bed = new BaoHuoTestBed()
            .ok(SEARCH, "{\"IsError\":false,\"Data\":[{\"GID\":4001,\"ProductCode\":\"700201\",\"ProductName\":\"洗衣液\","
                    + "\"Barcode\":\"6901234567890\",\"PickingUnits\":6,\"NowGrantPrice\":7.5}]}");

    @After
    public void tearDown() {
        bed.stop();
    }

    @Test
    public void searchOpensTheOldDetailScreenWithTheProduct() {
        bed.start();
        BaoHuoSouSuoActivity search = Robolectric.buildActivity(BaoHuoSouSuoActivity.class).setup().get();
        // The store label must show BaoHuoTestBed.STORE.
        assertEquals(BaoHuoTestBed.STORE, text(search.getWindow().getDecorView(), R.id.tv_mendian_baohuo_sousuo));

        ((EditText) search.findViewById(R.id.tv_saomiao_baohuo_sousuo)).setText("700201");
        search.findViewById(R.id.btn_sousuo_baohuo_sousuo).performClick();
        // Searching only starts the detail activity; the test builds that activity itself from the
        // captured intent.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(BaoHuoDetailActivity.class.getName(), started.getComponent().getClassName());

        BaoHuoDetailActivity detail = Robolectric.buildActivity(BaoHuoDetailActivity.class, started).setup().get();
        settle(() -> text(detail.getWindow().getDecorView(), R.id.tv_ProductCode_baohuo_detail).equals("700201"));
        // The Java literal matches \"KeyWord\":\"700201\" with real backslashes, because the
        // parameters arrive as an escaped string.
        assertTrue(bed.server.calls(SEARCH).get(0).biz.contains("\\\"KeyWord\\\":\\\"700201\\\""));
    }
}
