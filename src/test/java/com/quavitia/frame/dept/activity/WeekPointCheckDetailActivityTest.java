/*
 * Checks that WeekPointCheckDetailActivity loads the weekly spot-check detail for one SpotCheckId
 * and binds one list row per store. setUp gives a StoreSession a canned SpotCheckWeekDtl answer
 * with two stores whose Status is 1 and 0. The test opens the page with the same extra the weekly
 * row sends, waits for both rows, and then checks the shown fields and the paged request the page
 * sent.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 周点检明细（X1）：本周点检行点开后，按 SpotCheckId 列出各店的完成情况。
 */
@RunWith(RobolectricTestRunner.class)
public class WeekPointCheckDetailActivityTest {

    /**
     * This is the service action key: it is used both to stub the answer and to look up recorded
     * calls.
     */
    private static final String DETAIL = "StoreBusiness.Service.SpotCheckWeekDtl";

    private StoreSession session;

    @Before
    public void setUp() {
        JsonObject data = new JsonObject();
        // envelope wraps the inner result in the server's response shape. Status 1 must show as
        // 已完成 and Status 0 as 未完成, as the assertions below check.
        data.add(DETAIL, StoreSession.envelope("{\"Message\":\"\",\"Data\":{\"Result\":{\"Main\":["
                + "{\"StoreCode\":\"S0101\",\"StoreName\":\"福田一店\",\"SpotCheckName\":\"冷柜温度\",\"InstructorUserName\":\"林晓雨\",\"Status\":1},"
                + "{\"StoreCode\":\"S0102\",\"StoreName\":\"福田二店\",\"SpotCheckName\":\"冷柜温度\",\"InstructorUserName\":\"林晓雨\",\"Status\":0}]}}}"));
        session = new StoreSession(data);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void weekSpotCheckDetailShows() throws Exception {
        // ShopVisitFragment 的本周点检行这样打开
        Intent intent = new Intent(session.context, WeekPointCheckDetailActivity.class);
        // The SpotCheckId extra must be passed through unchanged into the request as SpotCheckId.
        intent.putExtra("SpotCheckId", "SC-18");
        WeekPointCheckDetailActivity activity = Robolectric.buildActivity(WeekPointCheckDetailActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.RecyclerView);
        // Rows are bound only after the asynchronous request returns, so the test waits until the
        // RecyclerView has exactly two children.
        StoreSession.settle(() -> list.getChildCount() == 2);

        assertEquals("福田一店", text(list.getChildAt(0), R.id.tv_StoreName));
        assertEquals("已完成", text(list.getChildAt(0), R.id.tv_Status));
        assertEquals("S0102", text(list.getChildAt(1), R.id.tv_StoreCode));
        assertEquals("未完成", text(list.getChildAt(1), R.id.tv_Status));
        assertEquals("冷柜温度", text(list.getChildAt(1), R.id.tv_SpotCheckName));
        // The request's jsonRequest field is a JSON string inside the biz JSON, so it is parsed
        // twice. page 1 means the first page is asked for.
        JSONObject request = new JSONObject(new JSONObject(session.server.calls(DETAIL).get(0).biz).getString("jsonRequest"));
        assertEquals("SC-18", request.getString("SpotCheckId"));
        assertEquals(StoreSession.USER, request.getString("UserID"));
        assertEquals(1, request.getInt("page"));
    }

    /**
     * Reads the text of one TextView inside a list row. It throws ClassCastException if the id is
     * not a TextView, and NullPointerException if the id is missing from the row.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
