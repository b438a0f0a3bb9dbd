/*
 * Tests for the business overview reached from the single-store visit page in view mode, driven
 * through VisitKit instead of AbnormalScreen. The first test stubs every reply the overview loads
 * and clicks through from SingleShopVisitFragment. It waits for the plates, abnormal summary,
 * score and store info to arrive, then checks the sign-in and summary requests and that clicking a
 * plate starts WebViewActivity. The second test counts summary requests to show that the summary
 * reloads when the page is rebuilt after a sub-screen. It also reloads when "abnormalDataChange"
 * is posted on EventBus.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;
import com.quavitia.frame.dept.activity.WebViewActivity;
import com.quavitia.frame.dept.bean.SingleVisitEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 经营情况总览（V4）：从单店巡店（查看）进入，显示门店信息、星级、库存、经营项目、60 天违约、异常汇总和看板，
 * 点一块看板打开它的详情网页。
 */
@RunWith(RobolectricTestRunner.class)
public class LookUpSingleShopVisitFragmentTest {

    /**
     * Sign-in reply; its Data becomes the VisitID the summary request uses.
     */
    private static final String SIGN_IN = "StoreBusiness.Service.ShopVisit_Signin";
    /**
     * Abnormal summary interface; the second test counts its calls.
     */
    private static final String ABNORMAL = "StoreBusiness.Service.AbnormalMain_ByStore";

    /**
     * Built inside each test because each test needs different replies. tearDown assumes the test
     * assigned it.
     */
    private VisitKit kit;

    @After
    public void tearDown() {
        kit.stop();
    }

