/*
 * Tests for the price abnormal page. The list shows the store's retail price and pre-fills the
 * input with the advised price. Saving sends only the row whose price was typed, along with the
 * store code. Setup and teardown go through AbnormalScreen like the sibling tests.
 */
package com.quavitia.frame.dept.fragment;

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
 * 异常处理-价格：列表、保存所勾选的行。
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalPriceFragmentTest {

    private final AbnormalScreen screen = new AbnormalScreen();

    @After
    public void tearDown() {
        screen.stop();
    }

    @Test
    public void listsRowsAndSavesTheTickedPrice() {
        // Two rows are listed so the save can show that only the edited row is sent.
        screen.answerList(row("P1", 201, "690011", "苹果汁", 0, "RTLPRC", 7.5, "ADVRTLPRC", "6.8"),
                row("P2", 202, "690012", "橙汁", 0, "RTLPRC", 8.0))
                .answer(SAVE, obj("IsError", false, "Message", ""));
        AbnormalPriceFragment fragment = screen.open(AbnormalPriceFragment.newInstance(false));
        RecyclerView list = screen.rows(fragment, 2);

        assertEquals("苹果汁", text(list.getChildAt(0), R.id.tv_productName));
        assertEquals("本店零售价:7.5", text(list.getChildAt(0), R.id.tv_retail_price));
        // 未处理的行先显示建议价
        assertEquals("6.8", text(list.getChildAt(0), R.id.et_price));
        // The list request names this page's class in CLS; each abnormal page sends its own value.
        assertEquals("价格", screen.listAsked().get("CLS").getAsString());
        screen.saveRefused(fragment, "请勾选需要保存的数据并且数据不能为空！");

        ((EditText) list.getChildAt(0).findViewById(R.id.et_price)).setText("6.5");
        // The price page has its own success message, which differs from the no-sale page's.
        JsonObject biz = screen.saved(fragment, "价格调整成功！");

        assertEquals("价格", biz.get("CLS").getAsString());
        assertEquals(STORE, biz.get("ShopCode").getAsString());
        // Only P1 is sent, and the typed 6.5 replaces the pre-filled 6.8.
        assertEquals(array(obj("ID", "P1", "CODE", "690011", "PRICE", "6.5")), biz.get("GoodList"));
    }

    @Test
    public void sortRowReloadsTheListForItsSort() {
        // Shared sort-filter check, with the two sort rows added by withSorts.
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0)).withSorts();
        screen.filtersBySort(screen.open(AbnormalPriceFragment.newInstance(false)));
    }
}
