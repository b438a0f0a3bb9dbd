/*
 * Opens VisualActivity directly with the "info" extra from CaiTianTestKit against a stub
 * BusinessServer whose JSON map answers each service by name, then checks the product page, cart
 * reporting, limits and shelving. setUp waits until stock, sales, reported count and both flags
 * are shown, so each test starts from a fully loaded page. Tests click buttons, wait with settle
 * for a toast, label or recorded call, and read the request bodies through biz and inner.
 * server.put swaps an answer mid-test to change what later calls return.
 */
package com.quavitia.frame.dept.activity;

import static com.quavitia.frame.dept.activity.CaiTianTestKit.INFO;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.SHOP;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.biz;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.inner;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.ok;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.okQuoted;
import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BusinessServer;

/**
 * 可视化报货（H5 经 JSHandler 打开，extra "info"）：商品、库存、7 日销量，报货数量进购物车，上下架与上下限。
 */
@RunWith(RobolectricTestRunner.class)
public class VisualActivityTest {

    /**
     * Service names are the keys both for the canned answers and for the recorded calls.
     */
    private static final String PRODUCT = "ShopApp.Service.GetAdjustProduct";
    private static final String CART_NUMBER = "HDStoreApp.Service.BatchQuery_ShopCartNumber";
    private static final String ONE_KEY = "HDStoreApp.Service.BatchOneKeySubmit";
    private static final String OUT_BREAD = "ShopApp.Service.OutBread";

    private BusinessServer server;
    private VisualActivity activity;

