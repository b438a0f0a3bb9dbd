/*
 * Tests the recommended-ordering summary for one store. BaoHuoTestBed serves category rows, a
 * daily-deals total, per-category detail and the reminder call, and setUp opens the screen the way
 * a store visit does. One test reads the category counts, checks the summary request asked for
 * Type 1, opens the first category and checks its detail request. The other taps the reminder and
 * checks the message sent to the store.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.settle;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.text;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.SingleVisitEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 智能推荐报货总览（O1）：门店的各类推荐数与已报数，点一行进按类别报货，提醒门店报货。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopVisitBaoHuoFragmentTest {

    private static final String MAIN = "StoreBusiness.Service.RecommendMain_ByStore";
    private static final String BY_STORE = "StoreBusiness.Service.RecommendDtl_ByStore";
    private static final String SEND_MSG = "HDStoreApp.Service.SendStoreMsgContent";

    /**
     * Built in a field initialiser, so each test instance has its own replies. The second row is
     * expected to show 57, the Total of the daily-deals reply, although its own RECCNT is 0.
     */
    private final BaoHuoTestBed bed = new BaoHuoTestBed()
            .ok(MAIN, "{\"IsError\":false,\"Data\":{\"Rows\":["
                    + "{\"CLS\":6,\"CLSNAME\":\"常规\",\"RECCNT\":5,\"DEALCNT\":2,\"IsRemind\":1},"
                    + "{\"CLS\":20,\"CLSNAME\":\"单品超低价\",\"RECCNT\":0,\"DEALCNT\":0,\"IsRemind\":0}]}}")
            .ok("HDStoreApp.Service.GetDailyDealsProduct", "{\"IsError\":false,\"Data\":{\"Total\":57,\"Rows\":[]}}")
            .ok(BY_STORE, "{\"IsError\":false,\"Data\":{\"Total\":1,\"Rows\":["
                    + "{\"ID\":\"R1\",\"CLS\":6,\"GDGID\":3001,\"GDCODE\":\"600101\",\"GDNAME\":\"农夫山泉550ml\","
                    + "\"ALCQTY\":12,\"WHSPRC\":1.2,\"ProposeNum\":24,\"Status\":0}]}}")
            .quoted("HDStoreApp.Service.BatchQueryInvs", "{\"IsError\":false,\"Data\":{\"Rows\":[]}}")
            .ok("StoreBusiness.Service.RecommendDtl_GetRecordInfo", "{\"IsError\":false,\"Data\":{\"Rows\":[]}}")
            .ok(SEND_MSG, "{\"IsError\":false,\"Message\":\"\"}");

    private MainActivity activity;
    private ShopVisitBaoHuoFragment fragment;

    @Before
    public void setUp() {
        activity = bed.start();
        // 像巡店页那样打开：门店名和是否只看
        fragment = bed.open(activity, ShopVisitBaoHuoFragment.newInstance(new SingleVisitEvent("福田一店", false)));
    }

    @After
    public void tearDown() {
        bed.stop();
    }

    /**
     * Returns null until the adapter has laid out row i, hence the null checks in the waits.
     */
    private View row(int i) {
        return ((RecyclerView) fragment.getView().findViewById(R.id.rlv_baohuo)).getChildAt(i);
    }

    @Test
    public void showsTheRowsAndARowOpensItsCategory() throws Exception {
        // Waiting for 57 ensures the daily-deals reply has been applied, not just the summary
        // rows.
        settle(() -> row(1) != null && "57".equals(text(row(1), R.id.tv_tuijian)));
        assertEquals("常规", text(row(0), R.id.tv_type));
        assertEquals("5", text(row(0), R.id.tv_tuijian));
        assertEquals("2", text(row(0), R.id.tv_yibao));
        // 操作模式：Type 1
        String main = new JSONObject(bed.server.calls(MAIN).get(0).biz).getString("");
        assertEquals(1, new JSONObject(main).getInt("Type"));

        row(0).findViewById(R.id.tv_qingdan).performClick();
        // Waits for both the navigation to BaoHuoFragment and its detail reply, seen through the
        // product name.
        settle(() -> BaoHuoTestBed.shown(activity) instanceof BaoHuoFragment
                && texts(BaoHuoTestBed.shown(activity).getView()).contains("农夫山泉550ml"));

        JSONObject byStore = new JSONObject(new JSONObject(bed.server.calls(BY_STORE).get(0).biz).getString(""));
        // The category's CLS is sent with its name 常规 as SetNo.
        assertEquals(6, byStore.getInt("CLS"));
        assertEquals("常规", byStore.getString("SetNo"));
        assertEquals(BaoHuoTestBed.STORE, byStore.getString("ShopCode"));
    }

    @Test
    public void remindingTheStoreSendsTheMessage() throws Exception {
        settle(() -> row(0) != null);

        row(0).findViewById(R.id.tv_remain).performClick();
        settle(() -> "已发送提醒".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject msg = new JSONObject(bed.server.calls(SEND_MSG).get(0).biz);
        // The reminder goes to the test bed's store, and its content names the row's category.
        assertEquals(BaoHuoTestBed.STORE, msg.getString("SendStores"));
        assertEquals("经营指导", msg.getString("MsgType"));
        assertTrue(msg.getString("MsgContent").contains("常规商品"));
    }
}
