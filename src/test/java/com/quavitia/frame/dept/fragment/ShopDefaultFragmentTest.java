/*
 * Tests the breach-rectification screen. setUp serves one passed inspection item, one breach type
 * with a fine range and two reason choices, and a save reply, then opens the screen, waits for the
 * item request and adds the breach through the add dialog. The first test fills in reason,
 * description, photo, punishment, breach date and due date, saves, and checks each field of the
 * sent record. The second saves straight away and expects a due-date refusal. Row lookups assume
 * the breach is the first list child and the save button is in the last.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.widget.AddDefaultDialog;
import com.quavitia.frame.dept.widget.CheckDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 违约整改（V6）：新增一个违约项，选原因、拍照、定处罚和日期后保存；没选整改时间时不保存。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDefaultFragmentTest {

    /**
     * The same item and save services as the inspection screen; REASONS lists the breach types
     * that can be added.
     */
    private static final String ITEMS = "StoreBusiness.Service.ShopCheckItems";
    private static final String REASONS = "StoreBusiness.Service.Punish_Reason";
    private static final String SAVE = "StoreBusiness.Service.ShopCheckSave";

    private StoreSession session;
    private MainActivity activity;
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() {
        JsonObject data = new JsonObject();
        // 本次检查都合格（不列出），只带来当班人
        data.add(ITEMS, StoreSession.envelope("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Result\":{\"Total\":1,\"Main\":["
                + "{\"ID\":\"1\",\"Name\":\"门头整洁\",\"IsQualified\":1,\"CurrentWorkPeople\":\"王五\"}]}}}"));
        // Breach type P1 has a fine range of 50 to 200, two reason choices, a required photo and
        // no remark.
        data.add(REASONS, StoreSession.envelope("{\"IsError\":false,\"Message\":\"\",\"Data\":["
                + "{\"ID\":\"P1\",\"Name\":\"价签缺失\",\"LowMoney\":\"50\",\"HighMoney\":\"200\","
                + "\"ReasonList\":[\"价签未更新\",\"价签丢失\"],\"IsUplaodImg\":true,\"IsRemark\":false,\"RemarkTip\":\"\"}]}"));
        data.add(SAVE, StoreSession.envelope("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Msg\":\"保存成功\"}}"));
        session = new StoreSession(data);
        activity = session.launchMain();
        ShopDefaultFragment fragment = session.open(activity, ShopDefaultFragment.newInstance());
        page = fragment.getView();
        list = (RecyclerView) page.findViewById(R.id.rlv);
        // Waits only until the item request has been made, not for rows; the add button row is
        // used next.
        StoreSession.settle(() -> !session.server.calls(ITEMS).isEmpty());
        // Adding the breach in setUp means both tests start with the breach row followed by the
        // trailing row.
        addBreach();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void breachIsRecordedWithReasonAndPhoto() throws Exception {
        // 原因
        row().findViewById(R.id.tv_select_reason).performClick();
        // The latest dialog is the reason picker. Its first option is chosen, and the free text
        // contains embedded quotes so their escaping can be checked in LastDescription.
        CheckDialog reasons = (CheckDialog) ShadowDialog.getLatestDialog();
        ((LinearLayout) reasons.findViewById(R.id.ll_check)).getChildAt(0).performClick();
        ((EditText) reasons.findViewById(R.id.et)).setText("标着\"特价\"的价签");
        reasons.findViewById(R.id.btn_sure).performClick();
        assertEquals("价签未更新", text(row(), R.id.tv_select_reason));
        // 照片
        session.cameraReady();
        row().findViewById(R.id.btn_select_image).performClick();
        StoreSession.photoTaken(activity);
        StoreSession.settle(() -> "(图片数1/9)".equals(text(row(), R.id.tv_image_num)));
        assertEquals("(图片数1/9)", text(row(), R.id.tv_image_num));
        // 处罚方式、违约发生日期、整改时间
        row().findViewById(R.id.LinearLayout_zhenggai).performClick();
        row().findViewById(R.id.ll_select_date).performClick();
        // Accepts the date picker's preset date; the shown text is read back instead of predicted,
        // so the test does not depend on the current date.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreSession.idle();
        String breakDate = text(row(), R.id.tv_select_date);
        assertFalse(breakDate.isEmpty());
        // The due date is the first entry of the popup list and is also read back rather than
        // hard-coded.
        page.findViewById(R.id.tv_date).performClick();
        ListView dates = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_popup_window);
        // Clicks list position 0 with a null view and id 0; the page's due-date label is read
        // after the click.
        dates.performItemClick(null, 0, 0);
        String dueDate = text(page, R.id.tv_date);

        save();
        StoreSession.settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject biz = new JSONObject(session.server.calls(SAVE).get(0).biz);
        assertEquals(StoreSession.VISIT_ID, biz.getString("VisitID"));
        JSONArray items = new JSONArray(biz.getString("ShopCheckSave"));
        // Only the added breach is sent; the passed inspection item is not part of the save.
        assertEquals(1, items.length());
        JSONObject breach = items.getJSONObject(0);
        assertEquals("价签缺失", breach.getString("ItemName"));
        // The breach is expected to be sent with IsSubmit set to 1.
        assertEquals(1, breach.getInt("IsSubmit"));
        assertEquals("价签未更新", breach.getString("LastReason"));
        // The embedded quotes survive the JSON round trip unchanged.
        assertEquals("标着\"特价\"的价签", breach.getString("LastDescription"));
        assertTrue(breach.getString("LastUrl"), breach.getString("LastUrl").startsWith(session.server.root() + "/files/"));
        assertEquals("整改", breach.getString("PunishmentType"));
        assertEquals("0", breach.getString("PunishmentMoney"));
        assertEquals(dueDate, breach.getString("DueTime"));
        assertEquals(breakDate, breach.getString("BreakPromiseTime"));
        // The current worker from the item reply is carried into the breach, although that item is
        // not listed.
        assertEquals("王五", breach.getString("CurrentWorkPeople"));
    }

    @Test
    public void breachWithoutDueDateIsNotSaved() {
        save();

        // The expected text starts with a space and must match exactly.
        assertEquals(" 请选择整改时间!", ShadowToast.getTextOfLatestToast());
        assertTrue(session.server.calls(SAVE).isEmpty());
    }

    /** 末行的“新增违约项”，在对话框里勾上价签缺失 */
    private void addBreach() {
        // The add button sits in the last row; the wait lasts until an AddDefaultDialog is the
        // latest dialog.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ll_add_default).performClick();
        StoreSession.settle(() -> ShadowDialog.getLatestDialog() instanceof AddDefaultDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = (RecyclerView) dialog.findViewById(R.id.RecyclerView);
        assertEquals("价签缺失", text(choices.getChildAt(0), R.id.tv_name));
        choices.getChildAt(0).findViewById(R.id.CheckBox).performClick();
        dialog.findViewById(R.id.btn_sure).performClick();
        StoreSession.idle();
        // Two children: the new breach row and the trailing row. The breach row still shows its
        // default 本次不发起 label.
        assertEquals(2, list.getChildCount());
        assertEquals("价签缺失", text(row(), R.id.tv_name));
        assertEquals("本次不发起", text(row(), R.id.tv_no_add));
    }

    /**
     * The breach is the first child in both tests.
     */
    private View row() {
        return list.getChildAt(0);
    }

    /** 末行的保存，再在确认框里点“确认” */
    private void save() {
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.btn_save).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreSession.idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
