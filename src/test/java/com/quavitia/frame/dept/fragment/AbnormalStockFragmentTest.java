/*
 * Tests for the stock abnormal page: listing and saving, the per-row stock lookup, the product
 * detail dialog with its picture, the first-use guide, the back button and sort filtering. Each
 * test stubs replies on AbnormalScreen before open, then drives the views. It checks both what is
 * shown and the request bodies the server recorded. tearDown's stop must run between tests to
 * release the activity, server and EventBus.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.StoreSession.idle;
import static com.quavitia.frame.dept.StoreSession.settle;
import static com.quavitia.frame.dept.fragment.AbnormalScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.ImageViewLookActivity;
import com.quavitia.frame.dept.bean.UpdateErrorDataBean;
import com.quavitia.frame.dept.widget.ProduceDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * 异常处理-库存：列表、保存所勾选的行、库存查询、商品详情、新手引导、返回。
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalStockFragmentTest {

    /**
     * Product detail lookup; its request is wrapped under jsonRequest.
     */
    private static final String PRODUCT = "HDStoreApp.Service.GetProductByCode";

    private final AbnormalScreen screen = new AbnormalScreen();

    @After
    public void tearDown() {
        screen.stop();
    }

    @Test
    public void listsRowsAndSavesTheTickedStock() {
        // Two rows are listed so the save can show that only the edited row is sent.
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0), row("A2", 102, "690002", "全麦面包", 0))
                .answer(SAVE, obj("IsError", false, "Message", ""));
        AbnormalStockFragment fragment = screen.open(AbnormalStockFragment.newInstance(false));
        RecyclerView list = screen.rows(fragment, 2);

        assertEquals("纯牛奶", text(list.getChildAt(0), R.id.tv_productName));
        assertEquals("690002", text(list.getChildAt(1), R.id.tv_productCode));
        // The count comes from answerList's fixed HadExceptionTotal of 1, not from the two rows.
        assertEquals("已处理:1条", text(fragment.getView(), R.id.tv_nooperate));
        JsonObject asked = screen.listAsked();
        assertEquals("库存", asked.get("CLS").getAsString());
        assertEquals(STORE, asked.get("ShopCode").getAsString());
        assertEquals(VISIT, asked.get("VisitID").getAsString());
        // The first request asks for page 1.
        assertEquals(1, asked.get("Page").getAsInt());

        screen.saveRefused(fragment, "请勾选需要保存的数据并且数据不能为空！");

        // 填了库存的行自动勾选
        ((EditText) list.getChildAt(1).findViewById(R.id.et_stock)).setText("12");
        JsonObject biz = screen.saved(fragment, "库存调整成功！");

        assertEquals("库存", biz.get("CLS").getAsString());
        assertEquals(VISIT, biz.get("VisitID").getAsString());
        assertEquals(STORE, biz.get("ShopCode").getAsString());
        assertEquals(USER, biz.get("UserID").getAsString());
        JsonArray goods = biz.getAsJsonArray("GoodList");
        assertEquals(1, goods.size());
        // Only ID, CODE and the typed INV are sent for the edited row A2.
        assertEquals(obj("ID", "A2", "CODE", "690002", "INV", "12"), goods.get(0));
        // After saving, the page posts this String on EventBus. The overview test relies on it to
        // reload its abnormal summary.
        assertTrue(screen.events.contains("abnormalDataChange"));
    }

    @Test
    public void stockLookupFillsEachRowsStock() {
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0), row("A2", 102, "690002", "全麦面包", 0))
                .answerQuoted(STOCK, obj("IsError", false, "Data", obj("Rows", array(
                        obj("Gdgid", "101", "Qty", "12"), obj("Gdgid", "102", "Qty", "0")))));
        AbnormalStockFragment fragment = screen.open(AbnormalStockFragment.newInstance(false));
        final RecyclerView list = screen.rows(fragment, 2);
        // The lookup is a separate request, so the test waits until its result reaches the list.
        settle(() -> "当前库存:0".equals(text(list.getChildAt(1), R.id.tv_stock)));

        assertEquals("当前库存:12", text(list.getChildAt(0), R.id.tv_stock));
        assertEquals("当前库存:0", text(list.getChildAt(1), R.id.tv_stock));
        JsonObject biz = inner(screen.server.calls(STOCK).get(0).biz, "");
        assertEquals(STORE, biz.get("ShopCode").getAsString());
        // GoodList carries the rows' GDGID values as numbers, in list order.
        assertEquals(array(101, 102), biz.get("GoodList"));
    }

    @Test
    public void productDetailDialogShowsTheProductAndOpensItsPicture() {
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0))
                .answer(PRODUCT, obj("IsError", false, "Data", array(obj("ProductName", "纯牛奶 250ml",
                        "ProductCode", "690001", "Barcode", "6901234567890", "PickingUnits", "12",
                        "SalesPrice", "5.5", "ThumbnailAddress", "{{root}}/img/690001.jpg"))));
        AbnormalStockFragment fragment = screen.open(AbnormalStockFragment.newInstance(false));
        RecyclerView list = screen.rows(fragment, 1);

        list.getChildAt(0).findViewById(R.id.tv_productName).performClick();
        // The dialog opens only after the product reply, so the test waits for it.
        settle(() -> ShadowDialog.getLatestDialog() instanceof ProduceDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals("纯牛奶 250ml", text(content, R.id.productName));
        assertEquals("商品代码:690001", text(content, R.id.productCode));
        assertEquals("国际条码:6901234567890", text(content, R.id.Code2));
        assertEquals("配货单位:12", text(content, R.id.Distribution));
        assertEquals("零售价:5.5", text(content, R.id.retail_price));
        JsonObject biz = inner(screen.server.calls(PRODUCT).get(0).biz, "jsonRequest");
        assertEquals("690001", biz.get("ProductCode").getAsString());
        assertEquals(SHOP_GID, biz.get("ShopGID").getAsString());

        // 点图片看大图
        content.findViewById(R.id.image).performClick();
        // Clicking the picture starts ImageViewLookActivity; the intent is taken from the
        // application's started-activity queue.
        Intent zoom = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageViewLookActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(List.of(screen.server.root() + "/img/690001.jpg"), zoom.getSerializableExtra("images"));
    }

    @Test
    public void firstUseGuideShowsItsThreeBubblesOnceAndIsRecorded() {
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0))
                .answer(IS_OLD_HAND, obj("IsError", false, "Data", false));
        final AbnormalStockFragment fragment = screen.open(AbnormalStockFragment.newInstance(false));
        final View save = fragment.getView().findViewById(R.id.btn_save);
        // save stops being clickable while the guide runs, so waiting for that shows the guide has
        // started.
        settle(() -> !save.isClickable());

        for (int step = 1; step <= 3; step++) {
            // Advancing the main looper clock by 600 ms lets the next bubble appear before the
            // bubbles are counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            List<View> bubbles = bubbles();
            assertEquals("bubble " + step, 1, bubbles.size());
            bubbles.get(0).performClick();
        }
        // Dismissing the third bubble leads to the old-hand record being sent.
        settle(() -> !screen.server.calls(ADD_OLD_HAND).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertTrue(bubbles().isEmpty());
        assertTrue(save.isClickable());
        // The old-hand check is asked once, and the guide is recorded once.
        assertEquals(1, screen.server.calls(IS_OLD_HAND).size());
        assertEquals(1, screen.server.calls(ADD_OLD_HAND).size());
        // This body has its fields at the top level, so parse is used instead of inner.
        assertEquals(obj("modelID", "1111", "userID", USER, "companyCode", COMPANY),
                parse(screen.server.calls(ADD_OLD_HAND).get(0).biz));
    }

    @Test
    public void backButtonPostsUpdateErrorDataAndLeaves() {
        // No rows, because this test only needs the page to open.
        screen.answerList();
        AbnormalStockFragment fragment = screen.open(AbnormalStockFragment.newInstance(false));

        fragment.getView().findViewById(R.id.iv_back).performClick();
        idle();

        // The newest event must be the UpdateErrorDataBean posted by the back button.
        UpdateErrorDataBean event = (UpdateErrorDataBean) screen.events.get(screen.events.size() - 1);
        assertEquals(1, event.getUpdateError());
        // An empty back stack and a visible web view show that the page was left.
        assertEquals(0, screen.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, screen.activity.mWebView.getVisibility());
    }

    @Test
    public void sortRowReloadsTheListForItsSort() {
        screen.answerList(row("A1", 101, "690001", "纯牛奶", 0)).withSorts();
        screen.filtersBySort(screen.open(AbnormalStockFragment.newInstance(false)));
    }
}
