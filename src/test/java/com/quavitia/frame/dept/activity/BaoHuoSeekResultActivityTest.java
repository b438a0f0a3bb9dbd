/*
 * Each test calls open with its own search answer. open adds fixed answers for order totals,
 * inventory, hot words, the recommendation and add-to-cart, then launches the activity with the
 * INFO extra. The tests read list rows, toasts and the logged requests; the request bodies are
 * unpacked with CaiTianTestKit.inner. row(i) gives product P0i with GID 2000 + i, and page(from,
 * to) wraps rows with Total 12. tearDown destroys the activity before stopping the server, so the
 * next test starts with the page gone.
 */
package com.quavitia.frame.dept.activity;

import static com.quavitia.frame.dept.activity.CaiTianTestKit.INFO;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.SHOP;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.inner;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.ok;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.okQuoted;
import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BusinessServer;
import server.Journal;

/**
 * 彩田面包商品搜索（H5 经 JSHandler 打开，extra "info"）：分页列表、热门词、推荐、加购物车与已报数量。
 */
@RunWith(RobolectricTestRunner.class)
public class BaoHuoSeekResultActivityTest {

    private static final String SEARCH = "HDStoreApp.Service.SearchLengXianProduct";
    private static final String ADD_CART = "HDStoreApp.Service.BatchAddShopCart";
    private static final String ORDER_TOTAL = "HDStoreApp.Service.GetOrderTotal";

    private BusinessServer server;
    /**
     * Kept so that tearDown can run pause, stop and destroy on the same instance.
     */
    private ActivityController<BaoHuoSeekResultActivity> controller;
    private BaoHuoSeekResultActivity activity;

    @After
    public void tearDown() {
        // 页面在 onDestroy 里注销 EventBus
        controller.pause().stop().destroy();
        StoreSession.stopServer(server);
    }

    @Test
    public void searchListsProductsAndPagesOn() {
        // Options are tried in order: a request with Page 2 gets rows 11–12, and any other
        // request, such as the first page, gets rows 1–10.
        open("[{\"when\":{\".Page\":2},\"answer\":" + page(11, 12) + "}, {\"answer\":" + page(1, 10) + "}]");
        // Row 0 has GID 2001, which matches the inventory answer's Gdgid "2001" with Qty 40.
        // Waiting for "40" therefore waits for the inventory lookup as well.
        settle(() -> rowText(0, R.id.tv_Inventory_item_baohuo_seek_result).equals("40"));

        // The name cell joins ProductName and the specification: "面包" and "1 个" give "面包 1 个".
        assertEquals("面包 1 个", rowText(0, R.id.tv_ProductName_item_baohuo_seek_result));
        assertEquals("6", rowText(0, R.id.tv_BaoHuoNum_item_baohuo_seek_result));
        assertEquals(10, list().getAdapter().getCount());
        // The first search request carries the shop code from INFO and sorts by MonthlySales.
        JsonObject first = inner(server.calls(SEARCH).get(0));
        assertEquals(SHOP, first.get("ShopCode").getAsString());
        assertEquals("MonthlySales", first.get("SortName").getAsString());

        // Loading more should request Page 2, and the list grows from 10 to 12 rows with P11 and
        // P12.
        refreshLayout().startLoadMore();
        settle(() -> list().getAdapter().getCount() == 12);

        assertEquals(12, list().getAdapter().getCount());
        assertEquals(2, inner(server.calls(SEARCH).get(1)).get("Page").getAsInt());
    }

