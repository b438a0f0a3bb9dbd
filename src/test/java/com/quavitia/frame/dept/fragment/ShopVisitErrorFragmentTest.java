/*
 * Tests the store-abnormality summary through VisitKit, which serves six categories with counts.
 * Opened from an in-visit event, the summary lists six rows, sends Type 1 with the kit's visit,
 * and each row opens its own handling screen, with counts refetched on return. Opened from the H5
 * entry, the passed store becomes the current store in preferences, the request uses Type 0, and
 * the first handling screen queries details for that store and visit.
 */
package com.quavitia.frame.dept.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 门店异常总览（V9）：各类异常的件数和已处理数，每类打开它的处理页面；从 H5 进入时带来的门店成为当前门店。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopVisitErrorFragmentTest {

    private static final String ABNORMAL = "StoreBusiness.Service.AbnormalMain_ByStore";
    /**
     * Six categories in a fixed order; row i must open screens[i] in the first test.
     */
    private static final String KINDS = "{\"IsError\":false,\"Data\":{\"Rows\":["
            + "{\"CLS\":\"库存\",\"CLSCNT\":\"3\",\"DEALCNT\":\"1\"},{\"CLS\":\"价格\",\"CLSCNT\":\"2\",\"DEALCNT\":\"0\"},"
            + "{\"CLS\":\"上下限\",\"CLSCNT\":\"4\",\"DEALCNT\":\"4\"},{\"CLS\":\"不入机\",\"CLSCNT\":\"1\",\"DEALCNT\":\"0\"},"
            + "{\"CLS\":\"不动销\",\"CLSCNT\":\"6\",\"DEALCNT\":\"2\"},{\"CLS\":\"嫌疑外购\",\"CLSCNT\":\"1\",\"DEALCNT\":\"1\"}]}}";

    /**
     * Created inside each test, so tearDown relies on the test having assigned it.
     */
    private VisitKit kit;

    @After
    public void tearDown() {
        kit.stop();
    }

    @Test
    public void kindsAreListedWithCountsAndEachOpensItsScreen() throws Exception {
        kit = new VisitKit().answer(ABNORMAL, KINDS).start();
        kit.launchMain();
        // 单店巡店（巡店中）的“异常处理”
        kit.open(ShopVisitErrorFragment.newInstance(new SingleVisitEvent(VisitKit.STORE_NAME, false)));
        StoreSession.settle(() -> list().getChildCount() == 6);

        // The shop label joins the kit's store code and name with no separator.
        assertEquals("S0101福田一店", ((TextView) kit.main.findViewById(R.id.tv_shopName)).getText().toString());
        // biz(name, n) gives the parsed body of the n-th recorded call to that service.
        assertEquals(1, kit.biz(ABNORMAL, 0).getInt("Type"));
        assertEquals(VisitKit.VISIT, kit.biz(ABNORMAL, 0).getString("VisitID"));
        assertEquals("不动销", text(list().getChildAt(4), R.id.tv_type));
        assertEquals("6", text(list().getChildAt(4), R.id.tv_num));
        assertEquals("2", text(list().getChildAt(4), R.id.tv_manage));

        Class<?>[] screens = {AbnormalStockFragment.class, AbnormalPriceFragment.class, AbnormalUpDownFragment.class,
                AbnormalNoAccessFragment.class, AbnormalNoSaleFragment.class, AbnormalOutBuyFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // Captures the call count before each click so the wait after going back can detect a
            // fresh summary request.
            final int calls = kit.server.calls(ABNORMAL).size();
            list().getChildAt(i).findViewById(R.id.tv_qingdan).performClick();
            StoreSession.idle();
            assertEquals(screens[i], kit.top().getClass());
            kit.back();
            // 回来时件数重新取
            StoreSession.settle(() -> kit.server.calls(ABNORMAL).size() > calls && list().getChildCount() == 6);
            // Going back must return to the summary each time, not to some other screen.
            assertTrue(kit.top() instanceof ShopVisitErrorFragment);
        }
    }

    @Test
    public void storeFromTheH5PageBecomesTheCurrentStore() throws Exception {
        kit = new VisitKit().answer(ABNORMAL, KINDS).start();
        kit.launchMain();
        // H5 的 gotoAbnormal：{ID, StoreCode, CompanyCode, StoreGID}
        kit.open(ShopVisitErrorFragment.newInstance("V7001", "S0202", "C02", "9202", true));
        StoreSession.settle(() -> list().getChildCount() == 6);

        assertEquals("S0202", kit.biz(ABNORMAL, 0).getString("ShopCode"));
        assertEquals("V7001", kit.biz(ABNORMAL, 0).getString("VisitID"));
        // Type is 0 for the H5 entry, against 1 for the in-visit entry.
        assertEquals(0, kit.biz(ABNORMAL, 0).getInt("Type"));
        assertEquals("S0202", SpUtils.getString(kit.context, "StoreCode", ""));
        // The H5 store replaces the current store in preferences, GID included.
        assertEquals("9202", SpUtils.getString(kit.context, "ShopGID", ""));

        // 处理页面按这家店取明细
        list().getChildAt(0).findViewById(R.id.tv_qingdan).performClick();
        // Waits until the first handling screen has sent one detail request, then checks it
        // targets the H5 store and visit.
        kit.awaitCalls("StoreBusiness.Service.AbnormalDtl_ByStore", 1);
        assertEquals("S0202", kit.biz("StoreBusiness.Service.AbnormalDtl_ByStore", 0).getString("ShopCode"));
        assertEquals("V7001", kit.biz("StoreBusiness.Service.AbnormalDtl_ByStore", 0).getString("VisitID"));
    }

    private RecyclerView list() {
        return (RecyclerView) kit.main.findViewById(R.id.rlv_yichang);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
