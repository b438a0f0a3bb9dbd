/*
 * Robolectric tests for the no-sale abnormal page, run through a shared AbnormalScreen. The
 * constructor and answerList set up the stubbed server replies. open shows the page, rows waits
 * for the list, and saveRefused and saved press save and return the request body. The return-apply
 * test also stubs the logistics lookup and checks that an item that cannot go back stops before
 * any visit-note call. tearDown must run stop so that one test's activity, EventBus registration
 * and server do not reach the next test.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.StoreSession.settle;
import static com.quavitia.frame.dept.fragment.AbnormalScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 异常处理-不动销：列表、保存所勾选的行；不可退的商品不能申请退货。
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalNoSaleFragmentTest {

    /**
     * Logistics lookup that the return button calls first. The test answers it with IsBack 1 to
     * reach the refusal.
     */
    static final String LOGICS = "StoreBusiness.Service.SelLogics";
    /**
     * Visit-note interface, which must stay uncalled when the item is refused.
     */
    static final String VISIT_NOTE = "StoreBusiness.Service.ShopVisitPhth";

    /**
     * JUnit builds a new test object for each test method, so every test starts from the
     * constructor's default replies.
     */
    private final AbnormalScreen screen = new AbnormalScreen();

    @After
    public void tearDown() {
        screen.stop();
    }

    /** 不动销的一行，申请退货用它的代码、条码、名称、库存、配货单位、批发价、类别、规格 */
    static JsonObject noSaleRow() {
        // The extra pairs are merged over row()'s defaults. The advised limits ADVLOWINV 2 and
        // ADVHIGHINV 12 come back as LOWINV and HIGHINV in the saved GoodList.
        return row("S1", 601, "690051", "老酸奶", 0, "CODE2", "6905100000001", "INV", "4.0", "WHSPRC", 2.5,
                "SORT", "0102", "SPEC", "200g", "RTLPRC", 3.9, "ADVRTLPRC", "3.5", "ADVHIGHINV", "12", "ADVLOWINV", "2");
    }

    @Test
    public void listsRowsAndSavesTheTickedLimitsAndPrice() {
        // SAVE answers without error so the page reaches its success message.
        screen.answerList(noSaleRow()).answer(SAVE, obj("IsError", false, "Message", ""));
        AbnormalNoSaleFragment fragment = screen.open(AbnormalNoSaleFragment.newInstance(false));
        RecyclerView list = screen.rows(fragment, 1);

        assertEquals("老酸奶", text(list.getChildAt(0), R.id.tv_productName));
        assertEquals("零售价:3.9", text(list.getChildAt(0), R.id.tv_price));
        assertEquals("当前库存:4.0", text(list.getChildAt(0), R.id.tv_stock));
        assertEquals("不动销", screen.listAsked().get("CLS").getAsString());
        // This check runs before any price is typed because it needs no row to be ticked. The page
        // must show the message and send no save call.
        screen.saveRefused(fragment, "请勾选需要保存的数据并且数据不能为空！");

        ((EditText) list.getChildAt(0).findViewById(R.id.et_price)).setText("3.2");
        // Typing the price is enough for the row to be saved. The body holds ID, CODE, the advised
        // limits and the typed PRICE 3.2.
        JsonObject biz = screen.saved(fragment, "调整成功！");

        assertEquals("不动销", biz.get("CLS").getAsString());
        assertEquals(array(obj("ID", "S1", "CODE", "690051", "LOWINV", "2", "HIGHINV", "12", "PRICE", "3.2")),
                biz.get("GoodList"));
    }

    @Test
    public void itemThatCannotGoBackIsRefused() {
        screen.answerList(noSaleRow())
                .answer(LOGICS, obj("IsError", false, "Data", obj("Result", array(
                        obj("IsBack", 1, "LogicsID", 3, "LogicsName", "常温物流")))));
        AbnormalNoSaleFragment fragment = screen.open(AbnormalNoSaleFragment.newInstance(false));
        RecyclerView list = screen.rows(fragment, 1);

        list.getChildAt(0).findViewById(R.id.btn_apply_return).performClick();
        // The logistics reply arrives asynchronously, so settle polls until the refusal toast
        // appears.
        settle(() -> "此商品不可退".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("此商品不可退", ShadowToast.getTextOfLatestToast());
        // The query is compared as a literal string with unquoted keys, so its exact key order and
        // quoting are part of what is checked.
        assertEquals("{StoreCode:\"" + STORE + "\",goodsCode:\"690051\"}", screen.server.calls(LOGICS).get(0).biz);
        assertTrue(screen.server.calls(VISIT_NOTE).isEmpty());
        // The same fragment still fills frameLayout, so no return screen replaced it.
        assertTrue(screen.activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) == fragment);
    }

    @Test
    public void sortRowReloadsTheListForItsSort() {
        // withSorts adds two sort rows to the first list reply; filtersBySort clicks the second
        // and checks the reload.
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0)).withSorts();
        screen.filtersBySort(screen.open(AbnormalNoSaleFragment.newInstance(false)));
    }
}
