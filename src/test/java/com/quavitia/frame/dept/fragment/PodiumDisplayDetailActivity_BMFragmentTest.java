/*
 * Follows a stand row in BaoHuoFragment to its summary screen and then to the full, paged product
 * list. The stubs provide one stand row with GDCODE DT2024 and a requirement check with HTML text.
 * GetDuiTouProduct is answered by biz: isSummary "1" gets one product and anything else gets ten.
 * RecordCount is fixed at 13 in both. The last steps replace the product answer to serve page two.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.settle;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.shown;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.text;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 堆头陈列详情（O3）：从报货的堆头行进摘要页（第一个商品、总件数、陈列要求），再进全部商品的分页列表。
 */
@RunWith(RobolectricTestRunner.class)
public class PodiumDisplayDetailActivity_BMFragmentTest {

    private static final String PRODUCT = "ShopApp.Service.GetDuiTouProduct";

    /**
     * Id and product code follow the number. For example, id 3 gives ProductCode "93" and NAME as
     * passed.
     */
    private static String product(int id, String name) {
        return "{\"ROWID\":" + id + ",\"ID\":" + id + ",\"NAME\":\"" + name + "\",\"ProductCode\":\"9" + id + "\",\"SPEC\":\"500ml\","
                + "\"MUNIT\":\"瓶\",\"ALCQTY\":\"12\",\"WHSPRC\":\"2.5\",\"Wholesale\":2.2,\"RTLPRC\":3.5}";
    }

    /**
     * Builds n products starting at from. For example, page(11, 3) yields products 11 to 13,
     * always with RecordCount 13.
     */
    private static String page(int from, int n) {
        StringBuilder sb = new StringBuilder("{\"Code\":\"0\",\"Msg\":\"\",\"RecordCount\":13,\"Result\":[");
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? "" : ",").append(product(from + i, "堆头饮料" + (from + i)));
        }
        return sb.append("]}").toString();
    }

    /**
     * The conditioned option comes first and the null-condition default last, so summary requests
     * match the single-product page.
     */
    private final BaoHuoTestBed bed = new BaoHuoTestBed()
            .ok("StoreBusiness.Service.RecommendDtl_ByStore", "{\"IsError\":false,\"Data\":{\"Total\":1,\"Rows\":["
                    + "{\"ID\":\"D1\",\"CLS\":3,\"GDGID\":0,\"GDCODE\":\"DT2024\",\"GDNAME\":\"夏季饮料堆头\",\"ALCQTY\":300,"
                    + "\"WHSPRC\":1500,\"CuXiaoCLS\":\"不退货\",\"CLTime\":\"2024-06-20T00:00:00\",\"CLBegin\":\"2024-07-01\","
                    + "\"CLEnd\":\"2024-07-31T00:00:00\",\"BcPrice\":\"8.0\",\"Status\":0}]}}")
            .when(PRODUCT, "{\"isSummary\":\"1\"}", page(1, 1))
            .when(PRODUCT, null, page(1, 10))
            .ok("ShopApp.Service.GetDuiTouClCheck", "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":[{\"DTname\":\"夏季饮料堆头\","
                    + "\"CLrequirement\":\"<p>三层陈列</p>\",\"CheckStandard\":\"<p>价签齐全</p>\",\"Pic\":\"{{root}}/dt.png\"}]}");

    @After
    public void tearDown() {
        bed.stop();
    }

    @Test
    public void summaryShowsFirstProductAndCountThenTheFullListPages() throws Exception {
        MainActivity activity = bed.start();
        // The category row with CLS 3 is parsed by Gson into the rows the fragment takes.
        BaoHuoFragment baoHuo = bed.open(activity, BaoHuoFragment.newInstance(0, true,
                new Gson().fromJson("{\"Rows\":[{\"CLS\":3,\"CLSNAME\":\"堆头\",\"RECCNT\":1}]}",
                        RecommendMain_ByStore.DataBean.class).getRows()));
        final ListView duiTou = (ListView) baoHuo.getView().findViewById(R.id.center_listView);
        BaoHuoTestBed.awaitTexts(() -> duiTou, "夏季饮料堆头");
        // The deadline label shows only the date part of CLTime.
        assertTrue(texts(duiTou).contains("报名截止时间:2024-06-20"));

        duiTou.getChildAt(0).findViewById(R.id.Detail).performClick();
        // The view can appear before the product answer fills the count, so the wait requires the
        // text to start with "共".
        settle(() -> shown(activity) instanceof PodiumDisplayDetailActivity_BMFragment
                && shown(activity).getView().findViewById(R.id.tv_NoUploadDT_podium_display_detail_bm) != null
                && text(shown(activity).getView(), R.id.tv_NoUploadDT_podium_display_detail_bm).startsWith("共"));
        PodiumDisplayDetailActivity_BMFragment summary = (PodiumDisplayDetailActivity_BMFragment) shown(activity);
        // 13 comes from RecordCount, not from the single row returned.
        assertEquals("共13件,点击查看更多信息>>", text(summary.getView(), R.id.tv_NoUploadDT_podium_display_detail_bm));
        assertEquals("夏季饮料堆头", text(summary.getView(), R.id.tv_DTname_podium_display_detail_bm));
        assertTrue(texts(summary.getView().findViewById(R.id.listView_podium_display_detail_bm)).contains("堆头饮料1"));
        // biz is JSON whose requestParams string carries DTnumber from the row's GDCODE and
        // PageSize 1 for the summary.
        JSONObject biz = new JSONObject(bed.server.calls(PRODUCT).get(0).biz);
        assertTrue(biz.getString("requestParams").contains("DTnumber:\"DT2024\""));
        assertTrue(biz.getString("requestParams").contains("PageSize:1}"));
        final WebView requirement = (WebView) summary.getView().findViewById(R.id.CLrequirement_podium_display_detail_bm);
        // The requirement HTML reaches the WebView through loadDataWithBaseURL once the check
        // answer arrives.
        settle(() -> shadowOf(requirement).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>三层陈列</p>", shadowOf(requirement).getLastLoadDataWithBaseURL().data);

        summary.getView().findViewById(R.id.tv_NoUploadDT_podium_display_detail_bm).performClick();
        // The supplier gives null until the full-list fragment is shown, and awaitTexts treats
        // null as not yet.
        BaoHuoTestBed.awaitTexts(() -> shown(activity) instanceof PodiumDisplayDetailActivity_BM_Fragment
                ? shown(activity).getView() : null, "堆头饮料1", "共13件");
        PodiumDisplayDetailActivity_BM_Fragment full = (PodiumDisplayDetailActivity_BM_Fragment) shown(activity);

        // Replaces both when options with one answer whose Result is page(11, 3) with its own
        // envelope. Ten rows from page one plus three gives 13.
        bed.server.put(PRODUCT, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":" + page(11, 3) + "}");
        ((TwinklingRefreshLayout) full.getView().findViewById(R.id.refreshLayout_podium_display_detail_bm_)).startLoadMore();
        // Call 1 was the summary, call 2 the first full page, and call 3 the load-more.
        settle(() -> bed.server.calls(PRODUCT).size() == 3
                && ((ListView) full.getView().findViewById(R.id.listView_podium_display_detail_bm_)).getAdapter().getCount() == 13);
        // The load-more asks for PageIndex 2.
        assertTrue(new JSONObject(bed.server.calls(PRODUCT).get(2).biz).getString("requestParams").contains("PageIndex:2,"));
    }
}
