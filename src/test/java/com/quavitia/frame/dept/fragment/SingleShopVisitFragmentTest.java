/*
 * Exercises the single-store visit hub against canned answers for every service it calls when
 * opened, then checks its navigation, visit timer, submit flow and back arrow. storeData builds an
 * unstarted VisitKit whose STATUS CheckStatus decides whether the routine check counts as done.
 * openHub starts that kit, opens the hub in visit mode and waits until store info, sales figures,
 * weekly completion and the three follow-up cards are bound. A test needing a different reply
 * chains another answer() before openHub; the QR test relies on the later SIGN_OUT answer being
 * the one served. Submitting is checked in order: status check, sign-out, optional QR scan,
 * confirm dialog, DO_SAVE.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;
import com.quavitia.frame.dept.activity.ShopScanActivity;
import com.quavitia.frame.dept.activity.WebViewActivity;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 单店巡店（V3）：门店信息、指标和各项状态，打开各个子页面，计时只在应用在前台时走；
 * 提交巡店：常规点检未完成时不提交，否则签退（需要时扫码签退）、检查项、生成报告（ShopVisit_DoSave）。
 */
@RunWith(RobolectricTestRunner.class)
public class SingleShopVisitFragmentTest {

    /**
     * These names register the canned answers and read back the recorded calls.
     */
    private static final String SPOT_CHECK = "StoreBusiness.Service.SpotCheckByXundian";
    private static final String STATUS = "StoreBusiness.Service.CommandAdviceStatus";
    private static final String SIGN_OUT = "StoreBusiness.Service.ShopVisit_SignOut";
    private static final String CHECK_ITEMS = "StoreBusiness.Service.ShopCheckItems";
    private static final String DO_SAVE = "StoreBusiness.Service.ShopVisit_DoSave";
    private static final String GET_TIME = "StoreBusiness.Service.ShopVisit_GetDurationTime";
    private static final String SET_TIME = "StoreBusiness.Service.ShopVisit_SetDurationTime";

    private VisitKit kit;
    private SingleShopVisitFragment hub;

    /** 门店的数据；checkStatus：常规点检是否已完成（1 是） */
    private VisitKit storeData(int checkStatus) {
        // The kit is returned unstarted so callers can chain more answers. Three replies feed the
        // tests: GET_TIME's 600 s seeds the timer, RecommendDtl Total 3 becomes the second card's
        // badge, and SIGN_OUT's IsQRCode false lets sign-out go ahead without a scan.
        return new VisitKit()
                .answer("StoreBusiness.Service.ShopVisit_StoreInfo", "{\"IsError\":false,\"Data\":{\"Rows\":[{\"StoreMasterName\":\"张店主\","
                        + "\"StoreMasterCellNumber\":\"13900000001\",\"StoreManagerName\":\"李店长\",\"StoreManagerCellNumber\":\"13900000002\","
                        + "\"HeTongDaoQi\":\"2025-12-31T00:00:00\",\"PeiSongZhuangTai\":\"正常配送\"}]}}")
                .answer("StoreBusiness.Service.NormSpeed", "{\"IsError\":false,\"Data\":{\"Result\":{\"StatusZB\":[{\"StatusZB\":\"50%\"}],"
                        + "\"chuhuo\":[{\"ch\":\"1200\",\"zb\":\"1500\",\"rate\":\"80\"}],\"FYXS\":[],\"HYJY\":[],\"BM\":[],\"SC\":[],\"WM\":[]}}}")
                .answer("StoreBusiness.Service.IsSmartDistribution", "{\"IsError\":false,\"Data\":{\"IsSmartDistribution\":true}}")
                .answer("StoreBusiness.Service.ShopVisit_IsNewStore", "{\"IsError\":false,\"Data\":{\"IsNewStore\":false}}")
                .answer("StoreBusiness.Service.RecommendDtl_ByStore", "{\"IsError\":false,\"Data\":{\"IsView\":0,\"Total\":3,\"Rows\":[]}}")
                .answer("ShopApp.Service.DTTotalNoUpload", "{\"IsError\":false,\"Data\":{\"TotalNoUploadImg\":2,\"TotalLoseMoney\":30.5}}")
                .answer("StoreBusiness.Service.RecommendMain_ByStore", "{\"IsError\":false,\"Data\":{\"Rows\":["
                        + "{\"CLS\":20,\"CLSNAME\":\"区域畅销品\",\"RECCNT\":5,\"DEALCNT\":1}]}}")
                .answer(STATUS, "{\"IsError\":false,\"Message\":\"查询成功\",\"Data\":{\"CommandAdviceStatus\":0,\"CheckStatus\":" + checkStatus + "}}")
                .answer(SPOT_CHECK, "{\"IsError\":false,\"Data\":{\"Result\":{\"Count\":0}}}")
                .answer("Visualization.Service.DisplayProcessIsComplate", "{\"Code\":\"1\",\"Message\":\"已完成\"}")
                .answer("StoreBusiness.Service.ZDTaskIsFinished", "{\"Data\":true}")
                .answer(GET_TIME, "{\"IsError\":false,\"Data\":{\"DurationTime\":600}}")
                .answer(SET_TIME, "{\"IsError\":false}")
                .answer(SIGN_OUT, "{\"IsError\":false,\"Data\":[{\"IsQRCode\":false}]}")
                .answer(CHECK_ITEMS, "{\"IsError\":false,\"Data\":{\"Result\":{\"Main\":[{\"ID\":\"1\",\"Name\":\"门头整洁\",\"IsQualified\":1,"
                        + "\"IsSubmit\":1,\"LastUrl\":\"\"}]}}}")
                .answer(DO_SAVE, "{\"IsError\":false,\"Message\":\"巡店已提交\"}");
    }

