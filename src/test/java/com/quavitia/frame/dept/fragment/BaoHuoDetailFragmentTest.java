/*
 * Tests BaoHuoDetailFragment, the product detail form for ordering stock, on a BaoHuoTestBed that
 * stubs the stock, sales, record and abnormal-product queries plus the two submit actions. setUp
 * opens the fragment in MainActivity for a product built from JSON, the way a product search
 * result would be passed. One test waits for the loaded figures, changes quantity, reason and
 * limits, submits, and checks both submit bodies. The other checks that a quantity without a
 * reason is refused before anything is sent.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.GetAdjustProductBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 商品详情（O5）：商品、库存与销量，提交报货数量和上下限。
 */
@RunWith(RobolectricTestRunner.class)
public class BaoHuoDetailFragmentTest {

    private static final String ONE_KEY = "StoreBusiness.Service.ShopVisit_OneKeySubmit";
    private static final String SAVE_PERSONAL = "StoreBusiness.Service.SavePersonalHandle";

    /**
     * Stock 30, sales 120, outflow 132 and already-reported 6 are the figures the first test waits
     * to see. Both abnormal rows have CLS 断货.
     */
    private final BaoHuoTestBed bed = new BaoHuoTestBed()
            .quoted("HDStoreApp.Service.BatchQueryInvs", "{\"IsError\":false,\"Data\":{\"Rows\":[{\"Gdgid\":\"4001\",\"Qty\":\"30\"}]}}")
            .ok("StoreBusiness.Service.SearchSaleOut90", "{\"IsError\":false,\"Data\":{\"Rows\":[{\"Sale90\":\"120\",\"Out90\":\"132\"}]}}")
            .ok("StoreBusiness.Service.RecommendDtl_GetRecordInfo",
                    "{\"IsError\":false,\"Data\":{\"Rows\":[{\"ProductCode\":\"700201\",\"BaoHuoNum\":6}]}}")
            .ok("StoreBusiness.Service.AbnormalProductGet", "{\"Data\":{\"Rows\":[{\"CLS\":\"断货\"},{\"CLS\":\"断货\"}]}}")
            .ok(ONE_KEY, "{\"IsError\":false,\"Message\":\"\"}")
            .ok(SAVE_PERSONAL, "{\"IsError\":false}");

    private View view;

    @Before
    public void setUp() {
        MainActivity activity = bed.start();
        // 商品搜索查到的商品
        GetAdjustProductBean.ResultBean product = new Gson().fromJson("{\"GID\":4001,\"ProductCode\":\"700201\","
                + "\"ProductName\":\"洗衣液\",\"Barcode\":\"6901234567890\",\"PickingUnits\":6,\"NowGrantPrice\":7.5,"
                + "\"SalesPrice\":12.9,\"NowLimit\":1,\"NowCeiling\":10,\"MUnit\":\"瓶\"}", GetAdjustProductBean.ResultBean.class);
        // The product has picking unit 6, grant price 7.5, lower limit 1 and upper limit 10. The
        // quantity and money checks below derive their numbers from these.
        view = bed.open(activity, BaoHuoDetailFragment.newInstance(product, false)).getView();
    }

    @After
    public void tearDown() {
        bed.stop();
    }

    /**
     * Clicks the view with this id the given number of times, looking it up in the fragment's root
     * view each time.
     */
    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            view.findViewById(id).performClick();
        }
    }

    @Test
    public void showsStockAndSalesAndSubmitsQuantityAndLimits() throws Exception {
        // awaitTexts waits until every listed string is shown somewhere in the view, because each
        // figure comes from a separate asynchronous request.
        BaoHuoTestBed.awaitTexts(() -> view, "当前库存:30", "90天销量:120", "90天出货:132", "已报:6", "断货");
        assertEquals("商品下限: 1", text(view, R.id.tv_downlimit_baohuo_detail));
        assertEquals("商品上限: 10", text(view, R.id.tv_uplimit_detail));

        // Each plus press adds one picking unit, so two presses from zero give 6 + 6 = 12, the
        // BaoHuoNum asserted below.
        click(R.id.bhsl_jia_baohuo_detail, 2);
        ((Spinner) view.findViewById(R.id.sp_reason)).setSelection(1);
        click(R.id.tzxx_jia_baohuo_detail, 2);
        // 改过下限后第一次加上限：下限 + 一个配货单位
        click(R.id.tzsx_jia_baohuo_detail, 1);
        ((EditText) view.findViewById(R.id.tzkc_value_baohuo_detail)).setText("20");
        // Submitting sends ONE_KEY first and then SAVE_PERSONAL, so waiting for SAVE_PERSONAL
        // makes sure both bodies are recorded.
        click(R.id.btn_tijiao_baohuo_detali, 1);
        bed.awaitCalls(SAVE_PERSONAL, 1);

        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        // The one-key body nests GoodList inside an inner object, and the changed product is its
        // first entry.
        JSONObject good = new JSONObject(bed.server.calls(ONE_KEY).get(0).biz).getJSONObject("")
                .getJSONArray("GoodList").getJSONObject(0);
        assertEquals("700201", good.getString("CODE"));
        assertEquals("12", good.getString("BaoHuoNum"));
        assertEquals("2", good.getString("LOWINV"));
        // 8 is the adjusted lower limit 2 plus one picking unit of 6.
        assertEquals("8", good.getString("HIGHINV"));
        assertEquals("20", good.getString("INV"));
        // Spinner position 1 stands for the reason 疑似外购.
        assertEquals("疑似外购", good.getString("BaoHuoReason"));
        String personal = bed.server.calls(SAVE_PERSONAL).get(0).biz;
        // TotalMoney is 12 × 7.5 = 90.0 at the grant price, and OldStock is the queried stock of
        // 30. The values are matched as substrings because the personal body is not parsed as
        // plain JSON here.
        assertTrue(personal, personal.contains("TotalMoney: \"90.0\"") && personal.contains("OldStock: \"30\""));
    }

    @Test
    public void quantityWithoutReasonIsRefused() {
        // A quantity of 6 with no reason selected must be stopped with a toast before any server
        // call.
        click(R.id.bhsl_jia_baohuo_detail, 1);
        click(R.id.btn_tijiao_baohuo_detali, 1);

        assertEquals("请选择报货原因", ShadowToast.getTextOfLatestToast());
        assertTrue(bed.server.calls(ONE_KEY).isEmpty());
    }
}
