/*
 * Robolectric test of the sign-up tab. BusinessServer answers the sign-up list call with two rows:
 * one with "5" places left and one with "0". setUp opens the hub fragment in MainActivity,
 * switches to tab 1 and waits until both rows are bound. The tests then check the row texts and
 * that the request carried the store code. They also check that "apply" on the open row starts the
 * apply activity with its number and name as extras, and that "apply" on the full row only shows a
 * toast.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.activity.ZDY_DuiTouChenLie_ApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BusinessServer;

/**
 * D1b 火热报名：可报名的堆头列表；一行的“报名”打开现场报名页，名额已满的不打开。
 */
@RunWith(RobolectricTestRunner.class)
public class ZDY_DuiTouChenLie_ApplyFragmentTest {

    /**
     * Used both as the key of the canned answer and to look up the calls the server recorded for
     * this service.
     */
    private static final String SIGN = "ShopApp.Service.GetDuiTouSign";

    private BusinessServer server;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Maps each service name to its canned reply. Only the sign-up call returns rows; the
        // other three services get successful empty replies.
        server = DuiTouScreens.start("{"
                + "\"" + SIGN + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"\",\"RecordCount\":2,\"Result\":["
                + row("DT1", "中秋月饼堆头", "5") + "," + row("DT2", "国庆零食陈列", "0") + "]}},"
                + "\"ShopApp.Service.GetDtMessages\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false,\"Data\":[]}},"
                + "\"ShopApp.Service.GetDuiTouSummary\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":[]}},"
                + "\"ShopApp.Service.DTTotalNoUploadX\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"IsError\":false}}"
                + "}");
        activity = DuiTouScreens.launchMain();
        // The fragment's transaction must have run before tab() and page() can reach its child
        // pages.
        ZDY_DuiTouChenLieFragment hub = DuiTouScreens.open(activity, ZDY_DuiTouChenLieFragment.newInstance(false));
        // Tab index 1 is the sign-up page; the page(hub, 1) lookup on the next line must use the
        // same index.
        DuiTouScreens.tab(hub, 1);
        list = (RecyclerView) DuiTouScreens.page(hub, 1).getView().findViewById(R.id.RecyclerView);
        // Rows are bound after the reply arrives, so child lookups before this wait could return
        // null.
        DuiTouScreens.settle("sign-up rows", () -> list.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        StoreSession.stopServer(server);
    }

    @Test
    public void aRowOpensItsSignUpScreen() {
        assertEquals(Arrays.asList("中秋月饼堆头", "国庆零食陈列"), DuiTouScreens.texts(list, R.id.tv_DTname));
        // The time text is the date part of CLbegTime and CLendTime from row(), joined into one
        // range, with the time of day dropped.
        assertEquals("2024-09-01至2024-09-20", DuiTouScreens.texts(list, R.id.tv_CLTime).get(0));
        // The biz text holds the store code with its quotes escaped, so the expected fragment
        // includes the backslash-quote pairs.
        assertTrue(server.calls(SIGN).get(0).biz.contains("ShopCode:\\\"" + DuiTouScreens.STORE + "\\\""));

        list.getChildAt(0).findViewById(R.id.btn_apply).performClick();

        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would see the next start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZDY_DuiTouChenLie_ApplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DT1", started.getStringExtra("DTnumber"));
        assertEquals("中秋月饼堆头", started.getStringExtra("DTname"));
    }

    @Test
    public void aFullDisplayIsRefused() {
        // The second row was built with SurplusShopCode "0", so its click has to be refused.
        list.getChildAt(1).findViewById(R.id.btn_apply).performClick();

        assertEquals("抱歉，本堆头陈列名额已满", ShadowToast.getTextOfLatestToast());
        // Null shows that the refusal happens before any intent is fired.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Builds one sign-up row. Only the number, name and remaining places vary; every other field
     * is fixed, including the times checked above.
     */
    private static String row(String number, String name, String surplus) {
        return "{\"DTnumber\":\"" + number + "\",\"DTname\":\"" + name + "\",\"Recommend\":\"重点\",\"CLmoney\":500,"
                + "\"FHmoney\":3000.5,\"CLposition\":\"主通道\",\"CLbegTime\":\"2024-09-01 00:00:00\","
                + "\"CLendTime\":\"2024-09-20 00:00:00\",\"BMendTime\":\"2024-08-25\",\"Standard\":\"两层\","
                + "\"SumBM\":\"\",\"SurplusShopCode\":\"" + surplus + "\"}";
    }
}
