/*
 * Robolectric test of the record tab, the default page of the hub. The SUMMARY answer depends on
 * the request. A request whose CheckResult is "1" gets only the row with pictures; any other
 * request gets both rows. The first test checks the order, buttons and totals. It then opens the
 * month-history dialog, applies the "合格" filter and sees the list narrow to one row. The second
 * test reminds the store about the row missing pictures and checks the message sent, the reminder
 * record and the relabelled button.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_RecordFragmentFilterDialog;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_RecordFragmentHistoryDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import server.BusinessServer;

/**
 * D1a 报名及检查记录：记录列表、历史记录对话框、筛选；提醒门店上传并记下提醒。
 */
@RunWith(RobolectricTestRunner.class)
public class ZDY_DuiTouChenLie_RecordFragmentTest {

    /**
     * GetDuiTouSummary returns the record rows and is called again when the filter is applied.
     */
    private static final String SUMMARY = "ShopApp.Service.GetDuiTouSummary";
    /**
     * GetDtMessages returns the reminder states that set the button labels.
     */
    private static final String MESSAGES = "ShopApp.Service.GetDtMessages";
    /**
     * AddDTMessage records which displays were reminded.
     */
    private static final String ADD_MESSAGE = "ShopApp.Service.AddDTMessage";
    /**
     * SendStoreMsgContent sends the reminder text to the store.
     */
    private static final String SEND_STORE_MSG = "HDStoreApp.Service.SendStoreMsgContent";
    /**
     * DTHistory returns the per-month totals for the history dialog.
     */
    private static final String HISTORY = "ShopApp.Service.DTHistory";

    /** 图片没传齐、还没过期的一项，和图片已传的一项 */
    private static final String ROW_NO_PIC = "{\"ID\":1,\"DTname\":\"端午粽子堆头\",\"QiHao\":\"Q1\",\"CLcost\":300,"
            + "\"IMGendTime\":\"2024-06-10\",\"IsLose\":1,\"PositionPics\":[{\"CLName\":\"主通道\",\"CustomPic\":\"\"}]}";
    /**
     * A non-empty CustomPic is what makes this row count as uploaded, the opposite of ROW_NO_PIC's
     * empty one.
     */
    private static final String ROW_PIC = "{\"ID\":2,\"DTname\":\"夏日饮料陈列\",\"QiHao\":\"Q2\",\"CLcost\":200,"
            + "\"IMGendTime\":\"2024-06-20\",\"IsLose\":1,\"PositionPics\":[{\"CLName\":\"端架\",\"CustomPic\":\"{{root}}/img/q2.png\"}]}";

    private BusinessServer server;
    private MainActivity activity;
    private ZDY_DuiTouChenLieFragment hub;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The first case matches only when requestParams.CheckResult is "1"; every other summary
        // request falls through to the second case, which returns both rows. ROW_PIC is listed
        // first, so the order assertion below proves the screen sorts the row without pictures to
        // the top.
        server = DuiTouScreens.start("{"
                + "\"" + SUMMARY + "\": ["
                + " {\"when\":{\"requestParams.CheckResult\":\"1\"},\"answer\":" + summary(ROW_PIC) + "},"
                + " {\"answer\":" + summary(ROW_PIC + "," + ROW_NO_PIC) + "}],"
                + "\"" + MESSAGES + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":[]}},"
                + "\"ShopApp.Service.DTTotalNoUploadX\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,"
                + "  \"Data\":{\"TotalNoUploadImg\":1,\"TotalLoseMoney\":300,\"TotalGetMoney\":200}}},"
                + "\"" + HISTORY + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":["
                + "  {\"Month\":\"2024-05\",\"TotalMonthDT\":3,\"TotalNoUploadImg\":1,\"TotalLoseMoney\":150,\"TotalGetMoney\":450}]}},"
                + "\"" + SEND_STORE_MSG + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Message\":\"\"}},"
                + "\"" + ADD_MESSAGE + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Message\":\"\"}}"
                + "}");
        activity = DuiTouScreens.launchMain();
        hub = DuiTouScreens.open(activity, ZDY_DuiTouChenLieFragment.newInstance(false));
        // Page 0 is shown without calling tab(), so the record page is the hub's initial page.
        list = (RecyclerView) DuiTouScreens.page(hub, 0).getView().findViewById(R.id.RecyclerView);
        // Waits for both summary rows before any test reads the list.
        DuiTouScreens.settle("record rows", () -> list.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        StoreSession.stopServer(server);
    }

