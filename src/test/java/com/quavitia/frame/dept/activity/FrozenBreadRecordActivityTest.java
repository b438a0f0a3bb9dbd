/*
 * Checks the order-record screen opened with no extras, against a stub server that answers the
 * record query with one unprocessed row and the batch-add service with success. setUp starts that
 * server, builds the activity and waits until the list holds exactly one row, so both tests work
 * on that single row. One test reads the row's texts and the shop code sent with the query. The
 * other edits the row's quantity, first to a refused value and then to an accepted one, and
 * inspects what is re-reported. tearDown ends the activity before stopping the server.
 */
package com.quavitia.frame.dept.activity;

import static com.quavitia.frame.dept.activity.CaiTianTestKit.SHOP;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.inner;
import static com.quavitia.frame.dept.activity.CaiTianTestKit.ok;
import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BusinessServer;

/**
 * 报货记录（搜索页的“查询”打开，无 extras）：列出本店报过的货；未处理的记录可改数量。
 */
@RunWith(RobolectricTestRunner.class)
public class FrozenBreadRecordActivityTest {

    /**
     * Service name of the record query; it keys both the stubbed answer and the lookup of recorded
     * calls, and a second call to it marks a reload.
     */
    private static final String RECORD = "HDStoreApp.Service.SelLengXianCart_byCode";
    /**
     * Service the edit button reports through; its call count shows whether a changed quantity
     * left the app.
     */
    private static final String ADD_CART = "HDStoreApp.Service.BatchAddShopCart";

    private BusinessServer server;
    private ActivityController<FrozenBreadRecordActivity> controller;
    private FrozenBreadRecordActivity activity;

    @Before
    public void setUp() {
        // The stub maps each service name to its answer. The single row has Number 12,
        // PickingUnits 6, module 1017 and type 02, and carries OperateId 0, which the first test
        // expects to be shown with the unprocessed status text.
        server = CaiTianTestKit.start("{"
                + "\"" + RECORD + "\":" + ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Total\":1,\"Rows\":[{"
                + "\"ID\":\"R88\",\"ProductCode\":\"G1001\",\"ProductNameS\":\"全麦吐司\",\"PickingUnits\":6,\"NowGrantPrice\":8.8,"
                + "\"Number\":12,\"CarateTime\":\"2024-05-06 08:30:00\",\"UserID\":\"E1001\",\"BaoHuoModule\":\"1017\","
                + "\"BaoHuoType\":\"02\",\"BaoHuoTypeName\":\"普通报货\",\"OperateId\":0,\"SourceSystem\":1}]}}") + ","
                + "\"" + ADD_CART + "\":" + ok("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"BaohuoMessage\":\"报货成功\"}}")
                + "}");
        // 与 BaoHuoSeekResultActivity 的“查询”相同：不带 extras
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrozenBreadRecordActivity.class);
        controller = Robolectric.buildActivity(FrozenBreadRecordActivity.class, intent).setup();
        activity = controller.get();
        // Waiting for one child view means the row is laid out before any test reads or clicks it.
        settle(() -> list().getChildCount() == 1);
    }

    @After
    public void tearDown() {
        // The activity is driven through its full teardown before the stub server goes away.
        controller.pause().stop().destroy();
        StoreSession.stopServer(server);
    }

    @Test
    public void recordListsWhatWasOrdered() {
        assertEquals("全麦吐司", rowText(R.id.tv_ProductNameS_item_baohuo_record));
        assertEquals("商品代码:G1001", rowText(R.id.tv_productCode));
        assertEquals("报货数量: 12", rowText(R.id.tv_Number_item_baohuo_record));
        assertEquals("操作人: E1001", rowText(R.id.tv_UserID_item_baohuo_record));
        assertEquals("未处理", rowText(R.id.tv_OperateStatus_item_baohuo_record));
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.ll_item_baohuo_record).getVisibility());
        // The first recorded record query must carry the kit's SHOP constant as ShopCode.
        assertEquals(SHOP, inner(server.calls(RECORD).get(0)).get("ShopCode").getAsString());
    }

    @Test
    public void changedQuantityOver100UnitsIsRefusedAndAValidOneIsReportedAgain() {
        View row = list().getChildAt(0);
        ((EditText) row.findViewById(R.id.value_item_baohuo_record)).setText("600");
        // With 600 entered the click must be refused locally, showing the toast below and making
        // no batch-add call.
        row.findViewById(R.id.btn_xiugai_item_baohuo_record).performClick();
        // The condition is already true, so nothing here waits for a server call, since none is
        // expected.
        settle(() -> true);

        assertEquals("报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls(ADD_CART).size());

        ((EditText) row.findViewById(R.id.value_item_baohuo_record)).setText("18");
        row.findViewById(R.id.btn_xiugai_item_baohuo_record).performClick();
        // The wait ends on a second record query, which follows the accepted re-report, not on the
        // batch-add call itself.
        settle(() -> server.calls(RECORD).size() == 2);

        // The re-report must reuse the record's module and type, and its first TableData line must
        // pair the row's product code with the new quantity of 18.
        JsonObject sent = inner(server.calls(ADD_CART).get(0));
        assertEquals("1017", sent.get("BaoHuoModule").getAsString());
        assertEquals("02", sent.get("BaoHuoType").getAsString());
        JsonObject line = sent.getAsJsonArray("TableData").get(0).getAsJsonObject();
        assertEquals("G1001", line.get("GoodCode").getAsString());
        assertEquals(18, line.get("ReportNum").getAsInt());
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.lv_frozen_bread_record);
    }

    /**
     * Reads a TextView from the first list child, relying on the single row setUp waited for.
     */
    private String rowText(int id) {
        return ((TextView) list().getChildAt(0).findViewById(id)).getText().toString();
    }
}
