/*
 * Tests the return note add screen using AbnormalScreen and helpers from the no-sale test. The
 * first test taps Apply return on a no-sale row, raises the quantity and saves. The save is
 * checked through the visit note lookup, SavePHTH, linking the note to the visit and loading the
 * lines for the new ID, ending on the update screen. The second test opens the add screen
 * directly, deletes its only line and expects the save to be refused without any request.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.StoreSession.settle;
import static com.quavitia.frame.dept.fragment.AbnormalNoSaleFragmentTest.LOGICS;
import static com.quavitia.frame.dept.fragment.AbnormalNoSaleFragmentTest.VISIT_NOTE;
import static com.quavitia.frame.dept.fragment.AbnormalNoSaleFragmentTest.noSaleRow;
import static com.quavitia.frame.dept.fragment.AbnormalScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 配货退货单-新增：从不动销的一行申请退货，改数量，保存后转到修改页；没有明细不能保存。
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnSalesAddFragmentTest {

    /**
     * Package-private so other tests in the package can use the same service codes.
     */
    static final String SAVE_NOTE = "HDStoreApp.Service.SavePHTH";
    static final String LINK_VISIT = "StoreBusiness.Service.SaveShopVisitPhth";
    static final String NOTE_LINES = "HDStoreApp.Service.QueryBillGoodsPHTHDtl";

    private final AbnormalScreen screen = new AbnormalScreen();

    @After
    public void tearDown() {
        screen.stop();
    }

    /** 退货单 P100 的明细 */
    static JsonObject noteLines(JsonObject... lines) {
        // Wraps the lines in a Result.Rows envelope.
        return obj("Code", "0", "Msg", "", "Result", obj("Rows", array((Object[]) lines)));
    }

    static JsonObject line(String id, String code, String name, int amount, double price) {
        // The barcode is "69" plus the code, and JinE is amount times price. For example, 5 × 2.5
        // gives 12.5.
        return obj("ID", id, "Num", "TH001", "ApplyTime", "2024-05-06T10:20:30.123", "ProductCode", code,
                "ProductBarCode", "69" + code, "ProductName", name, "ProductSpec", "200g", "DistributionUnits", 6,
                "Amount", amount, "TradePrice", price, "JinE", amount * price, "SORT", "0102", "Note", "");
    }

    static JsonObject logics() {
        // A single logistics entry with ID 3, so the screen shows it and LogicID 3 appears in
        // requests.
        return obj("IsError", false, "Data", obj("Result", array(obj("IsBack", 0, "LogicsID", 3, "LogicsName", "常温物流"))));
    }

    private Fragment shown() {
        return screen.activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void addsANoteForANoSaleRowWithTheChangedQuantity() {
        // SAVE_NOTE and NOTE_LINES get quoted Result strings. The other services get nested JSON.
        screen.answerList(noSaleRow())
                .answer(LOGICS, logics())
                .answer(VISIT_NOTE, obj("IsError", false, "Data", obj("Result", array())))
                .answerQuoted(SAVE_NOTE, obj("Code", "0", "Msg", "", "Result", obj("Rows", array(obj("ID", "P100")))))
                .answer(LINK_VISIT, obj("IsError", false, "Message", ""))
                .answerQuoted(NOTE_LINES, noteLines(line("L1", "690051", "老酸奶", 5, 2.5)));
        AbnormalNoSaleFragment noSale = screen.open(AbnormalNoSaleFragment.newInstance(false));
        // Taps Apply return on the first no-sale row.
        screen.rows(noSale, 1).getChildAt(0).findViewById(R.id.btn_apply_return).performClick();
        settle(() -> shown() instanceof ReturnSalesAddFragment && shown().getView() != null);

        Fragment add = shown();
        RecyclerView list = screen.rows(add, 1);
        assertEquals("物流:常温物流", text(add.getView(), R.id.tv_logistic));
        assertEquals("商品代码:690051", text(list.getChildAt(0), R.id.tv_productCode));
        // 数量从库存 4.0 来，金额 = 批发价 × 数量
        assertEquals("4", text(list.getChildAt(0), R.id.et_num));
        assertEquals("金额:10.0", text(list.getChildAt(0), R.id.tv_sum));
        list.getChildAt(0).findViewById(R.id.btn_add).performClick();
        // Each btn_add raises the quantity by one: 4 becomes 5 and the amount becomes 5 × 2.5 =
        // 12.5.
        assertEquals("5", text(list.getChildAt(0), R.id.et_num));
        assertEquals("金额:12.5", text(list.getChildAt(0), R.id.tv_sum));

        add.getView().findViewById(R.id.btn_save).performClick();
        // Waits on the note number because the update view can appear before its lines load. TH001
        // comes from the line's Num, not from the saved ID P100.
        settle(() -> shown() instanceof ReturnSalesUpdateFragment && shown().getView() != null
                && "单号:TH001".equals(text(shown().getView(), R.id.tv_odd)));

        assertEquals("单号:TH001", text(shown().getView(), R.id.tv_odd));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 返回回到不动销
        assertEquals(2, screen.activity.getSupportFragmentManager().getBackStackEntryCount());
        // The visit note lookup sends LogicID 3 from the logistics answer.
        assertEquals("{VisitID:\"" + VISIT + "\",StoreCode:\"" + STORE + "\",LogicID:3}",
                screen.server.calls(VISIT_NOTE).get(0).biz);
        JsonObject note = inner(screen.server.calls(SAVE_NOTE).get(0).biz, "");
        assertEquals("1", note.get("opFlag").getAsString());
        assertEquals("3", note.get("LogicsID").getAsString());
        assertEquals("常温物流", note.get("LogicsName").getAsString());
        assertEquals(STORE, note.get("ShopCode").getAsString());
        // The product model carries the changed Qty 5, not the stock of 4.
        assertEquals(obj("ProductCode", "690051", "CODE2", "6905100000001", "ProductName", "老酸奶", "SPEC", "200g",
                "DistributionUnit", "6", "Qty", 5, "Price", 2.5, "SORT", "0102", "Note", ""),
                note.getAsJsonArray("PHTHProductModels").get(0));
        // The link call uses the ID P100 returned by the save.
        assertEquals("{VisitID:\"" + VISIT + "\",PhthID:\"P100\",StoreCode:\"" + STORE + "\",LogicID:3}",
                screen.server.calls(LINK_VISIT).get(0).biz);
        // The lines are loaded for that same saved ID.
        assertEquals("P100", inner(screen.server.calls(NOTE_LINES).get(0).biz, "").get("ID").getAsString());
    }

    @Test
    public void noteWithoutLinesIsRefused() {
        // Opened straight from newInstance with one product's values, without the no-sale list or
        // any stubbed answer.
        ReturnSalesAddFragment add = screen.open(ReturnSalesAddFragment.newInstance("690051", "6905100000001",
                "老酸奶", "4.0", 6, 2.5, "0102", "200g", 3, "常温物流"));
        RecyclerView list = screen.rows(add, 1);

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Deleting the only line leaves the list empty.
        assertEquals(0, list.getChildCount());
        add.getView().findViewById(R.id.btn_save).performClick();

        assertEquals("单据内容不能为空", ShadowToast.getTextOfLatestToast());
        // No SAVE_NOTE call is recorded, so the empty note is refused before any request is sent.
        assertTrue(screen.server.calls(SAVE_NOTE).isEmpty());
    }
}