    /** 像门店列表签到后那样打开（巡店中） */
    private void openHub(VisitKit data) {
        // The started kit is kept in the field so tearDown can stop it.
        kit = data.start();
        kit.launchMain();
        hub = kit.open(SingleShopVisitFragment.newInstance(new SingleVisitEvent(VisitKit.STORE_NAME, false)));
        // Each condition depends on a separate request. The card count matters because tests click
        // cards by index 0 to 2.
        StoreSession.settle(() -> "张店主".equals(text(R.id.shopZhu)) && "出货:1200".equals(text(R.id.out_sale))
                && !text(R.id.tv_complete_week).isEmpty() && cards().getChildCount() == 3);
    }

    @After
    public void tearDown() {
        // 页面停下时（IfShopBean(0)）计时也停
        kit.stop();
    }

    @Test
    public void hubShowsTheStoreAndItsCountersAndOpensEachSubScreen() {
        // CheckStatus 1, so the routine check shows as done and submit may proceed.
        openHub(storeData(1));

        assertEquals("S0101福田一店", text(R.id.tv_shopName));
        assertEquals("13900000001", text(R.id.phone));
        // endDate shows only the date part of HeTongDaoQi.
        assertEquals("2025-12-31", text(R.id.endDate));
        assertEquals("正常配送", text(R.id.status));
        // IsSmartDistribution true adds the bracketed tag after the store code.
        assertEquals("门店: S0101（智能配货）", text(R.id.fragment_single_shop_visit_tv_shopcode));
        // The target and rate come from chuhuo[0].zb and rate, and the time progress from
        // StatusZB[0].
        assertEquals("目标:1500", text(R.id.index));
        assertEquals("完成率:80%", text(R.id.Completion_rate));
        assertEquals("时间进度:50%", text(R.id.tv_task_percent));
        assertEquals("已完成", text(R.id.tv_complete));
        // The suggestion status reads 未完成 with CommandAdviceStatus 0, while the other two task
        // statuses read 已完成.
        assertEquals("未完成", text(R.id.tv_tasklist_status_suggest));
        assertEquals("已完成", text(R.id.tv_tasklist_status));
        assertEquals("已完成", text(R.id.tv_display_image_verification_status));
        assertEquals("区域畅销品", ((TextView) ((RecyclerView) kit.main.findViewById(R.id.rlv_baohuo)).getChildAt(0)
                .findViewById(R.id.tv_type)).getText().toString());
        // The Total of 3 from RecommendDtl_ByStore shows as the badge on the second card.
        assertEquals("3", ((TextView) cards().getChildAt(1).findViewById(R.id.badgeView)).getText().toString());

        // LinkedHashMap keeps the screens in insertion order, and its size of 7 is used below to
        // count how many times the hub rebuilt.
        Map<Integer, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put(R.id.fragment_single_shop_visit_btn_lookpu, LookUpSingleShopVisitFragment.class);
        screens.put(R.id.tv_start_check, ShopCheckFragment.class);
        screens.put(R.id.RelativeLayout_wyzg, ShopDefaultFragment.class);
        screens.put(R.id.rl_point_check_yichang, ShopVisitErrorFragment.class);
        screens.put(R.id.rl_point_check_suggest, ShopVisitSuggestFragment.class);
        screens.put(R.id.rl_point_check_baohuo, ShopVisitBaoHuoFragment.class);
        screens.put(R.id.rl_gexing, BaoHuoSouSuoFragment.class);
        // For each entry: click, idle, check the opened screen, go back and confirm the hub is on
        // top again.
        for (Map.Entry<Integer, Class<? extends Fragment>> screen : screens.entrySet()) {
            kit.main.findViewById(screen.getKey()).performClick();
            StoreSession.idle();
            assertEquals(screen.getValue(), kit.top().getClass());
            kit.back();
            assertTrue(kit.top() instanceof SingleShopVisitFragment);
        }
        // 回来时页面重建，智能推荐报货的行不重复
        StoreSession.settle(() -> kit.server.calls("StoreBusiness.Service.RecommendMain_ByStore").size() == screens.size() + 1);
        assertEquals(1, ((RecyclerView) kit.main.findViewById(R.id.rlv_baohuo)).getChildCount());
        // 事务跟进的三张卡片
        Class<?>[] cardScreens = {ZDY_DuiTouChenLieFragment.class, XinPinTuiJianFragment.class, BaoHuoFragment.class};
        for (int i = 0; i < cardScreens.length; i++) {
            // The cards are rebound after every return, so each click waits for all three again.
            StoreSession.settle(() -> cards().getChildCount() == 3);
            cards().getChildAt(i).findViewById(R.id.RelativeLayout).performClick();
            StoreSession.idle();
            assertEquals(cardScreens[i], kit.top().getClass());
            kit.back();
        }
        // 巡店中打开的区域畅销品可以报货
        StoreSession.settle(() -> cards().getChildCount() == 3);
        cards().getChildAt(2).findViewById(R.id.RelativeLayout).performClick();
        StoreSession.idle();
        // The hub was opened with false as its second argument, and the card screen's arguments
        // must carry isSubmitGoods true.
        assertTrue(kit.top().getArguments().getBoolean("isSubmitGoods"));
        kit.back();
        // 个性化任务是网页
        kit.main.findViewById(R.id.rl_point_check).performClick();
        // The task list opens as an activity rather than a fragment, so it is read from the
        // started-activity queue.
        Intent web = shadowOf(kit.main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the assertion message, so a failure prints it; the URL must carry the current
        // visit id.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("pointchecktasklist?Platform=XundianApp&ShopVisitId=" + VisitKit.VISIT));
    }

    @Test
    public void visitTimerRunsOnlyWhileTheAppIsInFront() throws Exception {
        openHub(storeData(1));

        // 服务器记的 600 秒比本地多：计时从 600 秒接着走，并写回服务器
        StoreSession.settle(() -> text(R.id.timer).startsWith("00:10:0"));
        // The prefix "00:10:0" accepts 600 to 609 seconds, which allows for ticks before the read.
        assertTrue(text(R.id.timer), text(R.id.timer).startsWith("00:10:0"));
        // awaitCalls waits for the write-back; the check uses >= 600 because the timer may tick
        // before sending.
        kit.awaitCalls(SET_TIME, 1);
        assertTrue(kit.biz(SET_TIME, 0).getInt("DurationTime") >= 600);

        // 做过一个子页面回来：页面重建，仍只有一个计时在走（2 秒走 2 到 3 秒，不是 4 秒以上）
        kit.main.findViewById(R.id.tv_start_check).performClick();
        StoreSession.idle();
        kit.back();
        // The hub has been rebuilt here, so this reading and the one after a real 2000 ms sleep
        // measure how many timers are counting.
        int before = seconds(text(R.id.timer));
        Thread.sleep(2000);
        StoreSession.idle();
        int advanced = seconds(text(R.id.timer)) - before;
        // Example: 605 before and 607 after gives 2. The bounds 1..3 allow one second of rounding
        // either way, while two timers would give about 4.
        assertTrue("advanced " + advanced, advanced >= 1 && advanced <= 3);

        // 应用退到后台：计时停
        kit.controller.pause().stop();
        StoreSession.idle();
        String stopped = text(R.id.timer);
        Thread.sleep(1500);
        StoreSession.idle();
        // The text must be identical after 1.5 s in the background.
        assertEquals(stopped, text(R.id.timer));

        // 回到前台：接着走
        kit.controller.start().resume();
        // After returning to the foreground, this waits for the next tick to change the text.
        StoreSession.settle(() -> !stopped.equals(text(R.id.timer)));
        assertNotEquals(stopped, text(R.id.timer));
    }

    @Test
    public void unfinishedRoutineCheckStopsTheSubmit() {
        openHub(storeData(0));
        // CheckStatus 0, so the hub shows the routine check as not done.
        assertEquals("未完成", text(R.id.tv_complete));

        kit.main.findViewById(R.id.btn_submit).performClick();
        // The check runs before sign-out, so neither SIGN_OUT nor DO_SAVE is expected to be
        // called.
        StoreSession.settle(() -> "请先完成常规点检".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("请先完成常规点检", ShadowToast.getTextOfLatestToast());
        assertTrue(kit.server.calls(SIGN_OUT).isEmpty());
        assertTrue(kit.server.calls(DO_SAVE).isEmpty());
    }

    @Test
    public void finishedVisitSignsOutAndSavesTheReport() throws Exception {
        openHub(storeData(1));

        kit.main.findViewById(R.id.btn_submit).performClick();
        // With IsQRCode false, sign-out goes straight to the confirm dialog, found by its exact
        // message.
        StoreSession.settle(() -> VisitKit.dialog("提交即完成巡店,并生成报告（提醒门店评价）,请确认!") != null);
        confirm("提交即完成巡店,并生成报告（提醒门店评价）,请确认!");
        // Waits both for the save request and for the hub to close, since the toast and the
        // navigation follow the reply.
        StoreSession.settle(() -> !kit.server.calls(DO_SAVE).isEmpty() && !(kit.top() instanceof SingleShopVisitFragment));

        assertEquals(VisitKit.STORE, new JSONObject(kit.server.calls(SIGN_OUT).get(0).biz).getString("ShopCode"));
        JSONObject save = kit.biz(DO_SAVE, 0);
        assertEquals(VisitKit.STORE, save.getString("ShopCode"));
        assertEquals(VisitKit.VISIT, save.getString("VisitID"));
        assertEquals("巡店已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(kit.top() instanceof SingleShopVisitFragment);
        // After a saved visit the ShopVisitFragmentVisible preference is true.
        assertTrue(SpUtils.getBoolean(kit.context, "ShopVisitFragmentVisible", false));
    }

    /**
     * 做过常规点检（子页面）回来后再提交，门店要扫码签退：扫码签退后仍接着生成报告
     */
    @Test
    public void qrSignOutAfterASubScreenStillSavesTheReport() throws Exception {
        // This SIGN_OUT answer replaces the storeData one, so sign-out now asks for a QR scan.
        openHub(storeData(1).answer(SIGN_OUT, "{\"IsError\":false,\"Data\":[{\"IsQRCode\":true}]}"));
        // The round trip through the check screen makes the submit run on a rebuilt hub; the
        // settle waits until it shows the check done again.
        kit.main.findViewById(R.id.tv_start_check).performClick();
        StoreSession.idle();
        kit.back();
        StoreSession.settle(() -> "已完成".equals(text(R.id.tv_complete)));

        kit.main.findViewById(R.id.btn_submit).performClick();
        // The first SIGN_OUT reply asks for a QR code, and the hub starts ShopScanActivity with
        // CURRENTJUMP "bottom".
        StoreSession.settle(() -> shadowOf(kit.main).peekNextStartedActivity() != null);
        Intent scanIntent = shadowOf(kit.main).getNextStartedActivity();
        assertEquals(ShopScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        assertEquals("bottom", scanIntent.getStringExtra("CURRENTJUMP"));

        // The scan activity is built from that intent; its scan button starts CaptureActivity for
        // a result, and receiveResult hands back the scanned text.
        ShopScanActivity scan = Robolectric.buildActivity(ShopScanActivity.class, scanIntent).setup().get();
        scan.findViewById(R.id.btn_scan).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        shadowOf(scan).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("result", "QR-S0101"));
        StoreSession.settle(() -> VisitKit.dialog("提交即完成巡店,并生成报告（提醒门店评价）,请确认!") != null);
        confirm("提交即完成巡店,并生成报告（提醒门店评价）,请确认!");
        kit.awaitCalls(DO_SAVE, 1);

        // The second SIGN_OUT call (index 1) carries the scanned text as QRCODE, and the scan
        // activity finishes itself.
        assertEquals("QR-S0101", new JSONObject(kit.server.calls(SIGN_OUT).get(1).biz).getString("QRCODE"));
        assertTrue(scan.isFinishing());
        assertEquals(VisitKit.VISIT, kit.biz(DO_SAVE, 0).getString("VisitID"));
    }

    /**
     * 标题栏的返回箭头：巡店中先确认，再签退（"top"）并退出；只看模式直接退出
     */
    @Test
    public void backArrowSignsOutAfterConfirmOrLeavesALookVisit() throws Exception {
        openHub(storeData(1));

        // 绑定类接的 iv_back 就是用户点的标题栏箭头
        ImageView arrow = (ImageView) hub.getView().findViewById(R.id.iv_back);
        // The drawable check confirms the iv_back found in the hub's view is the left-arrow icon.
        assertEquals(R.drawable.ic_myj_left_arrow, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        arrow.performClick();
        StoreSession.settle(() -> VisitKit.dialog("是否确认退出?") != null);
        confirm("是否确认退出?");
        StoreSession.settle(() -> !(kit.top() instanceof SingleShopVisitFragment));

        // Confirming sends one SIGN_OUT with the store code, and no report is saved.
        assertEquals(VisitKit.STORE, kit.biz(SIGN_OUT, 0).getString("ShopCode"));
        assertFalse(kit.top() instanceof SingleShopVisitFragment);
        assertTrue(kit.server.calls(DO_SAVE).isEmpty());

        // Passing true opens the hub in look-only mode, whose arrow leaves at once.
        kit.open(SingleShopVisitFragment.newInstance(new SingleVisitEvent(VisitKit.STORE_NAME, true)))
                .getView().findViewById(R.id.iv_back).performClick();
        StoreSession.idle();
        assertFalse(kit.top() instanceof SingleShopVisitFragment);
        // SIGN_OUT still has only the one earlier call, so look-only exit signs out nothing.
        assertEquals(1, kit.server.calls(SIGN_OUT).size());
    }

    private void confirm(String message) {
        // Delegates to VisitKit.confirm with the dialog's exact message text.
        VisitKit.confirm(message);
    }

    private static int seconds(String hhmmss) {
        // Expects exactly three numeric fields; for example "00:10:05" gives 0×3600 + 10×60 + 5 =
        // 605.
        String[] parts = hhmmss.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    private RecyclerView cards() {
        // Looked up on every call, because the hub rebuilds its views after each return.
        return (RecyclerView) kit.main.findViewById(R.id.RecyclerView);
    }

    private String text(int id) {
        View view = kit.main.findViewById(id);
        // Gives "" when the id is not in the current layout, so settle conditions can poll before
        // the views exist.
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
