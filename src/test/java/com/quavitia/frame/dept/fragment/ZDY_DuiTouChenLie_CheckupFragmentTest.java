/*
 * Robolectric test of the check tab and its detail page. DTDoCheck lists DT3 (Sort 1, planned)
 * before DT4 (Sort 3), while the implement list returns DT4 first, so the shown order proves the
 * screen follows the checklist. PlanProductDT adds monthly goods for DT3 only, and these arrive
 * after the rows. The single test then opens DT3's detail. It sends the "passed" check through
 * CheckUploadOkDT and checks its request fields and toast, then opens the explanation dialog fed
 * by DTImportIntro.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BusinessServer;

/**
 * D1c 执行检查：要检查的陈列；一行的详情页，检查初步通过发给服务器，说明对话框。
 */
@RunWith(RobolectricTestRunner.class)
public class ZDY_DuiTouChenLie_CheckupFragmentTest {

    /**
     * DTDoCheck gives the check order and the plan flag for each display number.
     */
    private static final String DO_CHECK = "ShopApp.Service.DTDoCheck";
    /**
     * The implement list supplies the row details such as ID, name and times.
     */
    private static final String IMPLEMENT = "ShopApp.Service.GetDuiTouimplementNew";
    /**
     * CheckUploadOkDT receives the check sent from the detail page.
     */
    private static final String UPLOAD_OK = "ShopApp.Service.CheckUploadOkDT";
    /**
     * DTImportIntro supplies the HTML texts shown in the explanation dialog.
     */
    private static final String INTRO = "ShopApp.Service.DTImportIntro";

    private BusinessServer server;

