/*
 * Follows the visit history chain across three activities under Robolectric against a VisitKit
 * stub server: the history list, the detail of one visit, and the letter page. Each hop clicks a
 * view, takes the started intent from the previous activity's shadow and builds the next activity
 * from it, so the extras flow through as the app set them. Lists fill asynchronously, so each
 * check waits in StoreSession.settle while VisitKit.frame advances the UI until the expected child
 * count appears. The request bodies recorded on kit.server confirm the user and visit IDs that
 * were sent.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 巡店记录（H18）：列出本人的巡店，打开一次巡店的详情（检查项、异常处理），再打开检查项的通知书（PDF）。
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolShophistoryRecordActivityTest {

    /**
     * Service names are the keys both for the canned answers and for the recorded calls.
     */
    private static final String LIST = "StoreBusiness.Service.ShopVisitList";
    private static final String CHECKS = "StoreBusiness.Service.ShopVisitCheckHistory";

    /**
     * Assigned inside the test, so tearDown relies on the test having reached that assignment.
     */
    private VisitKit kit;

    @After
    public void tearDown() {
        kit.stop();
    }

    @Test
    public void visitsAreListedAndAVisitsDetailAndLetterOpen() throws Exception {
        // The list holds two visits, V8002 then V8001, and only the first has the shop owner
        // fields. The checks answer has one item with one child carrying a letter URL, and the
        // {{root}} token is expected to become the stub server's root, as the last assertion
        // shows.
        kit = new VisitKit()
                .answer(LIST, "{\"IsError\":false,\"Data\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Main\":["
                        + "{\"ID\":\"V8002\",\"ShopCode\":\"S0102\",\"StoreName\":\"南山二店\",\"UserName\":\"林晓雨\",\"UserMobileTelePhone\":\"13800000000\","
                        + "\"BeginDate\":\"2024-05-07T14:00:00.123\",\"EndDate\":\"2024-05-07T15:10:00\",\"VisitLong\":\"70分钟\",\"Shopman\":\"王店主\","
                        + "\"Phone1\":\"13900000003\",\"ShopEvaluate\":\"满意\",\"CompanyCode\":\"C01\"},"
                        + "{\"ID\":\"V8001\",\"ShopCode\":\"S0101\",\"StoreName\":\"福田一店\",\"UserName\":\"林晓雨\","
                        + "\"BeginDate\":\"2024-05-06T09:00:00\",\"EndDate\":\"2024-05-06T10:00:00\",\"VisitLong\":\"60分钟\",\"CompanyCode\":\"C01\"}]}}}")
                .answer(CHECKS, "{\"IsError\":false,\"Data\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":[{\"ItemId\":\"567\",\"ItemName\":\"门店营业时间\","
                        + "\"IsOld\":1,\"Score\":6,\"GetScore\":3,\"List\":[{\"ItemId\":\"567\",\"LastReason\":\"晚开门\",\"PunishmentProcess\":\"整改中\","
                        + "\"LastUrl\":\"{{root}}/files/a.jpg\",\"HasLetter\":1,\"LetterUrl\":\"{{root}}/files/letter.pdf\"}]}]}}")
                .answer("StoreBusiness.Service.ShopVisitAbnormalHistory", "{\"IsError\":false,\"Data\":{\"Result\":{\"Main\":["
                        + "{\"AbnomalType\":\"上下限\",\"Details\":[{\"ProductCode\":\"P1\",\"ProductName\":\"矿泉水\",\"OLDSRC\":\"10\",\"NEWSRC\":\"12\"}]}]}}}")
                .answer("StoreBusiness.Service.ShopVisitRecommendHistory", "{\"IsError\":false,\"Data\":{\"Result\":{\"Main\":[]}}}")
                .answer("StoreBusiness.Service.ShopVisitPersonalHistory", "{\"IsError\":false,\"Data\":{\"Result\":[]}}")
                .start();
        // Launching the main screen first gives kit.main, the context used for the history intent
        // below.
        kit.launchMain();

        // H5 的 openCruiseRecord 不带参数
        PatrolShophistoryRecordActivity history = Robolectric.buildActivity(PatrolShophistoryRecordActivity.class,
                new Intent(kit.main, PatrolShophistoryRecordActivity.class)).setup().get();
        ListView list = (ListView) history.findViewById(R.id.lv_history);
        // frame() runs inside the condition so the ListView lays out its rows between polls;
        // without it the child count could stay at 0.
        StoreSession.settle(() -> {
            VisitKit.frame();
            return list.getChildCount() == 2;
        });
        assertEquals(VisitKit.USER, new JSONObject(kit.server.calls(LIST).get(0).biz).getString("UserID"));
        // Rows keep the server's order, so child 0 is V8002.
        assertEquals("门店: S0102", text(list.getChildAt(0), R.id.item_historylist_shopcode));
        // The shown begin time drops the T separator and the fraction of a second.
        assertEquals("巡店时间:2024-05-07 14:00:00", text(list.getChildAt(0), R.id.item_historylist_time));
        // The second row shows its own 60-minute duration, not the first row's 70.
        assertEquals("巡店时长:60分钟", text(list.getChildAt(1), R.id.tv_duration));

        // Clicking position 0 opens the detail for V8002.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        assertEquals(PatrolShopHistoryRecordDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        PatrolShopHistoryRecordDetailActivity detail = Robolectric.buildActivity(PatrolShopHistoryRecordDetailActivity.class, detailIntent)
                .setup().get();
        ExpandableListView checks = (ExpandableListView) detail.findViewById(R.id.elv_check);
        StoreSession.settle(() -> {
            VisitKit.frame();
            return checks.getChildCount() == 1;
        });

        assertEquals("门店: S0102 南山二店", text(detail.getWindow().getDecorView(), R.id.tv_shop));
        assertEquals("店主: 王店主 13900000003", text(detail.getWindow().getDecorView(), R.id.tv_shopman));
        // The checks request for the detail carries the ID of the clicked visit.
        assertEquals("V8002", kit.biz(CHECKS, 0).getString("VisitID"));
        assertEquals("门店营业时间", text(checks.getChildAt(0), R.id.history_parents_check_item));
        // The group shows the gained score 3, not the full score 6.
        assertEquals("3", text(checks.getChildAt(0), R.id.history_parents_check_score));

        // 异常处理页
        detail.findViewById(R.id.tv_tab_error).performClick();
        // After the tab click the error list takes over, and its single abnormal type becomes its
        // one group.
        ExpandableListView errors = (ExpandableListView) detail.findViewById(R.id.elv_error);
        StoreSession.settle(() -> {
            VisitKit.frame();
            return errors.getChildCount() == 1;
        });
        assertEquals(View.VISIBLE, errors.getVisibility());
        assertEquals(View.GONE, checks.getVisibility());
        // The group label counts that group's details: one product, so 1.
        assertEquals("本期处理数量: 1", text(errors.getChildAt(0), R.id.label_group_num));

        // 检查项展开，打开通知书
        detail.findViewById(R.id.tv_tab_check).performClick();
        // Expanding group 0 adds its child row, taking the child count from 1 to 2.
        checks.expandGroup(0);
        StoreSession.settle(() -> {
            VisitKit.frame();
            return checks.getChildCount() == 2;
        });
        // Index 1 is the first child of group 0, because index 0 is the group header.
        View child = checks.getChildAt(1);
        assertEquals("晚开门", text(child, R.id.history_child_check_reason));
        child.findViewById(R.id.history_child_check_pdf).performClick();
        Intent pdfIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PatrolShopHistoryRecordDetailPdfActivity.class.getName(), pdfIntent.getComponent().getClassName());
        PatrolShopHistoryRecordDetailPdfActivity pdf = Robolectric.buildActivity(PatrolShopHistoryRecordDetailPdfActivity.class, pdfIntent)
                .setup().get();

        // The letter page loads the letter URL with the root token replaced by the stub server's
        // root.
        assertEquals(kit.server.root() + "/files/letter.pdf", shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Casts without a check, so an id that is absent or not a TextView fails with an exception
     * rather than an assertion message.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
