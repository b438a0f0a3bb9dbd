/*
 * Tests ZDY_DuiTouChenLie_ApplyActivity, the on-site sign-up page for one display, against a
 * BusinessServer built by DuiTouScreens. setUp stubs five shop services, opens the page with the
 * extras a list row passes, and waits for the summary line and the first count request. The tests
 * then check three things: sign-up and cancel requests together with the visibility of the
 * signed-up marker; the summary link opening PodiumDisplayDetailActivity_BM_ with its full list;
 * and a sign-up over the advised number that is resent confirmed once the user accepts the dialog.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.fragment.DuiTouScreens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BusinessServer;

/**
 * D1b 现场报名：报名和取消报名发给服务器，已报数量随之变化；“查看更多”打开全部商品。
 */
@RunWith(RobolectricTestRunner.class)
public class ZDY_DuiTouChenLie_ApplyActivityTest {

    /**
     * These four action keys are used for stubbing and for reading recorded calls. The check
     * service is named inline because its calls are never inspected.
     */
    private static final String PRODUCT = "ShopApp.Service.GetDuiTouProduct";
    private static final String COUNT = "ShopApp.Service.GetSignUpCount";
    private static final String SEND = "ShopApp.Service.DuiTouSend";
    private static final String CANCEL = "ShopApp.Service.CancelDuiTouSend";

    private BusinessServer server;
    private ZDY_DuiTouChenLie_ApplyActivity activity;

    @Before
    public void setUp() {
        // The summary request (isSummary "1") gets RecordCount 12 with one row, and the full-list
        // request (isSummary "0") gets two rows. The first unconfirmed SEND of amount 9 gets
        // business Code 10009 with a question, and any other SEND gets 报名成功. COUNT starts at Msg
        // "0".
        server = DuiTouScreens.start("{"
                + "\"" + PRODUCT + "\": ["
                + " {\"when\":{\"isSummary\":\"1\"},\"answer\":" + products(12, product("P001", "五仁月饼")) + "},"
                + " {\"when\":{\"isSummary\":\"0\"},\"answer\":" + products(2, product("P001", "五仁月饼") + "," + product("P002", "莲蓉月饼")) + "}],"
                + "\"ShopApp.Service.GetDuiTouClCheck\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":["
                + "  {\"DTname\":\"中秋月饼堆头\",\"DTcontent\":\"<p>两层，正面朝外</p>\",\"Pic\":\"{{root}}/img/standard.png\"}]}},"
                + "\"" + COUNT + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"0\"}},"
                + "\"" + SEND + "\": ["
                + " {\"when\":{\"amount\":\"9\",\"isConfirm\":\"0\"},\"answer\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"10009\",\"Msg\":\"超过建议报名数，确定报名吗？\"}}},"
                + " {\"answer\":{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"报名成功\"}}}],"
                + "\"" + CANCEL + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"已取消报名\"}}"
                + "}");
        // ZDY_DuiTouChenLie_ApplyFragment 的一行打开本页时带的 extras
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZDY_DuiTouChenLie_ApplyActivity.class);
        intent.putExtra("DTnumber", "DT1");
        intent.putExtra("DTname", "中秋月饼堆头");
        activity = Robolectric.buildActivity(ZDY_DuiTouChenLie_ApplyActivity.class, intent).setup().get();
        // Tests start only after both initial loads have happened, so any later change to COUNT
        // affects only the requests that follow.
        DuiTouScreens.settle("summary and count", () -> text(R.id.tv_NoUploadDT).startsWith("共") && !server.calls(COUNT).isEmpty());
    }

    @After
    public void tearDown() {
        StoreSession.stopServer(server);
    }

    @Test
    public void signingUpAndCancellingAreSentAndTheCountFollows() throws Exception {
        assertEquals(DuiTouScreens.STORE, text(R.id.tv_mendian));
        assertEquals("中秋月饼堆头", text(R.id.tv_DTname));
        // 12 comes from RecordCount in the summary answer, not from the number of rows returned.
        assertEquals("共12件,点击查看更多信息>>", text(R.id.tv_NoUploadDT));
        // The signed-up marker YB stays hidden while the count is 0.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.YB).getVisibility());
        // COUNT requests after the first one, which was already answered, now return "2", so the
        // count fetched again after the sign-up reads 2.
        DuiTouScreens.replaceAfter(server, COUNT, 1, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"2\"}}");

        // Two presses of the plus button raise the amount from its starting value to the 2
        // asserted in the sent request.
        activity.findViewById(R.id.jia).performClick();
        activity.findViewById(R.id.jia).performClick();
        activity.findViewById(R.id.Send).performClick();
        DuiTouScreens.settle("count after sign-up", () -> text(R.id.Count).equals("2"));

        JSONObject sent = new JSONObject(server.calls(SEND).get(0).biz);
        assertEquals(DuiTouScreens.STORE, sent.getString("storeCode"));
        assertEquals("DT1", sent.getString("num"));
        assertEquals(2, sent.getInt("amount"));
        // A first send is always unconfirmed; isConfirm becomes "1" only after the dialog in the
        // third test.
        assertEquals("0", sent.getString("isConfirm"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.YB).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Cancel).getVisibility());

