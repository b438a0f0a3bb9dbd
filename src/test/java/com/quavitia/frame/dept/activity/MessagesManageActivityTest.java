/*
 * Exercises the task message list against a StoreSession stub. setUp gives the message service
 * three answers. An unread-filter request gets one row with IsRead 0, a page 2 request gets five
 * rows starting at 21, and the entry without a condition gets twenty rows starting at 1. The first
 * test walks the first page, a load-more, the unread filter with a new search, and a row click
 * into the detail page. The second checks that a short page ends paging with a toast and no third
 * request.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Journal;

/**
 * 任务消息（M1）：第一页 20 条，上拉加载下一页，筛选未读后重新查询，点一行打开详情。
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesManageActivityTest {

    private static final String MESSAGES = "StoreBusiness.Service.MessageByTask";

    private StoreSession session;

    @Before
    public void setUp() {
        JsonArray answers = new JsonArray();
        // page(1, 1, 0) yields the single row M1 with IsRead 0, which the detail click later
        // opens.
        answers.add(when("jsonRequest.IsRead", "0", page(1, 1, 0)));
        // page(21, 5, 1) yields M21 to M25, five rows, fewer than a full page of 20.
        answers.add(when("jsonRequest.page", "2", page(21, 5, 1)));
        JsonObject first = new JsonObject();
        // With no when, this entry answers every other request with M1 to M20, all read.
        first.add("answer", StoreSession.envelope(page(1, 20, 1)));
        answers.add(first);
        JsonObject data = new JsonObject();
        data.add(MESSAGES, answers);
        session = new StoreSession(data);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void listsPagesFiltersUnreadAndOpensDetail() throws Exception {
        // ShopVisitFragment 的消息栏这样打开
        MessagesManageActivity activity = Robolectric.buildActivity(MessagesManageActivity.class,
                new Intent(session.context, MessagesManageActivity.class)).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.ListView);
        // The adapter is set only after the first answer arrives, so the wait checks it for null
        // before counting.
        StoreSession.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        // populateItems lays out the list's child views so getChildAt returns rows in the test.
        shadowOf(list).populateItems();
        assertEquals("消息1", text(list, 0, R.id.tv_Name));
        assertEquals("督导部", text(list, 0, R.id.tv_CreateUser));

        // 下一页
        loadMore(activity);
        // Rows are appended: 20 from page 1 plus 5 from page 2 gives 25.
        StoreSession.settle(() -> list.getAdapter().getCount() == 25);
        assertEquals(25, list.getAdapter().getCount());
        // request(1) is the second recorded call, and its page must be the string 2.
        assertEquals("2", request(1).getString("page"));

        // 筛选未读，再查询
        activity.findViewById(R.id.tv_IsRead).performClick();
        // The filter options are shown in a popup, so its list is found through the application's
        // latest popup window.
        ListView filter = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_popup_window);
        // Position 2 is the unread option, as the label asserted next confirms.
        filter.performItemClick(null, 2, 0);
        assertEquals("未读", ((TextView) activity.findViewById(R.id.tv_IsRead)).getText().toString());
        activity.findViewById(R.id.btn_search).performClick();
        StoreSession.settle(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        // The search is the third call and must restart at page 1 with IsRead 0 and the session's
        // user id.
        JSONObject unread = request(2);
        assertEquals("0", unread.getString("IsRead"));
        assertEquals("1", unread.getString("page"));
        assertEquals(StoreSession.USER, unread.getString("UserID"));

        // 点一行打开详情
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.LinearLayout).performClick();
        // The row click must start the detail page with the row's ID and IsRead as string extras.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessagesManageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M1", detail.getStringExtra("ID"));
        assertEquals("0", detail.getStringExtra("IsRead"));
    }

    @Test
    public void shortPageEndsPaging() {
        MessagesManageActivity activity = Robolectric.buildActivity(MessagesManageActivity.class,
                new Intent(session.context, MessagesManageActivity.class)).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.ListView);
        StoreSession.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        loadMore(activity);
        StoreSession.settle(() -> list.getAdapter().getCount() == 25);

        // After a five-row page a further load-more must only show the toast, leaving the call
        // count at two.
        loadMore(activity);

        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, session.server.calls(MESSAGES).size());
    }

    /** 上拉加载 */
    private static void loadMore(MessagesManageActivity activity) {
        ((TwinklingRefreshLayout) activity.findViewById(R.id.refreshLayout)).startLoadMore();
    }

    /** 从 first 起 count 条消息，IsRead 都是 isRead */
    private static String page(int first, int count, int isRead) {
        // Builds the Data.Result.Main body; for example page(21, 5, 1) produces IDs M21 to M25,
        // all with IsRead 1.
        JsonArray main = new JsonArray();
        for (int i = first; i < first + count; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", "M" + i);
            row.addProperty("Name", "消息" + i);
            row.addProperty("PlatformIds", "巡店宝");
            row.addProperty("DuringTime", "2024-05-01 至 2024-05-07");
            row.addProperty("CreateUser", "督导部");
            row.addProperty("IsRead", isRead);
            main.add(row);
        }
        return "{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Result\":{\"Main\":" + main + "}}}";
    }

    /**
     * Pairs a when condition on a dotted request field with the enveloped result, matching the
     * shape of the stub's conditional answers.
     */
    private static JsonObject when(String field, String value, String result) {
        JsonObject when = new JsonObject();
        when.addProperty(field, value);
        JsonObject answer = new JsonObject();
        answer.add("when", when);
        answer.add("answer", StoreSession.envelope(result));
        return answer;
    }

    /** 第 index 次查询的 jsonRequest */
    private JSONObject request(int index) throws Exception {
        List<Journal.Entry> calls = session.server.calls(MESSAGES);
        // biz carries jsonRequest as a JSON string, so it is parsed twice.
        return new JSONObject(new JSONObject(calls.get(index).biz).getString("jsonRequest"));
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }
}