    @Test
    public void recordsShowHistoryOpensAndFilterNarrows() throws Exception {
        // 缺图片的排在前面
        assertEquals(Arrays.asList("端午粽子堆头", "夏日饮料陈列"), DuiTouScreens.texts(list, R.id.tv_DTname));
        // The row without pictures offers a reminder; the uploaded row offers viewing its
        // pictures.
        assertEquals(Arrays.asList("提醒上传", "查看图片"), DuiTouScreens.texts(list, R.id.btn));
        assertEquals(Arrays.asList("未上传", "已上传"), DuiTouScreens.texts(list, R.id.tv_PicSituation));
        TextView noUpload = (TextView) DuiTouScreens.page(hub, 0).getView().findViewById(R.id.tv_totalNoUploadImg);
        // The totals come from DTTotalNoUploadX, a separate call, so they are awaited on their
        // own. TotalNoUploadImg 1 is shown as "1件".
        DuiTouScreens.settle("totals", () -> noUpload.getText().toString().equals("1件"));

        DuiTouScreens.page(hub, 0).getView().findViewById(R.id.btn_history).performClick();
        DuiTouScreens.settle("history dialog", () -> DuiTouScreens.shown(ZDY_DuiTouChenLie_RecordFragmentHistoryDialog.class) != null);
        RecyclerView months = (RecyclerView) DuiTouScreens.shown(ZDY_DuiTouChenLie_RecordFragmentHistoryDialog.class)
                .findViewById(R.id.RecyclerView);
        assertEquals(Collections.singletonList("2024-05"), DuiTouScreens.texts(months, R.id.tv_month));
        assertEquals(Collections.singletonList("3"), DuiTouScreens.texts(months, R.id.tv_totalMonthDT));
        // TotalGetMoney 450 is shown as a double, "450.0".
        assertEquals(Collections.singletonList("450.0"), DuiTouScreens.texts(months, R.id.tv_totalGetMoney));
        // Cancel closes the history dialog before the filter is opened.
        DuiTouScreens.shown(ZDY_DuiTouChenLie_RecordFragmentHistoryDialog.class).findViewById(R.id.btn_cancel).performClick();

        // The filter dialog is asserted right away, with no wait, so it shows without a server
        // round trip.
        hub.getView().findViewById(R.id.tv_filter).performClick();
        ZDY_DuiTouChenLie_RecordFragmentFilterDialog filter = DuiTouScreens.shown(ZDY_DuiTouChenLie_RecordFragmentFilterDialog.class);
        assertNotNull(filter);
        ((TextView) filter.findViewById(R.id.CheckResult)).setText("合格");
        filter.findViewById(R.id.confirm).performClick();
        // The CheckResult "1" case returns only ROW_PIC, so one bound row shows that the reload
        // used the filter.
        DuiTouScreens.settle("filtered rows", () -> list.getChildCount() == 1);

        assertFalse(filter.isShowing());
        assertEquals(Collections.singletonList("夏日饮料陈列"), DuiTouScreens.texts(list, R.id.tv_DTname));
        // Index 1 is the second summary request; index 0 is the unfiltered load made in setUp.
        assertTrue(server.calls(SUMMARY).get(1).biz.contains("CheckResult:\\\"1\\\""));
    }

    @Test
    public void remindingTheStoreIsSentRecordedAndListed() throws Exception {
        // Changes the MESSAGES answer after one call, so a later load reports Q1 with status
        // "提醒上传", which the list shows as "已提醒".
        DuiTouScreens.replaceAfter(server, MESSAGES, 1, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,"
                + "\"Data\":[{\"DtNumber\":\"Q1\",\"MessageStatus\":\"提醒上传\"}]}}");

        // Row 0 is ROW_NO_PIC after sorting, so this taps its reminder button.
        list.getChildAt(0).findViewById(R.id.btn).performClick();
        // The label changes only after the messages are reloaded.
        DuiTouScreens.settle("reminded row", () -> DuiTouScreens.texts(list, R.id.btn).get(0).equals("已提醒"));

        assertEquals("已发送提醒", ShadowToast.getTextOfLatestToast());
        JSONObject sent = new JSONObject(server.calls(SEND_STORE_MSG).get(0).biz);
        // "part" with a single store code sends the message to just this store.
        assertEquals("part", sent.getString("SendStoresType"));
        assertEquals(DuiTouScreens.STORE, sent.getString("SendStores"));
        // The text begins with the store code and the count 1.
        assertTrue(sent.getString("MsgContent").startsWith("尊敬S0101店店长您好，贵店还有 1 个堆头陈列图片没有上传"));
        JSONObject added = new JSONObject(server.calls(ADD_MESSAGE).get(0).biz).getJSONObject("jsonRequest");
        // Both rows' QiHao values are recorded, in the order Q1 then Q2.
        assertEquals(new JSONArray("[\"Q1\",\"Q2\"]").toString(), added.getJSONArray("dtNumber").toString());
        assertEquals("提醒上传", added.getJSONArray("dtMessageStatus").getString(0));
        // Only the reminded row changes label; the uploaded row still offers its pictures.
        assertEquals(Arrays.asList("已提醒", "查看图片"), DuiTouScreens.texts(list, R.id.btn));
    }

    /**
     * Wraps rows in the list envelope. RecordCount stays 2 even when only one row is passed.
     */
    private static String summary(String rows) {
        return "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"\",\"RecordCount\":2,\"Result\":[" + rows + "]}}";
    }
}