        // Cancelling sends CANCEL with the same store and display number, and the page then hides
        // YB and Cancel again.
        activity.findViewById(R.id.Cancel).performClick();
        DuiTouScreens.settle("cancelled", () -> activity.findViewById(R.id.YB).getVisibility() == View.INVISIBLE);

        JSONObject cancelled = new JSONObject(server.calls(CANCEL).get(0).biz);
        assertEquals(DuiTouScreens.STORE, cancelled.getString("storeCode"));
        assertEquals("DT1", cancelled.getString("num"));
        // The toast repeats the Msg of the server's cancel answer.
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.Cancel).getVisibility());
    }

    @Test
    public void moreOpensTheFullProductList() {
        // Clicking the summary line opens the full product list page, passing along the display
        // number and name.
        activity.findViewById(R.id.tv_NoUploadDT).performClick();

        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(PodiumDisplayDetailActivity_BM_.class.getName(), more.getComponent().getClassName());
        PodiumDisplayDetailActivity_BM_ detail = Robolectric.buildActivity(PodiumDisplayDetailActivity_BM_.class, more).setup().get();
        final TextView count = (TextView) detail.findViewById(R.id.RecordCount_podium_display_detail_bm_);
        // The detail page's count view may not exist yet when it is looked up, hence the null
        // check inside the wait.
        DuiTouScreens.settle("full list", () -> count != null && count.getText().toString().equals("共2件"));

        assertEquals("中秋月饼堆头", ((TextView) detail.findViewById(R.id.tv_DTname_podium_display_detail_bm_)).getText().toString());
        assertEquals(2, ((ListView) detail.findViewById(R.id.listView_podium_display_detail_bm_)).getAdapter().getCount());
        // The second PRODUCT call comes from the detail page. Its DTnumber sits inside an escaped
        // JSON string in biz, hence the backslashes in the match.
        assertTrue(server.calls(PRODUCT).get(1).biz.contains("DTnumber:\\\"DT1\\\""));

        // 页面上的返回键退掉全部商品页
        detail.findViewById(R.id.find_back_podium_display_detail_bm_).performClick();
        // A method reference is enough here, because finishing may happen asynchronously after the
        // click.
        DuiTouScreens.settle("detail closed", detail::isFinishing);
    }

    @Test
    public void aSignUpOverTheAdviceAsksFirstAndIsSentAgainConfirmed() throws Exception {
        ((EditText) activity.findViewById(R.id.value)).setText("9");
        activity.findViewById(R.id.Send).performClick();
        DuiTouScreens.settle("question", () -> DuiTouScreens.shown(AlertDialog.class) != null);
        AlertDialog question = DuiTouScreens.shown(AlertDialog.class);
        assertNotNull(question);
        assertEquals("超过建议报名数，确定报名吗？", shadowOf(question).getMessage().toString());

        // Accepting resends the same amount with isConfirm "1". That matches the fallback stub and
        // yields 报名成功.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DuiTouScreens.settle("confirmed sign-up", () -> server.calls(SEND).size() == 2 && "报名成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("1", new JSONObject(server.calls(SEND).get(1).biz).getString("isConfirm"));
        assertEquals(9, new JSONObject(server.calls(SEND).get(1).biz).getInt("amount"));
    }

    /**
     * Builds the nested success envelope for PRODUCT. The count goes into RecordCount, and rows is
     * pasted as an already-joined, comma-separated JSON list.
     */
    private static String products(int count, String rows) {
        return "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"Code\":\"0\",\"Msg\":\"\",\"RecordCount\":" + count
                + ",\"Result\":[" + rows + "]}}";
    }

    /**
     * Builds one product row. Only the code and name vary; the other fields are fixed sample
     * values.
     */
    private static String product(String code, String name) {
        return "{\"ROWID\":1,\"ProductCode\":\"" + code + "\",\"NAME\":\"" + name + "\",\"SPEC\":\"500g\",\"MUNIT\":\"盒\","
                + "\"ALCQTY\":\"6\",\"WHSPRC\":\"30\",\"Wholesale\":28.5,\"RTLPRC\":39.9,\"StockNumber\":20,\"DistributionNum\":\"12\"}";
    }

    /**
     * Reads the current text of a TextView on the page under test.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
