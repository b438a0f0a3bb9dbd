/*
 * Tests for the upper/lower limit page. The list shows each row's original limits, a ticked row
 * needs both limits typed before it can be saved, and the plus button on the upper limit steps
 * from the value shown. Setup and teardown go through AbnormalScreen like the sibling tests.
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
 * 异常处理-上下限：列表、保存所勾选的行。
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalUpDownFragmentTest {

    private final AbnormalScreen screen = new AbnormalScreen();

    @After
    public void tearDown() {
        screen.stop();
    }

    @Test
    public void listsRowsAndSavesTheTickedLimits() {
        // The second row has no limits of its own and is the one edited, so only it should be
        // saved.
        screen.answerList(row("U1", 301, "690021", "矿泉水", 0, "HIGHINV", "48", "LOWINV", "12"),
                row("U2", 302, "690022", "苏打水", 0))
                .answer(SAVE, obj("IsError", false, "Message", ""));
        AbnormalUpDownFragment fragment = screen.open(AbnormalUpDownFragment.newInstance(false));
        RecyclerView list = screen.rows(fragment, 2);

        assertEquals("矿泉水", text(list.getChildAt(0), R.id.tv_productName));
        assertEquals("原上限:48", text(list.getChildAt(0), R.id.tv_up));
        assertEquals("原下限:12", text(list.getChildAt(0), R.id.tv_down));
        assertEquals("上下限", screen.listAsked().get("CLS").getAsString());
        // This page's refusal message names the limits, unlike the other pages' message.
        screen.saveRefused(fragment, "请勾选需要保存的数据并且上下限不能为空！");

        ((EditText) list.getChildAt(1).findViewById(R.id.et_up)).setText("20");
        ((EditText) list.getChildAt(1).findViewById(R.id.et_down)).setText("5");
        // Both limits are typed on U2 before saving, to match the rule in the refusal message.
        JsonObject biz = screen.saved(fragment, "上下限调整成功！");

        assertEquals("上下限", biz.get("CLS").getAsString());
        // The typed values go out as LOWINV 5 and HIGHINV 20, and U1 is not sent.
        assertEquals(array(obj("ID", "U2", "CODE", "690022", "LOWINV", "5", "HIGHINV", "20")), biz.get("GoodList"));
    }

    @Test
    public void upperPlusStepsFromTheUpperLimitShown() {
        // The advised upper limit 30 is what the row shows before any change.
        screen.answerList(row("U1", 301, "690021", "矿泉水", 0, "ADVHIGHINV", "30", "ADVLOWINV", "10"));
        RecyclerView list = screen.rows(screen.open(AbnormalUpDownFragment.newInstance(false)), 1);

        list.getChildAt(0).findViewById(R.id.jia_up).performClick();

        // row() gives every row ALCQTY 6, and 36 is the shown 30 plus that 6.
        assertEquals("36", text(list.getChildAt(0), R.id.et_up));
    }

    @Test
    public void sortRowReloadsTheListForItsSort() {
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0)).withSorts();
        // Shared sort-filter check, with the two sort rows added by withSorts.
        screen.filtersBySort(screen.open(AbnormalUpDownFragment.newInstance(false)));
    }
}