    @Before
    public void setUp() {
        // The implement rows are given as DT4 then DT3 (IDs 8 and 7), the opposite of the
        // checklist, so a screen that kept the server order would fail the order assertion.
        server = DuiTouScreens.start("{"
                + "\"" + DO_CHECK + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":["
                + "  {\"DTNumber\":\"DT3\",\"IsPlanDT\":1,\"Sort\":1},{\"DTNumber\":\"DT4\",\"IsPlanDT\":0,\"Sort\":3}]}},"
                + "\"" + IMPLEMENT + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"\",\"RecordCount\":2,\"Result\":["
                + row(8, "DT4", "冷饮冰柜陈列") + "," + row(7, "DT3", "纸品堆头") + "]}},"
                + "\"ShopApp.Service.GetDtMessages\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":[]}},"
                + "\"ShopApp.Service.PlanProductDT\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":["
                + "  {\"DyNumber\":\"DT3\",\"MonthImportGood\":40,\"MonthExportGood\":35}]}},"
                + "\"" + UPLOAD_OK + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Message\":\"\"}},"
                + "\"" + INTRO + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,"
                + "  \"Data\":{\"DTzdsm\":\"<b>重点</b>看端架\",\"DTcontent\":\"<p>整齐、满陈列</p>\"}}},"
                + "\"ShopApp.Service.GetDuiTouSummary\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":[]}},"
                + "\"ShopApp.Service.DTTotalNoUploadX\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false}}"
                + "}");
    }

    @After
    public void tearDown() {
        StoreSession.stopServer(server);
    }

    @Test
    public void aDisplaysDetailOpensItsCheckIsSentAndTheExplanationShows() throws Exception {
        MainActivity activity = DuiTouScreens.launchMain();
        ZDY_DuiTouChenLieFragment hub = DuiTouScreens.open(activity, ZDY_DuiTouChenLieFragment.newInstance(false));
        DuiTouScreens.tab(hub, 2);
        final RecyclerView list = (RecyclerView) DuiTouScreens.page(hub, 2).getView().findViewById(R.id.RecyclerView);
        // Two bound rows mean both the checklist reply and the implement reply have been applied.
        DuiTouScreens.settle("check rows", () -> list.getChildCount() == 2);
        // 计生用品的数量随后到
        DuiTouScreens.settle("planned goods", () -> "40.0".equals(DuiTouScreens.texts(list, R.id.tv_monthImportGood).get(0)));

        // 按检查清单的顺序
        assertEquals(Arrays.asList("纸品堆头", "冷饮冰柜陈列"), DuiTouScreens.texts(list, R.id.DTname));
        // DT3 (Sort 1, IsPlanDT 1) shows the uploaded, check-suggested label; DT4 (Sort 3) shows
        // the not-uploaded label.
        assertEquals(Arrays.asList("已上传，建议检查", "未上传"), DuiTouScreens.texts(list, R.id.tv_Sort));
        // Only the first row is checked here, and that row is the one whose detail is opened next.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.btn_Detail).getVisibility());

        list.getChildAt(0).findViewById(R.id.btn_Detail).performClick();
        // The detail page replaces the hub in R.id.frameLayout, so current() reads it from there.
        DuiTouScreens.settle("detail", () -> current(activity) instanceof ZDY_DuiTouChenLie_CheckupDetailFragment);
        final View detail = current(activity).getView();
        // The remind button turns visible only once the detail has loaded, so the field assertions
        // below wait on it.
        DuiTouScreens.settle("remind button", () -> detail.findViewById(R.id.btn_remindUpload).getVisibility() == View.VISIBLE);
        assertEquals("纸品堆头", ((TextView) detail.findViewById(R.id.tv_DTname)).getText().toString());
        assertEquals("2024-07-01至2024-07-31", ((TextView) detail.findViewById(R.id.tv_CLTime)).getText().toString());
        // MonthExportGood 35 from PlanProductDT is shown as a double, "35.0", just as 40 became
        // "40.0" in the list.
        assertEquals("35.0", ((TextView) detail.findViewById(R.id.tv_monthExportGood)).getText().toString());

        detail.findViewById(R.id.tv_NoRemind).performClick();
        // The toast comes after the reply, so waiting on the recorded call alone could read a
        // stale or missing toast.
        DuiTouScreens.settle("check sent", () -> !server.calls(UPLOAD_OK).isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        // The body nests its fields under jsonRequest.
        JSONObject check = new JSONObject(server.calls(UPLOAD_OK).get(0).biz).getJSONObject("jsonRequest");
        assertEquals("DT3", check.getString("dtnumber"));
        // The chechID key, spelled as sent, carries the ID 7 of DT3's implement row, sent as a
        // string.
        assertEquals("7", check.getString("chechID"));
        assertEquals(DuiTouScreens.STORE, check.getString("shopCode"));
        assertEquals(DuiTouScreens.COMPANY, check.getString("companyCode"));
        // The expected toast text is written with Unicode escapes.
        assertEquals("[\u521d\u6b65\u901a\u8fc7],\u8bf7\u6c42\u6210\u529f", ShadowToast.getTextOfLatestToast());

        // Tapping the image opens the explanation dialog, which first loads DTImportIntro.
        detail.findViewById(R.id.ImageView).performClick();
        DuiTouScreens.settle("explanation", () -> DuiTouScreens.shown(ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog.class) != null);
        ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog explain =
                DuiTouScreens.shown(ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog.class);
        // The bold tags in DTzdsm are not in the shown text; only the words remain.
        assertEquals("重点看端架", ((TextView) explain.findViewById(R.id.tv_dTzdsm)).getText().toString());
        // trim() drops the line breaks that rendering the paragraph tag leaves around the text.
        assertEquals("整齐、满陈列", ((TextView) explain.findViewById(R.id.tv_dTcontent)).getText().toString().trim());
        assertTrue(server.calls(INTRO).get(0).biz.contains("\"dTnumber\":\"DT3\""));
    }

    /**
     * Reads whatever fragment currently sits in the main container; this returns null if none is
     * attached.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Builds one implement row with one position and empty pictures. All rows share the same month
     * and times, so the detail time text is the same for either row.
     */
    private static String row(int id, String number, String name) {
        return "{\"ID\":" + id + ",\"DTnumber\":\"" + number + "\",\"DTname\":\"" + name + "\",\"Recommend\":\"\",\"CLmoney\":400,"
                + "\"DTmonth\":\"2024-07\",\"CLbegTime\":\"2024-07-01\",\"CLendTime\":\"2024-07-31\",\"IMGendTime\":\"2024-07-05\","
                + "\"PositionPics\":[{\"CLName\":\"端架\",\"StandardPic\":\"\",\"CustomPic\":\"\"}]}";
    }
}