    @Before
    public void setUp() {
        // OUT_BREAD answers from a list of rules: the first matches requests with LimitOption 0
        // and answers taken down, and the second has no condition and answers put up. CART_NUMBER
        // and BatchQueryInvs answers are built with okQuoted, the rest with ok, and PickingUnits 6
        // is the step used by plus and by the multiple check.
        server = CaiTianTestKit.start("{"
                + "\"" + PRODUCT + "\":" + ok("{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"GID\":1001,\"ProductCode\":\"G1001\","
                + "\"ProductName\":\"全麦吐司\",\"ProductSpecifications\":\"400g\",\"PickingUnits\":6,\"SalesPrice\":12.5,"
                + "\"NowGrantPrice\":8.8,\"MonthlySales\":\"86\",\"NowLimit\":30,\"NowCeiling\":6}}") + ","
                + "\"HDStoreApp.Service.SearchGoodsStructure\":" + ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Total\":1,"
                + "\"Rows\":[{\"ProductCode\":\"G1001\",\"isoperate\":1}]}}") + ","
                + "\"ShopApp.Service.IsExistBreadList\":" + ok("{\"Code\":\"0\",\"Message\":\"在面包清单中\"}") + ","
                + "\"" + CART_NUMBER + "\":" + okQuoted("{\"IsError\":false,\"Data\":{\"Rows\":[{\"ProductCode\":\"G1001\",\"BaoHuoNum\":12}]}}") + ","
                + "\"HDStoreApp.Service.SearchSaleQty7Report\":" + ok("{\"IsError\":false,\"Message\":\"\",\"Data\":["
                + sales("销售", "12.50") + "," + sales("出货", "18") + "," + sales("损耗", "2.0") + "]}") + ","
                + "\"HDStoreApp.Service.BatchQueryInvs\":" + okQuoted("{\"IsError\":false,\"Data\":{\"Rows\":[{\"Gdgid\":\"1001\",\"Qty\":35}]}}") + ","
                + "\"" + ONE_KEY + "\":" + ok("{\"IsError\":false,\"Message\":\"\"}") + ","
                + "\"" + OUT_BREAD + "\":[{\"when\":{\"LimitOption\":0},\"answer\":" + ok("{\"Code\":\"0\",\"Message\":\"已下架\"}") + "},"
                + " {\"answer\":" + ok("{\"Code\":\"0\",\"Message\":\"已上架\"}") + "}]"
                + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisualActivity.class);
        intent.putExtra("info", INFO);
        activity = Robolectric.buildActivity(VisualActivity.class, intent).setup().get();
        // Waits on five separate fields because each comes from its own request and the requests
        // can finish in any order.
        settle(() -> text(R.id.inventory).length() > 0 && text(R.id.sale1).length() > 0
                && text(R.id.tv_BaoHuoNum_baohuo_detail).length() > 0 && shown(R.id.ll_put)
                && shown(R.id.iv_isoperate_item_frozen_bread_baohuo));
    }

    @After
    public void tearDown() {
        StoreSession.stopServer(server);
    }

    @Test
    public void productShowsWithStockAndSales() {
        assertEquals("全麦吐司 400g", text(R.id.ProductName));
        assertEquals("6", text(R.id.PickingUnits));
        assertEquals("35", text(R.id.inventory));
        // Value1 of each report row fills the first-day column; "12.50" shows as 12 and "2.0" as
        // 2, without the fraction.
        assertEquals("12", text(R.id.sale1));
        assertEquals("18", text(R.id.shipment1));
        assertEquals("2", text(R.id.loss1));
        // The cart query's BaoHuoNum 12 shows as already reported.
        assertEquals("已报: 12", text(R.id.tv_BaoHuoNum_baohuo_detail));
        assertTrue(shown(R.id.iv_isoperate_item_frozen_bread_baohuo));
        JsonObject product = biz(server.calls(PRODUCT).get(0));
        // The product request sends the shop under storecode and the product code under barcode.
        assertEquals(SHOP, product.get("storecode").getAsString());
        assertEquals("G1001", product.get("barcode").getAsString());
    }

    @Test
    public void quantityGoesToCartAndReportedCountIsFetchedAgain() {
        // The next cart query answers 24, so a changed label shows the count was fetched again
        // after submit.
        server.put(CART_NUMBER, okQuoted("{\"IsError\":false,\"Data\":{\"Rows\":[{\"ProductCode\":\"G1001\",\"BaoHuoNum\":24}]}}"));

        // + 按配货单位步进：空 -> 6 -> 12
        activity.findViewById(R.id.bhsl_jia_baohuo_detail).performClick();
        // Each plus adds one picking unit of 6: empty, then 6, then 12.
        activity.findViewById(R.id.bhsl_jia_baohuo_detail).performClick();
        activity.findViewById(R.id.btn_tijiao_baohuo).performClick();
        settle(() -> text(R.id.tv_BaoHuoNum_baohuo_detail).equals("已报: 24"));

        assertEquals("已报: 24", text(R.id.tv_BaoHuoNum_baohuo_detail));
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        JsonObject good = inner(server.calls(ONE_KEY).get(0)).getAsJsonArray("GoodList").get(0).getAsJsonObject();
        assertEquals("G1001", good.get("CODE").getAsString());
        // The sent quantity 12 is the two steps; the label's 24 comes from the swapped answer, not
        // from adding 12 to 12.
        assertEquals("12", good.get("BaoHuoNum").getAsString());
    }

    @Test
    public void limitsAndTakingDownAndPuttingUpAreSent() {
        ((EditText) activity.findViewById(R.id.tzxx_value_baohuo_detail)).setText("6");
        ((EditText) activity.findViewById(R.id.tzsx_value_baohuo_detail)).setText("30");
        // The limits button submits through the same ONE_KEY service as quantities.
        activity.findViewById(R.id.btn_tijiao_baohuo_detali).performClick();
        settle(() -> server.calls(ONE_KEY).size() == 1);
        activity.findViewById(R.id.btn_obsolete).performClick();
        settle(() -> "已下架".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.btn_putaway).performClick();
        settle(() -> "已上架".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject good = inner(server.calls(ONE_KEY).get(0)).getAsJsonArray("GoodList").get(0).getAsJsonObject();
        assertEquals("6", good.get("LOWINV").getAsString());
        assertEquals("30", good.get("HIGHINV").getAsString());
        // A limits-only submit sends LOWINV and HIGHINV but no BaoHuoNum.
        assertFalse(good.has("BaoHuoNum"));
        assertEquals(2, server.calls(OUT_BREAD).size());
        // Take-down sends LimitOption 0 and so matches the first rule; put-up sends 1 with goods
        // ID 1001 from GID.
        assertEquals(0, biz(server.calls(OUT_BREAD).get(0)).get("LimitOption").getAsInt());
        assertEquals(1, biz(server.calls(OUT_BREAD).get(1)).get("LimitOption").getAsInt());
        assertEquals(1001, biz(server.calls(OUT_BREAD).get(1)).get("GoodsID").getAsInt());
        assertEquals("已上架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quantityNotInPickingUnitsIsRefusedWithoutRequest() {
        ((EditText) activity.findViewById(R.id.bhsl_value_baohuo_detail)).setText("10");
        // 10 is not a multiple of the picking unit 6, so the page refuses before sending anything.
        activity.findViewById(R.id.btn_tijiao_baohuo).performClick();
        // The condition holds at once; the asserts then read the toast and confirm ONE_KEY got no
        // call.
        settle(() -> true);

        assertEquals("报货数量必须为配货数量的倍数", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls(ONE_KEY).size());
    }

    @Test
    public void refusedReportShowsServerMessageInDialog() {
        // From now on ONE_KEY reports an error that carries a message.
        server.put(ONE_KEY, ok("{\"IsError\":true,\"Message\":\"超出今日可报数量\"}"));

        ((EditText) activity.findViewById(R.id.bhsl_value_baohuo_detail)).setText("600");
        // 600 is 100 times 6, so it passes the local check and reaches the server.
        activity.findViewById(R.id.btn_tijiao_baohuo).performClick();
        // the progress dialogs are AlertDialogs too: wait for the one with the server's message
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "超出今日可报数量".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        // The latest alert dialog is the one carrying the server's message, as the settle above
        // waited for.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("超出今日可报数量", shadowOf(dialog).getMessage().toString());
    }

    /**
     * Builds one row of the 7-day report for goods 1001; only Title and Value1 vary, and the other
     * days hold fixed values.
     */
    private static String sales(String title, String value) {
        return "{\"Title\":\"" + title + "\",\"GDGID\":1001,\"Value1\":\"" + value + "\",\"Value2\":1,\"Value3\":\"3\","
                + "\"Value4\":\"4\",\"Value5\":5,\"Value6\":\"6\",\"Value7\":\"7\"}";
    }

    /**
     * Casts without a check, so an id that is absent or not a TextView throws rather than failing
     * an assertion.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
