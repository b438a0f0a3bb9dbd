/*
 * Tests for the suspected-outside-purchase page. After the list loads, the page asks a second
 * interface for the counts already reported per product code and shows them on each row. Saving
 * sends the ticked row with the typed BaoHuoNum. All replies are stubbed on AbnormalScreen before
 * open, and tearDown's stop releases the activity, EventBus and server.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.StoreSession.settle;
import static com.quavitia.frame.dept.fragment.AbnormalScreen.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 异常处理-嫌疑外购：列表（含已报数量）、保存所勾选的行。
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalOutBuyFragmentTest {

    private final AbnormalScreen screen = new AbnormalScreen();

    @After
    public void tearDown() {
        screen.stop();
    }

    /**
     * Returns the counts already reported, keyed by ProductCode and matched to the rows' CODE.
     */
    private static final String REPORTED = "StoreBusiness.Service.RecommendDtl_GetRecordInfo";

    @Test
    public void listsRowsWithReportedCountsAndSavesTheTickedOrder() {
        screen.answerList(row("O1", 501, "690041", "薯片", 0, "ADVHIGHINV", "30", "ADVLOWINV", "6"))
                .answer(REPORTED, obj("IsError", false, "Data", obj("Rows", array(
                        obj("ProductCode", "690041", "BaoHuoNum", 3)))))
                .answer(SAVE, obj("IsError", false, "Message", ""));
        AbnormalOutBuyFragment fragment = screen.open(AbnormalOutBuyFragment.newInstance(false));
        final RecyclerView list = screen.rows(fragment, 1);
        // The reported count comes from a request made after the list, so the test waits for the
        // label instead of reading it right after rows().
        settle(() -> "已报:3".equals(text(list.getChildAt(0), R.id.tv_has_report)));

        assertEquals("商品名称:薯片", text(list.getChildAt(0), R.id.tv_productName));
        assertEquals("已报:3", text(list.getChildAt(0), R.id.tv_has_report));
        JsonObject asked = inner(screen.server.calls(REPORTED).get(0).biz, "");
        // GoodList in this request is itself a string of JSON holding the array of codes, hence
        // getAsString.
        assertEquals("[\"690041\"]", asked.get("GoodList").getAsString());
        assertEquals("嫌疑外购", screen.listAsked().get("CLS").getAsString());
        screen.saveRefused(fragment, "请勾选需要保存的数据并且数据不能为空！");

        ((EditText) list.getChildAt(0).findViewById(R.id.et_baohuo)).setText("12");
        // Besides the typed 12, the saved row takes LOWINV 6 and HIGHINV 30 from the advised
        // values, and INV is sent empty.
        JsonObject biz = screen.saved(fragment, "调整成功！");

        assertEquals("嫌疑外购", biz.get("CLS").getAsString());
        assertEquals(array(obj("ID", "O1", "CODE", "690041", "LOWINV", "6", "HIGHINV", "30", "INV", "",
                "BaoHuoNum", "12")), biz.get("GoodList"));
    }

    @Test
    public void sortRowReloadsTheListForItsSort() {
        // The same sort-filter check as on the other abnormal pages, using the shared sort rows S1
        // and S2.
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0)).withSorts();
        screen.filtersBySort(screen.open(AbnormalOutBuyFragment.newInstance(false)));
    }
}
