/*
 * Opens the suggestion screen for the store under visit with canned GET and SAVE answers. It
 * checks that the store's feedback comes from GET and that submitting sends the typed advice with
 * the store code. setUp waits for the feedback text, so each test starts with GET already
 * answered.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;
import com.quavitia.frame.dept.bean.SingleVisitEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 门店反馈与指导员建议（V9）：显示门店的反馈，提交填写的建议；没写建议时不提交。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopVisitSuggestFragmentTest {

    /**
     * GET supplies StoreFeedback and an empty Advice; SAVE's Message is expected back as the
     * success toast.
     */
    private static final String GET = "StoreBusiness.Service.CommandAdvice_Get";
    private static final String SAVE = "StoreBusiness.Service.CommandAdvice_DoSave";

    private VisitKit kit;

    @Before
    public void setUp() {
        kit = new VisitKit()
                .answer(GET, "{\"IsError\":false,\"Data\":{\"StoreFeedback\":\"冷柜温度偏高\",\"Advice\":\"\"}}")
                .answer(SAVE, "{\"IsError\":false,\"Message\":\"建议已提交\"}")
                .start();
        kit.launchMain();
        // 单店巡店（巡店中）的“门店反馈与指导员建议”
        kit.open(ShopVisitSuggestFragment.newInstance(new SingleVisitEvent(VisitKit.STORE_NAME, false)));
        StoreSession.settle(() -> "冷柜温度偏高".equals(((TextView) kit.main.findViewById(R.id.tv_feedback)).getText().toString()));
    }

    @After
    public void tearDown() {
        kit.stop();
    }

    @Test
    public void feedbackIsShownAndTheAdviceIsSaved() throws Exception {
        assertEquals("冷柜温度偏高", ((TextView) kit.main.findViewById(R.id.tv_feedback)).getText().toString());
        // GET is keyed by the current visit, sent as shopVisitId.
        assertEquals(VisitKit.VISIT, new JSONObject(kit.server.calls(GET).get(0).biz).getString("shopVisitId"));

        ((EditText) kit.main.findViewById(R.id.et_advice)).setText("调低冷柜温度到 4 度");
        kit.main.findViewById(R.id.btn_submit).performClick();
        // A successful save closes the screen, so waiting for another top fragment confirms the
        // SAVE reply was handled.
        StoreSession.settle(() -> !(kit.top() instanceof ShopVisitSuggestFragment));

        JSONObject biz = new JSONObject(kit.server.calls(SAVE).get(0).biz);
        assertEquals("调低冷柜温度到 4 度", biz.getString("advice"));
        assertEquals(VisitKit.STORE, biz.getString("shopCode"));
        assertEquals("建议已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAdviceIsNotSent() {
        kit.main.findViewById(R.id.btn_submit).performClick();
        // idle is enough here because the empty-advice check is expected before any request is
        // made.
        StoreSession.idle();

        assertEquals("请填写指导员建议", ShadowToast.getTextOfLatestToast());
        // No SAVE call is recorded, and the screen stays open for the user to fill in.
        assertTrue(kit.server.calls(SAVE).isEmpty());
        assertTrue(kit.top() instanceof ShopVisitSuggestFragment);
    }
}