    @Test
    public void overviewShowsTheStoresDataAndOpensALookPlate() throws Exception {
        // Replies here are raw JSON strings instead of AbnormalScreen's builders, and start must
        // follow the last answer.
        kit = new VisitKit()
                .answer("StoreBusiness.Service.ShopVisit_StoreInfo", "{\"IsError\":false,\"Data\":{\"Rows\":[{\"StoreMasterName\":\"张店主\","
                        + "\"StoreMasterCellNumber\":\"13900000001\",\"FeiSmoke\":\"12345\",\"KuCunDays\":\"30\",\"XiaoPei\":\"是\","
                        + "\"InvalidWarnReason\":\"近7天未报货\"}]}}")
                .answer(SIGN_IN, "{\"IsError\":false,\"Message\":\"\",\"Data\":\"V9003\"}")
                .answer("HDStoreApp.Service.QueryStarGrade", "{\"IsError\":false,\"Data\":{\"Xingji\":\"四星级\",\"Zdf\":\"88.5\"}}")
                .answer("StoreBusiness.Service.ShopVisit_ManageInfo", "{\"IsError\":false,\"Data\":[{\"Label\":\"鲜食\",\"Val\":\"已参与\","
                        + "\"Children\":[{\"Label\":\"开始日期\",\"Val\":\"2024-01-01\"}]}]}")
                .answer("StoreBusiness.Service.BreakPromiseCount", "{\"IsError\":false,\"Data\":{\"Result\":[{\"BreakPromiseName\":\"未按时营业\","
                        + "\"BreakPromiseCoumnt\":2}]}}")
                .answer(ABNORMAL, "{\"IsError\":false,\"Data\":{\"Rows\":[{\"CLS\":\"库存\",\"CLSCNT\":\"3\",\"DEALCNT\":\"1\"}]}}")
                .answer("StoreBusiness.Service.LookPlateList", "{\"IsError\":false,\"Data\":{\"Result\":{\"Main\":["
                        + "{\"ID\":\"LP1\",\"Title\":\"五一陈列看板\",\"CreateDate\":\"2024-05-01T08:00:00\"}]}}}")
                .start();
        // The main activity must be running before open can place a fragment.
        kit.launchMain();
        // 门店列表点“经营情况”后进的单店巡店（查看），再点“查看经营情况”
        kit.open(SingleShopVisitFragment.newInstance(new SingleVisitEvent(VisitKit.STORE_NAME, true)));
        kit.main.findViewById(R.id.fragment_single_shop_visit_btn_lookpu).performClick();
        StoreSession.idle();
        assertTrue(kit.top() instanceof LookUpSingleShopVisitFragment);
        View page = kit.top().getView();
        RecyclerView plates = (RecyclerView) page.findViewById(R.id.rlvLookPlate);
        RecyclerView abnormal = (RecyclerView) page.findViewById(R.id.rlv_yichang);
        // These parts come from separate replies that can arrive in any order, so all four are
        // awaited together.
        StoreSession.settle(() -> plates.getChildCount() == 1 && abnormal.getChildCount() == 1 && "88.5".equals(text(page, R.id.tv_df))
                && "张店主".equals(text(page, R.id.shopZhu)));

        assertEquals(VisitKit.STORE, text(page, R.id.tv_shopName));
        assertEquals("30天", text(page, R.id.kuncun2));
        assertEquals("近7天未报货", text(page, R.id.tv_InvalidWarnReason));
        // The four-star grade reply is shown as a rating of 4.
        assertEquals(4f, ((RatingBar) page.findViewById(R.id.rb)).getRating(), 0f);
        assertEquals("鲜食", text(((RecyclerView) page.findViewById(R.id.RecyclerView)).getChildAt(0), R.id.tv_label));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rlv_60)).getChildCount());
        // 查看时以 OPT -1 签到，异常汇总按查看（Type 0）取
        assertEquals("-1", kit.biz(SIGN_IN, 0).getString("OPT"));
        // Type 0 is the summary type used in view mode.
        assertEquals(0, kit.biz(ABNORMAL, 0).getInt("Type"));
        // The summary's VisitID is the V9003 returned by sign-in, so the summary is asked for
        // after sign-in answers.
        assertEquals("V9003", kit.biz(ABNORMAL, 0).getString("VisitID"));
        assertEquals("库存", text(abnormal.getChildAt(0), R.id.tv_type));
        assertEquals("3", text(abnormal.getChildAt(0), R.id.tv_num));
        assertEquals("五一陈列看板", text(plates.getChildAt(0), R.id.tv_title));

        plates.getChildAt(0).performClick();

        // The plate click starts its activity from the main activity, so the intent is read from
        // that activity's shadow.
        Intent web = shadowOf(kit.main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is passed as the failure message so a wrong address shows up in the test report.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("lookplatedetail?ID=LP1&Platform=XundianApp"));
    }

    @Test
    public void afterASubScreenTheAbnormalSummaryStillReloadsOnChange() {
        kit = new VisitKit()
                .answer(ABNORMAL, "{\"IsError\":false,\"Data\":{\"Rows\":[{\"CLS\":\"库存\",\"CLSCNT\":\"3\",\"DEALCNT\":\"1\"}]}}")
                .answer(SIGN_IN, "{\"IsError\":false,\"Message\":\"\",\"Data\":\"V9003\"}")
                .start();
        kit.launchMain();
        kit.open(LookUpSingleShopVisitFragment.newInstance(new SingleVisitEvent(VisitKit.STORE_NAME, true)));
        // Waits until the summary has been asked for once after the page opened.
        kit.awaitCalls(ABNORMAL, 1);
        // 进一个子页面再回来：页面重建，重新取一次
        kit.open(new Fragment());
        kit.back();
        kit.awaitCalls(ABNORMAL, 2);

        // 异常处理里改过数据：汇总再取一次
        EventBus.getDefault().post("abnormalDataChange");
        kit.awaitCalls(ABNORMAL, 3);
        // Exactly three calls: one on opening, one after coming back and one for the event, with
        // no extra reloads.
        assertEquals(3, kit.server.calls(ABNORMAL).size());
    }

    /**
     * Reads a TextView's text; a ClassCastException means the id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
