/*
 * Drives the return-note edit screen through a fake server under Robolectric. One test reaches the
 * screen from a no-sale row, edits a quantity and saves. The other opens the screen directly and
 * deletes lines until the last deletion voids the note and unlinks it from the visit. Each test
 * registers canned replies on the AbnormalScreen before opening any fragment, waits with settle
 * for asynchronous calls and view changes, then asserts on the request bodies the server recorded.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.StoreSession.settle;
import static com.quavitia.frame.dept.fragment.AbnormalNoSaleFragmentTest.LOGICS;
import static com.quavitia.frame.dept.fragment.AbnormalNoSaleFragmentTest.VISIT_NOTE;
import static com.quavitia.frame.dept.fragment.AbnormalNoSaleFragmentTest.noSaleRow;
import static com.quavitia.frame.dept.fragment.AbnormalScreen.*;
import static com.quavitia.frame.dept.fragment.ReturnSalesAddFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 配货退货单-修改：从不动销打开已有的单据，改数量保存；删一行明细，删最后一行时作废单据。
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnSalesUpdateFragmentTest {

    /**
     * Service names for deleting one line, voiding the whole note and removing its link to the
     * visit; replies are registered and recorded calls are looked up under these keys.
     */
    private static final String DELETE_LINE = "HDStoreApp.Service.DelPHTHRecord";
    private static final String DELETE_NOTE = "HDStoreApp.Service.DelPHTH";
    private static final String UNLINK_VISIT = "StoreBusiness.Service.DelRelation";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * AbnormalScreen, with its own replies and recorded calls.
     */
    private final AbnormalScreen screen = new AbnormalScreen();

    @After
    public void tearDown() {
        screen.stop();
    }

    /**
     * Re-reads whatever fragment sits in frameLayout, because navigation replaces it; a cached
     * reference would still point at the no-sale list.
     */
    private Fragment shown() {
        return screen.activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void changesAQuantityOfTheNoteOfANoSaleRow() {
        // Replies must be registered before the no-sale fragment opens, since it requests data
        // while loading. VISIT_NOTE supplies the note ID P100 that the save must carry, and
        // NOTE_LINES supplies two lines: 4 at 2.5 and 2 at 3.0.
        screen.answerList(noSaleRow())
                .answer(LOGICS, logics())
                .answer(VISIT_NOTE, obj("IsError", false, "Data", obj("Result", array(obj("PhthID", "P100")))))
                .answerQuoted(NOTE_LINES, noteLines(line("L1", "690051", "老酸奶", 4, 2.5), line("L2", "690052", "鲜奶", 2, 3.0)))
                .answerQuoted(SAVE_NOTE, obj("Code", "0", "Msg", "保存成功"))
                .answer(LINK_VISIT, obj("IsError", false, "Message", ""));
        AbnormalNoSaleFragment noSale = screen.open(AbnormalNoSaleFragment.newInstance(false));
        screen.rows(noSale, 1).getChildAt(0).findViewById(R.id.btn_apply_return).performClick();
        // Waits until navigation has put the update fragment in the container and its view exists;
        // the asserts below read that view.
        settle(() -> shown() instanceof ReturnSalesUpdateFragment && shown().getView() != null);

        Fragment update = shown();
        RecyclerView list = screen.rows(update, 2);
        assertEquals("单号:TH001", text(update.getView(), R.id.tv_odd));
        assertEquals("填单时间:2024-05-06 10:20:30", text(update.getView(), R.id.tv_time));
        assertEquals("名称、规格:鲜奶200g", text(list.getChildAt(1), R.id.tv_productName));
        ((EditText) list.getChildAt(0).findViewById(R.id.et_num)).setText("7");
        // The first line's price is 2.5, so entering 7 must re-derive the amount as 7 × 2.5 =
        // 17.5.
        assertEquals("金额:17.5", text(list.getChildAt(0), R.id.tv_sum));

        update.getView().findViewById(R.id.btn_save).performClick();
        // Waits for both the link request and the success toast, because the link request goes out
        // after the save reply.
        settle(() -> !screen.server.calls(LINK_VISIT).isEmpty() && "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject note = inner(screen.server.calls(SAVE_NOTE).get(0).biz, "");
        // opFlag 2 together with the existing ID and number sends the save against the note
        // already on the server rather than as a new note.
        assertEquals("2", note.get("opFlag").getAsString());
        assertEquals("P100", note.get("ID").getAsString());
        assertEquals("TH001", note.get("Num").getAsString());
        JsonArray lines = note.getAsJsonArray("PHTHProductModels");
        assertEquals(2, lines.size());
        assertEquals("L1", lines.get(0).getAsJsonObject().get("ID").getAsString());
        // Only the edited line changes: L1 goes from 4 to 7, and L2 keeps its original 2.
        assertEquals(7, lines.get(0).getAsJsonObject().get("Qty").getAsInt());
        assertEquals(2, lines.get(1).getAsJsonObject().get("Qty").getAsInt());
        // Compared as an exact string with unquoted keys, so the key order and formatting of the
        // link body matter, including LogicID 3.
        assertEquals("{VisitID:\"" + VISIT + "\",PhthID:\"P100\",StoreCode:\"" + STORE + "\",LogicID:3}",
                screen.server.calls(LINK_VISIT).get(0).biz);
        // 保存后重新读单据，行换成服务器上的，不重复
        settle(() -> screen.server.calls(NOTE_LINES).size() == 2);
        // A second NOTE_LINES call shows the note was reloaded after saving; two rows rather than
        // four shows the reloaded lines replace the old ones instead of being appended.
        assertEquals(2, screen.server.calls(NOTE_LINES).size());
        assertEquals(2, screen.rows(update, 2).getChildCount());
    }

    @Test
    public void deletesALineThenTheWholeNote() {
        // Only the calls made by the update screen itself are answered, because this test opens it
        // directly without the no-sale list.
        screen.answerQuoted(NOTE_LINES, noteLines(line("L1", "690051", "老酸奶", 4, 2.5), line("L2", "690052", "鲜奶", 2, 3.0)))
                .answerQuoted(DELETE_LINE, obj("Code", "0"))
                .answerQuoted(DELETE_NOTE, obj("Code", "0", "Msg", "单据已作废"))
                .answer(UNLINK_VISIT, obj("IsError", false, "Message", "已解除关联"));
        // P100 is the note ID that the void request later carries; the remaining arguments are not
        // checked by the assertions below.
        ReturnSalesUpdateFragment update = screen.open(ReturnSalesUpdateFragment.newInstance("P100", "690051",
                "6905100000001", "老酸奶", "4.0", 6, 2.5, "0102", "200g", 3, "常温物流"));
        final RecyclerView list = screen.rows(update, 2);

        // Deletes the second row, L2, first; with two lines present, the delete request goes out
        // without a confirmation dialog.
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        settle(() -> list.getChildCount() == 1);

        assertEquals(1, list.getChildCount());
        assertEquals("商品代码:690051", text(list.getChildAt(0), R.id.tv_productCode));
        // The line-delete body uses the key "Id", while the note-void body below uses "ID".
        assertEquals(obj("ShopCode", STORE, "Id", "L2"), inner(screen.server.calls(DELETE_LINE).get(0).biz, ""));

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Deleting the only remaining line asks for confirmation first, warning that the note will
        // be voided.
        assertEquals("此条数据是最后一条数据，删除后此单据将作废，确定要删除吗？", shadowOf(ask).getMessage().toString());
        confirm();
        // The back stack emptying shows the update screen closed after the void.
        settle(() -> screen.activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        assertEquals(0, screen.activity.getSupportFragmentManager().getBackStackEntryCount());
        // The latest toast is the unlink reply's message, so it appears after the void reply's
        // message.
        assertEquals("已解除关联", ShadowToast.getTextOfLatestToast());
        assertEquals(obj("ShopCode", STORE, "ID", "P100"), inner(screen.server.calls(DELETE_NOTE).get(0).biz, ""));
        // The unlink body carries only the visit and store, with no note ID.
        assertEquals("{VisitID:\"" + VISIT + "\",StoreCode:\"" + STORE + "\"}", screen.server.calls(UNLINK_VISIT).get(0).biz);
    }
}
