/*
 * Tests the store inspection checklist against canned replies. setUp serves two items, one not yet
 * scored and one already qualified, plus last period's result for each, then waits until both are
 * shown. One test scores and photographs the unscored item, saves, goes back, and checks the
 * EventBus posts and the saved JSON. The other saves at once and expects a refusal with no save
 * request. Row helpers find views by child position in the RecyclerView, and save() performs the
 * click-then-confirm sequence.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.UpdateStatusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 巡店检查（V5）：检查项列表、给一项打分并拍照上传、保存送出评价，返回时报告已保存；有项没评分时不保存。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckFragmentTest {

    /**
     * Services for the item list, the previous period's result per item, and the save call.
     */
    private static final String ITEMS = "StoreBusiness.Service.ShopCheckItems";
    private static final String LAST = "StoreBusiness.Service.ShopCheckEvalution";
    private static final String SAVE = "StoreBusiness.Service.ShopCheckSave";

    /**
     * The session owns the fake server and the launched activity; tearDown stops it after each
     * test.
     */
    private StoreSession session;
    private MainActivity activity;
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Each key is a service name, and each value is the wrapped reply StoreSession serves for
        // it.
        JsonObject data = new JsonObject();
        // 门头整洁：还没评分，合格时必须拍照；货架陈列：已评为合格
        data.add(ITEMS, StoreSession.envelope("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Result\":{\"Total\":2,\"Main\":["
                + "{\"ID\":\"1\",\"Name\":\"门头整洁\",\"Score\":10,\"IsQualified\":-1,\"IsQualifiedUplaodImg\":1,\"IsUplaodImg\":1,"
                + "\"Reason\":\"门头脏\\n灯不亮\",\"CurrentWorkPeople\":\"王五\",\"LastUrl\":\"\"},"
                + "{\"ID\":\"2\",\"Name\":\"货架陈列\",\"Score\":5,\"IsQualified\":1,\"IsQualifiedUplaodImg\":0,\"IsUplaodImg\":0,\"LastUrl\":\"\"}]}}}"));
        // The per-row previous-result labels asserted later come from this reply: IsQualified 0 is
        // shown as 不合格 and 1 as 合格.
        data.add(LAST, StoreSession.envelope("{\"IsError\":false,\"Data\":{\"Result\":["
                + "{\"ItemName\":\"门头整洁\",\"IsQualified\":0,\"LastReason\":\"灯不亮\",\"LastUrl\":\"\",\"CurrentWorkPeople\":\"王五\"},"
                + "{\"ItemName\":\"货架陈列\",\"IsQualified\":1,\"LastReason\":\"\",\"LastUrl\":\"\",\"CurrentWorkPeople\":\"王五\"}]}}"));
        data.add(SAVE, StoreSession.envelope("{\"IsError\":false,\"Message\":\"\",\"Data\":{\"Msg\":\"保存成功\"}}"));
        session = new StoreSession(data);
        activity = session.launchMain();
        ShopCheckFragment fragment = session.open(activity, ShopCheckFragment.newInstance());
        page = fragment.getView();
        // The list holds the two items plus a final row with the save button, which is why setUp
        // waits for three children.
        list = (RecyclerView) page.findViewById(R.id.rlv);
        // 上期结果到了（货架陈列上期合格）才算打开完
        StoreSession.settle(() -> list.getChildCount() == 3 && "合格".equals(text(row(1).findViewById(R.id.tv_shangqi))));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void itemMarkedWithPhotoIsSaved() throws Exception {
        // The shop label joins store code and name with no separator.
        assertEquals(StoreSession.STORE_CODE + StoreSession.STORE_NAME, text(activity.findViewById(R.id.tv_shopName)));
        // The current-worker field is filled from CurrentWorkPeople in the item reply.
        assertEquals("王五", ((EditText) activity.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("门头整洁", text(row(0).findViewById(R.id.tv_name)));
        assertEquals("不合格", text(row(0).findViewById(R.id.tv_shangqi)));
        assertEquals("合格", text(row(1).findViewById(R.id.tv_shangqi)));

        // 门头整洁评为合格，拍一张照片
        row(0).findViewById(R.id.item_shopcheck_rb2).performClick();
        // Lets the work posted by the qualify click run before the camera is prepared.
        StoreSession.idle();
        // The camera is readied before the button is clicked, so the capture request the button
        // starts can be answered; photoTaken then delivers the result to the activity.
        session.cameraReady();
        row(0).findViewById(R.id.btn_select_image).performClick();
        StoreSession.photoTaken(activity);
        // The counter reads one photo out of a maximum of nine; the wait covers the asynchronous
        // handling of the taken photo.
        StoreSession.settle(() -> "(图片数1/9)".equals(text(row(0).findViewById(R.id.tv_image_num))));
        assertEquals("(图片数1/9)", text(row(0).findViewById(R.id.tv_image_num)));

        // Registered only around save and back, so it records just the posts those two actions
        // cause; it is unregistered afterwards so later posts are not collected.
        Posts posts = new Posts();
        EventBus.getDefault().register(posts);
        save();
        StoreSession.settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // 返回：报告已保存，回到门户
        page.findViewById(R.id.iv_back).performClick();
        StoreSession.idle();
        EventBus.getDefault().unregister(posts);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Order matters: the UpdateStatusBean with status 1 arrives first, then the plain string
        // "1".
        assertEquals(Arrays.asList("status 1", "1"), posts.seen);
        // An empty back stack shows the back arrow left the inspection screen.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        JSONObject biz = new JSONObject(session.server.calls(SAVE).get(0).biz);
        assertEquals(StoreSession.VISIT_ID, biz.getString("VisitID"));
        assertEquals(StoreSession.STORE_CODE, biz.getString("ShopCode"));
        // ShopCheckSave is itself a JSON string inside the body, so it is parsed a second time.
        JSONArray items = new JSONArray(biz.getString("ShopCheckSave"));
        // Both items are sent, including the one that was already qualified.
        assertEquals(2, items.length());
        JSONObject door = items.getJSONObject(0);
        assertEquals("门头整洁", door.getString("ItemName"));
        assertEquals("1", door.getString("IsQualified"));
        assertEquals("王五", door.getString("CurrentWorkPeople"));
        // The photo URL must point under the fake server's /files/ path, showing the image was
        // uploaded before the save; the URL is the failure message.
        assertTrue(door.getString("LastUrl"), door.getString("LastUrl").startsWith(session.server.root() + "/files/"));
        assertEquals("货架陈列", items.getJSONObject(1).getString("ItemName"));
    }

    @Test
    public void itemLeftUnmarkedIsNotSaved() {
        // The first item still has IsQualified -1. Because save() clicks the confirm button, the
        // scoring check is shown to run after confirmation.
        save();

        assertEquals("请完成所有项目的评分！", ShadowToast.getTextOfLatestToast());
        assertTrue(session.server.calls(SAVE).isEmpty());
    }

    /** 页面经 EventBus 发出的消息 */
    public static class Posts {
        /**
         * Events in arrival order; status beans get a "status " prefix so they can be told apart
         * from plain string posts.
         */
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(String tag) {
            seen.add(tag);
        }

        @Subscribe
        public void onEvent(UpdateStatusBean bean) {
            seen.add("status " + bean.getStatus());
        }
    }

    /**
     * Child index equals list position only while every row is laid out, which holds for these
     * short lists.
     */
    private View row(int position) {
        return list.getChildAt(position);
    }

    /** 列表末行的保存，再在确认框里点“确认” */
    private void save() {
        // The save button lives in the last row, after the item rows.
        row(list.getChildCount() - 1).findViewById(R.id.btn_save).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreSession.idle();
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