    @Test
    public void hotWordSearchesByName() {
        // Only KeyWord "吐司" gets the single row 31; every other search gets rows 1–10.
        open("[{\"when\":{\".KeyWord\":\"吐司\"},\"answer\":" + page(31, 31) + "}, {\"answer\":" + page(1, 10) + "}]");
        final ViewGroup cloud = (ViewGroup) activity.findViewById(R.id.tcl_remen_seek_result);
        // Waiting for both hot words and the full first page rules out the initial load as the
        // source of the one-row list checked later.
        settle(() -> cloud.getChildCount() == 2 && list().getAdapter().getCount() == 10);

        assertEquals("今日推荐", ((TextView) activity.findViewById(R.id.tuijian_baohuo_seek_result)).getText().toString());
        assertEquals("菠萝包", ((TextView) activity.findViewById(R.id.tv_00_baohuo_seek_result)).getText().toString());
        TextView tag = (TextView) cloud.getChildAt(0);
        assertEquals("吐司", tag.getText().toString());

        tag.performClick();
        settle(() -> list().getAdapter().getCount() == 1);

        assertEquals("面包 31 个", rowText(0, R.id.tv_ProductName_item_baohuo_seek_result));
        List<Journal.Entry> calls = server.calls(SEARCH);
        // The latest logged call is used because the initial load was logged before the tag
        // search.
        JsonObject search = inner(calls.get(calls.size() - 1));
        assertEquals("吐司", search.get("KeyWord").getAsString());
        assertEquals("name", search.get("Ktype").getAsString());
        assertEquals(1, search.get("Page").getAsInt());
    }

    @Test
    public void addingToCartUpdatesOrderTotal() {
        // Two rows, P01 and P02, with Total 2.
        open(ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Total\":2,\"Rows\":[" + row(1) + "," + row(2) + "]}}"));
        // "6" comes from the order-total default option; the Goods P01 option answers 18 instead.
        settle(() -> rowText(0, R.id.tv_BaoHuoNum_item_baohuo_seek_result).equals("6"));

        View row = list().getChildAt(0);
        // Two taps on plus followed by the add button end in ReportNum 12 in the request checked
        // below.
        row.findViewById(R.id.jia_item_baohuo_seek_result).performClick();
        row.findViewById(R.id.jia_item_baohuo_seek_result).performClick();
        row.findViewById(R.id.btn_item_baohuo_seek_result).performClick();
        // "18" can only come from the order-total option that matches Goods P01.
        settle(() -> rowText(0, R.id.tv_BaoHuoNum_item_baohuo_seek_result).equals("18"));

