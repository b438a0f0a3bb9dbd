/*
 * Drives the store-list screen under Robolectric against the canned server in VisitKit, and checks
 * what each service request carries and what the rows, weekly totals and title bar show. setUp
 * registers answers by service name, starts the kit, sets a location and launches the main
 * activity. It waits for the task messages, then opens the fragment and waits until both rows are
 * bound and the StoreExtends counts are merged into them. Sign-in and history answers are put on
 * the server only inside the tests that use them, and tearDown stops the kit.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;
import com.quavitia.frame.dept.activity.MessagesManageActivity;
import com.quavitia.frame.dept.activity.PatrolShopHistoryRecordDetailActivity;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 巡店门店列表（V0）：按定位列出附近门店和各店计数、本周合计，按店号搜索，签到进入单店巡店，
 * 签到被拒时的提示，最近巡店日期打开那次巡店的记录。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopVisitFragmentTest {

    /**
     * Each service name is used both to register a canned answer and to read back the recorded
     * calls through kit.server.calls and kit.biz.
     */
    private static final String LIST = "StoreBusiness.Service.ShopVisit_StoreList";
    private static final String EXTENDS = "StoreBusiness.Service.ShopVisit_StoreExtends";
    private static final String TOTALS = "StoreBusiness.Service.ShopVisit_StoreTotals";
    private static final String SIGN_IN = "StoreBusiness.Service.ShopVisit_Signin";
    private static final String HISTORY = "StoreBusiness.Service.ShopVisitList";
    private static final String MESSAGES = "StoreBusiness.Service.MessageByTask";

    /**
     * Store S0101 lists its own counts of 1 and 0, but the StoreExtends answer gives 3 and 1, so
     * the settled text 本月巡店:3次 shows the merged values replaced the list values.
     */
    private static final String FUTIAN = "{\"StoreId\":\"S0101\",\"StoreName\":\"福田一店\",\"StoreAddress\":\"福田路1号\",\"CompanyCode\":\"C01\","
            + "\"GID\":9001,\"IsQRCode\":1,\"Distance\":120.5,\"MapDistance\":\"120米\",\"MapLongitude\":\"114.05\",\"MapLatitude\":\"22.54\","
            + "\"OPCNT\":\"1\",\"OPDayCNT\":\"0\",\"LastUpdateDate\":\"2024-05-01T09:30:00\"}";
    /**
     * Store S0102 has no LastUpdateDate and no StoreExtends entry, so its counts stay at zero and
     * its spot-check block is expected to be hidden.
     */
    private static final String NANSHAN = "{\"StoreId\":\"S0102\",\"StoreName\":\"南山二店\",\"StoreAddress\":\"南山路2号\",\"CompanyCode\":\"C01\","
            + "\"GID\":9002,\"IsQRCode\":0,\"Distance\":860,\"MapDistance\":\"860米\",\"MapLongitude\":\"113.93\",\"MapLatitude\":\"22.52\","
            + "\"OPCNT\":\"0\",\"OPDayCNT\":\"0\"}";

    /**
     * Holds the fake server, the main activity and its controller; created fresh in setUp and
     * stopped in tearDown.
     */
    private VisitKit kit;
    /**
     * The fragment's RecyclerView, read by row() once setUp has confirmed it holds two children.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // The LIST answer conditioned on ShopCode S0102 is registered before the unconditioned
        // one; the search test relies on the S0102 query getting one row while the first query
        // gets both.
        kit = new VisitKit()
                .answer("StoreBusiness.Service.Permission_GetList", "{\"IsError\":false,\"Data\":[{\"签到巡店操作权限\":\"true\",\"经营情况外查看权限\":\"true\"}]}")
                .answerWhen(LIST, ".ShopCode", "S0102", "{\"IsError\":false,\"Data\":{\"Total\":1,\"Rows\":[" + NANSHAN + "]}}")
                .answerWhen(LIST, null, null, "{\"IsError\":false,\"Data\":{\"Total\":2,\"Rows\":[" + FUTIAN + "," + NANSHAN + "]}}")
                .answer(EXTENDS, "{\"IsError\":false,\"Data\":[{\"StoreCode\":\"S0101\",\"OPCNT\":\"3\",\"OPDayCNT\":\"1\",\"SpotCheckCount\":\"2\","
                        + "\"LastUpdateDate\":\"2024-05-06T10:00:00\"}]}")
                .answer(TOTALS, "{\"IsError\":false,\"Data\":{\"NOOPCNT2\":4,\"WeekMain\":[{\"WeekShopCount\":\"12\",\"WeekFinishShopCount\":\"5\","
                        + "\"SpotCheckRate\":\"80%\",\"ReChangeSuccessRate\":\"60%\"}],\"WeekDetail\":[]}}")
                .answer(MESSAGES, "{\"IsError\":false,\"Data\":{\"Result\":{\"Main\":[{\"ID\":\"M1\",\"Name\":\"端午陈列检查\",\"IsRead\":0},"
                        + "{\"ID\":\"M2\",\"Name\":\"冷柜温度抽查\",\"IsRead\":1}]}}}")
                .start();
        // The location is set before launchMain, and the first LIST request is expected to carry
        // it as Longitude and Latitude strings.
        kit.location(22.54, 114.05);
        kit.launchMain();
        // Waits until the MESSAGES answer has filled the activity's task list before the fragment
        // is opened.
        StoreSession.settle(() -> !kit.main.mMessageByTask.isEmpty());
        ShopVisitFragment fragment = kit.open(ShopVisitFragment.newInstance());
        list = (RecyclerView) fragment.getView().findViewById(R.id.rlv);
        // The rows, the StoreExtends call and the merged count arrive separately. Checking only
        // the child count could leave tests reading the list value 本月巡店:1次 instead of 3.
        StoreSession.settle(() -> list.getChildCount() == 2 && !kit.server.calls(EXTENDS).isEmpty()
                && text(row(0), R.id.tv_visit_num).equals("本月巡店:3次"));
    }

    @After
    public void tearDown() {
        kit.stop();
    }

    @Test
    public void storesNearTheLocationAreListedAndFoundByCode() throws Exception {
        // kit.biz(LIST, 0) is the payload of the first LIST call; Page 1 means the first page is
        // asked for.
        JSONObject biz = kit.biz(LIST, 0);
        assertEquals("114.05", biz.getString("Longitude"));
        assertEquals("22.54", biz.getString("Latitude"));
        assertEquals(1, biz.getInt("Page"));
        // The name cell joins code and name with no separator, and the distance cell shows
        // MapDistance, not the numeric Distance.
        assertEquals("S0101福田一店", text(row(0), R.id.shopName));
        assertEquals("距离:120米", text(row(0), R.id.tv_distance));
        assertEquals("S0102南山二店", text(row(1), R.id.shopName));
        // 各店计数（StoreExtends）合进了对应的行
        assertEquals("S0101,S0102", kit.biz(EXTENDS, 0).getString("Shops"));
        assertEquals("本日巡店:1次", text(row(0), R.id.tv_OPDayCNT));
        assertEquals("2", text(row(0), R.id.tv_SpotCheckCount));
        assertEquals("本月巡店:0次", text(row(1), R.id.tv_visit_num));
        // With no SpotCheckCount for S0102, its block is GONE rather than showing an empty value.
        assertEquals(View.GONE, row(1).findViewById(R.id.ll_SpotCheckCount).getVisibility());
        // The header figures come from WeekMain[0] of the TOTALS answer, and NOOPCNT2 = 4 fills
        // the header's tv_visit_num. That view is found from the activity root, so it is not the
        // rows' view with the same id.
        assertEquals("12", text(kit.main, R.id.tv_WeekShopCount));
        assertEquals("80%", text(kit.main, R.id.tv_SpotCheckRate));
        assertEquals("本月巡店不足2次有:4间", text(kit.main, R.id.tv_visit_num));

        // 输入店号，点输入框右侧的放大镜
        EditText search = (EditText) kit.main.findViewById(R.id.et_search);
        search.setText("S0102");
        // Only an ACTION_UP is sent, at x = width − 2 and y = height / 2. That point is the right
        // edge of the field, where the magnifier sits.
        long now = SystemClock.uptimeMillis();
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 2, search.getHeight() / 2f, 0));
        // Waits for the list to shrink from 2 rows to 1.
        StoreSession.settle(() -> list.getChildCount() == 1);

        // The second LIST call (index 1) carries the typed code as ShopCode, and that is what
        // selects the one-row answer.
        assertEquals("S0102", kit.biz(LIST, 1).getString("ShopCode"));
        assertEquals(1, list.getChildCount());
        assertEquals("S0102南山二店", text(row(0), R.id.shopName));
    }

    @Test
    public void titleBarShowsTheTaskMessagesAndMoreOpensTheirList() throws Exception {
        // The MESSAGES payload wraps its fields in a jsonRequest string, so the payload is parsed
        // twice; page is sent as the string "1".
        JSONObject biz = new JSONObject(new JSONObject(kit.server.calls(MESSAGES).get(0).biz).getString("jsonRequest"));
        assertEquals(VisitKit.USER, biz.getString("UserID"));
        assertEquals("1", biz.getString("page"));
        // Both the unread and the read task names appear, joined by four spaces.
        assertEquals("端午陈列检查    冷柜温度抽查", text(kit.main, R.id.ftv_title_message));

        kit.main.findViewById(R.id.LinearLayout_title_messages).performClick();
        // getNextStartedActivity takes the recorded intent off the shadow's queue.
        assertEquals(MessagesManageActivity.class.getName(), shadowOf(kit.main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingInOpensTheStoreHub() throws Exception {
        // The SIGN_IN reply nests the outcome in Result, and Data there holds the new visit id.
        kit.server.put(SIGN_IN, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Message\":\"签到成功\",\"Data\":\"V9001\"}}");

        row(0).findViewById(R.id.btn_sign).performClick();
        // The sign-in reply is handled asynchronously, so this waits until the hub is the top
        // fragment.
        StoreSession.settle(() -> kit.top() instanceof SingleShopVisitFragment);

        JSONObject biz = kit.biz(SIGN_IN, 0);
        assertEquals("S0101", biz.getString("ShopCode"));
        assertEquals("0", biz.getString("OPT"));
        assertEquals(VisitKit.USER, biz.getString("UserID"));
        assertTrue(kit.top() instanceof SingleShopVisitFragment);
        // After sign-in, the visit id, store name and GID are stored through SpUtils; GID 9001 is
        // stored as the string "9001".
        assertEquals("V9001", SpUtils.getString(kit.context, "VisitID", ""));
        assertEquals("福田一店", SpUtils.getString(kit.context, "StoreName", ""));
        assertEquals("9001", SpUtils.getString(kit.context, "ShopGID", ""));
    }

    @Test
    public void refusedSignInShowsTheServersMessage() {
        // IsError true with a Message is expected to produce a toast of that message and no
        // navigation.
        kit.server.put(SIGN_IN, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":true,\"Message\":\"请在门店范围内签到\",\"Data\":\"\"}}");

        row(0).findViewById(R.id.btn_sign).performClick();
        StoreSession.settle(() -> "请在门店范围内签到".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("请在门店范围内签到", ShadowToast.getTextOfLatestToast());
        // The refused sign-in leaves the list fragment on top.
        assertTrue(kit.top() instanceof ShopVisitFragment);
    }

    @Test
    public void lastVisitDateOpensThatVisitsRecord() throws Exception {
        // The history answer nests Result, Data, Result and Main, and holds one visit for S0101.
        kit.server.put(HISTORY, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Main\":["
                + "{\"ID\":\"V8001\",\"ShopCode\":\"S0101\",\"StoreName\":\"福田一店\",\"UserName\":\"林晓雨\",\"UserMobileTelePhone\":\"13800000000\","
                + "\"BeginDate\":\"2024-05-06T09:00:00\",\"EndDate\":\"2024-05-06T10:00:00\",\"VisitLong\":\"60分钟\",\"ShopEvaluate\":\"满意\","
                + "\"CompanyCode\":\"C01\"}]}}}}");

        // The row date is taken from the StoreExtends LastUpdateDate, not the list row's, with the
        // 'T' separator shown as a space.
        assertEquals("最近巡店日期:2024-05-06 10:00:00", text(row(0), R.id.visitDate));
        row(0).findViewById(R.id.visitDate).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still read it.
        StoreSession.settle(() -> shadowOf(kit.main).peekNextStartedActivity() != null);

        // The HISTORY request is made on click and carries the row's store code.
        assertEquals("S0101", new JSONObject(kit.server.calls(HISTORY).get(0).biz).getString("ShopCode"));
        Intent started = shadowOf(kit.main).getNextStartedActivity();
        assertEquals(PatrolShopHistoryRecordDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("V8001", started.getStringExtra("visitID"));
        // The shopdog extra joins the visit's user name and mobile number with one space.
        assertEquals("林晓雨 13800000000", started.getStringExtra("shopdog"));
        assertEquals("满意", started.getStringExtra("evaluate"));
        // 这次巡店没有店主、店长：不显示 "null"
        PatrolShopHistoryRecordDetailActivity record = Robolectric.buildActivity(PatrolShopHistoryRecordDetailActivity.class, started).setup().get();
        assertEquals("店主:", text(record, R.id.tv_shopman));
        assertEquals("店长:", text(record, R.id.tv_shopmanager));
    }

    /**
     * Position is an attached-child index, so it is valid only for rows currently laid out.
     */
    private View row(int position) {
        return list.getChildAt(position);
    }

    /**
     * The id must name a TextView in root; any other view type throws ClassCastException, and an
     * id that is not there throws NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup, but searched from the activity's content, so it finds views outside the
     * fragment such as the title bar and header.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
