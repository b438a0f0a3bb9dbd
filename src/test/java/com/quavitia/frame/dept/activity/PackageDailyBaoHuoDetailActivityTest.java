/*
 * Walks from a combo row on the category report fragment into PackageDailyBaoHuoDetailActivity and
 * on to putting the package in the cart, against a stub server from BaoHuoTestBed that answers by
 * service name. The fragment lists one package, and its row click yields the intent used to build
 * the detail activity. That activity loads the package's products, ticks the required one, asks
 * COUNT for totals once the quantity rises, then on report calls ADD_CART and DAILY_SAVE. The
 * request bodies recorded on bed.server are then checked, and a second PACKAGES fetch shows the
 * refresh reached the fragment.
 */
package com.quavitia.frame.dept.activity;

import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.settle;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.Gson;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;
import com.quavitia.frame.dept.fragment.BaoHuoFragment;
import com.quavitia.frame.dept.fragment.BaoHuoTestBed;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 组合套餐明细（O6）：从按类别报货的组合行进来，列出套餐商品，勾选、加数量、加入购物车。
 */
@RunWith(RobolectricTestRunner.class)
public class PackageDailyBaoHuoDetailActivityTest {

    /**
     * Service names are the keys both for the canned answers and for looking up recorded calls, so
     * a typo here breaks both sides.
     */
    private static final String PACKAGES = "ShopApp.Service.APP_GetPackageByShop";
    private static final String COUNT = "ShopApp.Service.CountPackageBase_Cart";
    private static final String ADD_CART = "ShopApp.Service.AddPackageShopCart";
    private static final String DAILY_SAVE = "HDStoreApp.Service.DailyDeals_DoSave";

    /**
     * One package P01 in period Q24 with two products: ID 11 is required and ID 12 is optional.
     * COUNT answers an amount of 25.5 and an offer of 4.5 that the page should show.
     */
    private final BaoHuoTestBed bed = new BaoHuoTestBed()
            .ok(PACKAGES, "{\"Code\":\"0\",\"Msg\":\"\",\"RecordCount\":1,\"Result\":[{\"QiHao\":\"Q24\",\"PackageNo\":\"P01\","
                    + "\"PackageName\":\"早餐组合\",\"ProdCount\":2,\"RequiredCount\":1,\"PackageAmount\":25.5,\"SurplusStock\":40,"
                    + "\"CartNumber\":0,\"EndDate\":\"2024-06-30\",\"ArrivalDate\":\"2024-07-02\",\"PackageRemark\":\"限量\"}]}")
            .ok("HDStoreApp.Service.PackageBHTotal", "{\"IsError\":false,\"Data\":[]}")
            .ok("ShopApp.Service.SearchPackageProd", "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":["
                    + "{\"ID\":\"11\",\"ProductCode\":\"900101\",\"ProductName\":\"全麦面包\",\"Quantity\":2,\"IsRequired\":1},"
                    + "{\"ID\":\"12\",\"ProductCode\":\"900102\",\"ProductName\":\"鲜牛奶\",\"Quantity\":1,\"IsRequired\":0}]}")
            .ok(COUNT, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"PackageNumberSum\":3,\"PeiHuoJinE\":25.5,\"OfferAmount\":4.5}}")
            .ok(ADD_CART, "{\"Code\":\"0\",\"Msg\":\"\"}")
            .ok(DAILY_SAVE, "{\"IsError\":false,\"Message\":\"\"}");

    /**
     * Kept in a field so tearDown can take the detail activity through pause, stop and destroy
     * even when an assertion fails midway. It stays null if the test fails before the activity is
     * built.
     */
    private ActivityController<PackageDailyBaoHuoDetailActivity> detail;

    @After
    public void tearDown() {
        if (detail != null) {
            // The activity is torn down before bed.stop(), the reverse of the order they were
            // started in.
            detail.pause().stop().destroy();
        }
        bed.stop();
    }

    @Test
    public void packageProductsShowAndThePackageGoesIntoTheCart() throws Exception {
        MainActivity main = bed.start();
        // A single category row with CLS 21 is passed in, and the later DAILY_SAVE body must carry
        // this same CLS.
        BaoHuoFragment comboList = bed.open(main, BaoHuoFragment.newInstance(0, true,
                new Gson().fromJson("{\"Rows\":[{\"CLS\":21,\"CLSNAME\":\"组合超低价\",\"RECCNT\":4}]}",
                        RecommendMain_ByStore.DataBean.class).getRows()));
        final ListView combos = (ListView) comboList.getView().findViewById(R.id.center_listView);
        // Loading is asynchronous, so the test waits until the list shows the package name before
        // it clicks the row.
        BaoHuoTestBed.awaitTexts(() -> combos, "早餐组合");
        combos.getChildAt(0).findViewById(R.id.item_ll_package_baohuo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the captured intent carries whatever extras the row click set, which is
        // how the detail page learns which package and period it shows.
        detail = Robolectric.buildActivity(PackageDailyBaoHuoDetailActivity.class, intent).setup();
        PackageDailyBaoHuoDetailActivity activity = detail.get();

        final ListView products = (ListView) activity.findViewById(R.id.package_baohuo_detail_lv);
        BaoHuoTestBed.awaitTexts(() -> products, "全麦面包");
        assertEquals("早餐组合", text(activity.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_goodsname));
        assertEquals("组合费用: 25.5", text(activity.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_package_sum_price));
        // 必选的面包已勾选
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_message3));

        // Row 1 is the milk, the optional product, which starts unticked.
        View milk = BaoHuoTestBed.row(products, 1);
        assertEquals("鲜牛奶", text(milk, R.id.item_package_baohuo_tv_goodsname));
        ((CheckBox) milk.findViewById(R.id.item_package_baohuo_cb_choose)).performClick();
        // Ticking the milk raises the chosen count from 1 to 2.
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_message3));
        activity.findViewById(R.id.package_baohuo_detail_tv_jia).performClick();
        // Pressing plus sends the COUNT request, and the offer label changes only after the reply
        // arrives, hence the settle.
        settle(() -> "优惠金额: 4.5".equals(text(activity.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_package_favourable_price)));
        // The chosen product IDs are sent comma-joined in list order, 11 then 12.
        assertEquals("11,12", new JSONObject(bed.server.calls(COUNT).get(0).biz).getString("packageProdId"));

        activity.findViewById(R.id.package_baohuo_detail_btn_report).performClick();
        // DAILY_SAVE comes after ADD_CART, so once it is recorded both calls can be read.
        bed.awaitCalls(DAILY_SAVE, 1);

        JSONObject cart = new JSONObject(bed.server.calls(ADD_CART).get(0).biz);
        assertEquals("P01", cart.getString("packageNo"));
        assertEquals("Q24", cart.getString("QiHao"));
        // One press of plus from zero gives a cart number of 1, which the reported-count label
        // then shows.
        assertEquals(1, cart.getInt("number"));
        assertEquals("11,12", cart.getString("productIdList"));
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_hava_report_number));
        JSONObject saved = new JSONObject(bed.server.calls(DAILY_SAVE).get(0).biz);
        assertEquals(21, saved.getInt("CLS"));
        // The saved line's price is the package amount 25.5 from PACKAGES, compared with a tiny
        // tolerance because it is a double.
        assertEquals(25.5, saved.getJSONArray("GoodList").getJSONObject(0).getDouble("BaoHuoPrice"), 1e-9);
        // CombinateRefreshBean(200) 到了按类别报货页：组合列表重新取
        settle(() -> bed.server.calls(PACKAGES).size() == 2);
    }
}