        assertEquals("18", rowText(0, R.id.tv_BaoHuoNum_item_baohuo_seek_result));
        JsonObject sent = inner(server.calls(ADD_CART).get(0));
        assertEquals("02", sent.get("BaoHuoType").getAsString());
        assertEquals(0, sent.get("IsPostBack").getAsInt());
        JsonObject line = sent.getAsJsonArray("TableData").get(0).getAsJsonObject();
        assertEquals("P01", line.get("GoodCode").getAsString());
        assertEquals(12, line.get("ReportNum").getAsInt());
        // 报货成功后只查这一个商品的已报数
        List<Journal.Entry> totals = server.calls(ORDER_TOTAL);
        assertEquals("P01", inner(totals.get(totals.size() - 1)).get("Goods").getAsString());
    }

    @Test
    public void emptySearchHidesListAndLoadMoreSaysNoMore() {
        // An empty result: Total 0 and no rows.
        open(ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Total\":0,\"Rows\":[]}}"));
        // An empty search hides the refresh layout.
        settle(() -> refreshLayout().getVisibility() == View.GONE);

        assertEquals(View.GONE, refreshLayout().getVisibility());
        refreshLayout().startLoadMore();
        settle(() -> true);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // Loading more after an empty result sends no further search.
        assertEquals(1, server.calls(SEARCH).size());
    }

    @Test
    public void veryLargeQuantityIsRefusedWithTheCodesMessage() {
        open(ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Total\":1,\"Rows\":[" + row(1) + "]}}"));
        // server.put replaces the add-to-cart answer on the running server, after open has
        // registered the success answer.
        server.put(ADD_CART, ok("{\"IsError\":true,\"Message\":\"超大量报货，请确认\",\"Data\":null}"));
        settle(() -> list().getChildCount() == 1);

        View row = list().getChildAt(0);
        ((EditText) row.findViewById(R.id.value_item_baohuo_seek_result)).setText("600");
        row.findViewById(R.id.btn_item_baohuo_seek_result).performClick();
        settle(() -> server.calls(ADD_CART).size() == 1 && ShadowToast.getTextOfLatestToast() != null);

        // The toast shows the page's own refusal text, not the server's Message "超大量报货，请确认".
        assertEquals("不允许超大量报货，请到智能门店经营平台进行超大量报货！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queryOpensOrderRecord() {
        open(ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Total\":0,\"Rows\":[]}}"));

        activity.findViewById(R.id.tv_chaxun_baohuo_seek_result).performClick();

        // Only the started intent is checked; the record activity is never built.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FrozenBreadRecordActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 以搜索接口的回答启动替身，再像 JSHandler 那样打开页面 */
    private void open(String searchEntry) {
        // The JSON is built as text. searchEntry can be either one envelope or an option array,
        // and inventory uses okQuoted because its Result arrives as a string.
        server = CaiTianTestKit.start("{"
                + "\"" + SEARCH + "\":" + searchEntry + ","
                + "\"" + ORDER_TOTAL + "\":[{\"when\":{\".Goods\":\"P01\"},\"answer\":"
                + ok("{\"IsError\":false,\"Message\":\"\",\"Data\":[{\"ProductCode\":\"P01\",\"BaoHuoNum\":18}]}") + "},"
                + " {\"answer\":" + ok("{\"IsError\":false,\"Message\":\"\",\"Data\":[{\"ProductCode\":\"P01\",\"BaoHuoNum\":6}]}") + "}],"
                + "\"HDStoreApp.Service.BatchQueryInvs\":" + okQuoted("{\"IsError\":false,\"Data\":{\"Rows\":[{\"Gdgid\":\"2001\",\"Qty\":40}]}}") + ","
                + "\"ShopApp.Service.GetHotWords\":" + ok("{\"Code\":\"0\",\"Msg\":\"\",\"Result\":[\"吐司\",\"牛角包\"]}") + ","
                + "\"ShopApp.Service.GetRecommendProduct\":" + ok("{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"RecommendName\":\"今日推荐\","
                + "\"DataList\":[{\"ProductCode\":\"P09\",\"ProductName\":\"菠萝包\"}]}}") + ","
                + "\"" + ADD_CART + "\":" + ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"BaohuoMessage\":\"报货成功\"}}")
                + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoHuoSeekResultActivity.class);
        intent.putExtra("info", INFO);
        controller = Robolectric.buildActivity(BaoHuoSeekResultActivity.class, intent).setup();
        activity = controller.get();
    }

    private static String page(int from, int to) {
        StringBuilder rows = new StringBuilder();
        // Commas go only between rows; for example, page(11, 12) gives the rows for P11 and P12.
        for (int i = from; i <= to; i++) {
            rows.append(i > from ? "," : "").append(row(i));
        }
        return ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Total\":12,\"Rows\":[" + rows + "]}}");
    }

    private static String row(int i) {
        // For example, row(1) gives GID 2001, ProductCode "P01" and specification "1 个"; every row
        // has PickingUnits 6.
        return String.format("{\"GID\":%d,\"ProductCode\":\"P%02d\",\"ProductName\":\"面包\",\"ProductSpecifications\":\"%d 个\","
                + "\"PickingUnits\":6,\"ServiceMode\":\"02\",\"shopSalePrice\":6.5,\"MonthlySales\":\"30\",\"SingleStoreSales\":\"5\"}", 2000 + i, i, i);
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.lv_baohuo_seek_result);
    }

    private TwinklingRefreshLayout refreshLayout() {
        return (TwinklingRefreshLayout) activity.findViewById(R.id.refreshLayout_baohuo_seek_result);
    }

    /**
     * Returns "" while the row is not laid out yet, so settle conditions keep polling instead of
     * throwing a NullPointerException.
     */
    private String rowText(int position, int id) {
        View row = list().getChildAt(position);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }
}
