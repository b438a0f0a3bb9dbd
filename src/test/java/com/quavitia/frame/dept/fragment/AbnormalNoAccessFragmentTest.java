/*
 * Tests the "不入机" abnormal-handling fragment through AbnormalScreen, which answers the list and
 * save calls, opens the fragment and reads the rows and the saved request. The tests check row
 * formatting, the list request's CLS, refusing a save while the stock is empty, which fields are
 * sent for ticked rows, a reset that clears only ticked rows, and reloading by sort.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.fragment.AbnormalScreen.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 异常处理-不入机：列表、保存所勾选的行、重置所勾选的行。
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalNoAccessFragmentTest {

    /**
     * One screen helper per test; it is stopped after each test.
     */
    private final AbnormalScreen screen = new AbnormalScreen();

    @After
    public void tearDown() {
        screen.stop();
    }

    @Test
    public void listsRowsAndSavesTheTickedStock() {
        // The sales values "35" and "120.00" are shown as "周边销量:35" and "近90天销量:120".
        screen.answerList(row("N1", 401, "690031", "酸奶", 0, "SurroundMonthSales", "35", "Nearly90Sale", "120.00"))
                .answer(SAVE, obj("IsError", false, "Message", ""));
        AbnormalNoAccessFragment fragment = screen.open(AbnormalNoAccessFragment.newInstance(false));
        RecyclerView list = screen.rows(fragment, 1);

        assertEquals("酸奶", text(list.getChildAt(0), R.id.tv_productName));
        assertEquals("周边销量:35", text(list.getChildAt(0), R.id.tv_near_sale));
        assertEquals("近90天销量:120", text(list.getChildAt(0), R.id.tv_threemonth_sale));
        assertEquals("不入机", screen.listAsked().get("CLS").getAsString());
        // Before any stock is entered, saving is refused with the given message.
        screen.saveRefused(fragment, "请勾选需要保存的数据并且数据不能为空！");

        ((EditText) list.getChildAt(0).findViewById(R.id.et_stock)).setText("3");
        JsonObject biz = screen.saved(fragment, "库存调整成功！");

        assertEquals("不入机", biz.get("CLS").getAsString());
        assertEquals(array(obj("ID", "N1", "CODE", "690031", "INV", "3")), biz.get("GoodList"));
    }

    @Test
    public void resetClearsOnlyTheTickedRows() {
        screen.answerList(row("N1", 401, "690031", "酸奶", 0), row("N2", 402, "690032", "豆奶", 0));
        AbnormalNoAccessFragment fragment = screen.open(AbnormalNoAccessFragment.newInstance(false));
        RecyclerView list = screen.rows(fragment, 2);
        ((EditText) list.getChildAt(0).findViewById(R.id.et_stock)).setText("3");
        ((EditText) list.getChildAt(1).findViewById(R.id.et_stock)).setText("5");
        ((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).setChecked(false);

        fragment.getView().findViewById(R.id.tv_reset).performClick();
        // The reset takes effect only after confirm(); then the ticked row's stock becomes ""
        // while the unticked row keeps "5".
        confirm();

        assertEquals("", text(list.getChildAt(0), R.id.et_stock));
        assertEquals("5", text(list.getChildAt(1), R.id.et_stock));
    }

    @Test
    public void sortRowReloadsTheListForItsSort() {
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0)).withSorts();
        // withSorts adds sort rows to the answers, and filtersBySort checks that choosing one
        // reloads the list for that sort.
        screen.filtersBySort(screen.open(AbnormalNoAccessFragment.newInstance(false)));
    }
}
