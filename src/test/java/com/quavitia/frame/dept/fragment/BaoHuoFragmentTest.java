/*
 * Tests BaoHuoFragment, the ordering screen by category, on a BaoHuoTestBed that stubs every
 * service the four categories use. open builds the fragment for one category position from the
 * fixed MENU rows, the way the visit screen does. Categories 6 and 7 load through
 * RecommendDtl_ByStore, which is stubbed separately for each CLS. The single-item cheap category
 * (20) uses the daily-deals services and the combo category (21) uses the package services. The
 * tests cover switching categories, saving a typed quantity, refusing an empty save, ordering a
 * cheap item in multiples of its picking unit, and putting a combo in the cart and reloading it.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.settle;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 按类别报货（O2）：左边类别切换中间的列表，填数量保存，单品超低价与组合超低价的报货。
 */
@RunWith(RobolectricTestRunner.class)
public class BaoHuoFragmentTest {

    /**
     * These are action keys for the calls the tests inspect. Services that are only stubbed are
     * named inline in the bed.
     */
    private static final String BY_STORE = "StoreBusiness.Service.RecommendDtl_ByStore";
    private static final String DO_SAVE = "StoreBusiness.Service.RecommendDtl_DoSave";
    private static final String DAILY = "HDStoreApp.Service.GetDailyDealsProduct";
    private static final String PACKAGES = "ShopApp.Service.APP_GetPackageByShop";
    private static final String CHEAP_SAVE = "ShopApp.Service.SelCheapGift_BySave_APPV2";
    private static final String DAILY_SAVE = "HDStoreApp.Service.DailyDeals_DoSave";
    private static final String ADD_CART = "ShopApp.Service.AddPackageShopCart";

    /** 左边的类别：常规、商品替换、单品超低价、组合超低价 */
    private static final String MENU = "{\"Rows\":["
            + "{\"CLS\":6,\"CLSNAME\":\"常规\",\"RECCNT\":3,\"DEALCNT\":1},"
            + "{\"CLS\":7,\"CLSNAME\":\"商品替换\",\"RECCNT\":2,\"DEALCNT\":0},"
            + "{\"CLS\":20,\"CLSNAME\":\"单品超低价\",\"RECCNT\":9,\"DEALCNT\":0},"
            + "{\"CLS\":21,\"CLSNAME\":\"组合超低价\",\"RECCNT\":4,\"DEALCNT\":0}]}";

    /**
     * The two BY_STORE stubs are picked by the CLS in the request. The CLS 7 row carries the _td
     * fields of its replacement product. Stock 30 and already-reported 12 belong to product
     * 3001/600101; the daily item has picking unit 6, WHSPRC 9.9 and grant price 7.5; and
     * PackageBHTotal reports a money sum of 51.
     */
    private final BaoHuoTestBed bed = new BaoHuoTestBed()
            .when(BY_STORE, "{\".CLS\":6}", "{\"IsError\":false,\"Data\":{\"Total\":1,\"Rows\":["
                    + "{\"ID\":\"R1\",\"CLS\":6,\"GDGID\":3001,\"GDCODE\":\"600101\",\"GDNAME\":\"农夫山泉550ml\","
                    + "\"ALCQTY\":12,\"WHSPRC\":1.2,\"ProposeNum\":24,\"Status\":0}]}}")
            .when(BY_STORE, "{\".CLS\":7}", "{\"IsError\":false,\"Data\":{\"Total\":1,\"Rows\":["
                    + "{\"ID\":\"R2\",\"CLS\":7,\"GDGID\":3002,\"GDCODE\":\"600102\",\"GDNAME\":\"旧款薯片\",\"WHSPRC\":3.5,"
                    + "\"GDNAME_td\":\"新款薯片\",\"GDCODE_td\":\"600103\",\"ALCQTY_td\":6,\"WHSPRC_td\":3.8,\"Status\":0}]}}")
            .quoted("HDStoreApp.Service.BatchQueryInvs", "{\"IsError\":false,\"Data\":{\"Rows\":[{\"Gdgid\":\"3001\",\"Qty\":30}]}}")
            .ok("StoreBusiness.Service.RecommendDtl_GetRecordInfo",
                    "{\"IsError\":false,\"Data\":{\"Rows\":[{\"ProductCode\":\"600101\",\"BaoHuoNum\":12}]}}")
            .ok(DO_SAVE, "{\"IsError\":false,\"Message\":\"\"}")
            .ok("StoreBusiness.Service.RecommendMain_ByStore", "{\"IsError\":false,\"Data\":" + MENU + "}")
            .ok(DAILY, "{\"IsError\":false,\"Data\":{\"Total\":1,\"Rows\":[{\"Issue\":\"202406\",\"GID\":4001,"
                    + "\"ProductCode\":\"700201\",\"ProductNameS\":\"特价洗衣液\",\"PickingUnits\":6,\"WHSPRC\":9.9,"
                    + "\"NowGrantPrice\":7.5}]}}")
            .ok("HDStoreApp.Service.GetCheapOrderRecordInfo", "{\"IsError\":false,\"Data\":[]}")
            .ok("HDStoreApp.Service.GetDailyDealsBHTotal", "{\"IsError\":false,\"Data\":{\"Table\":[{\"BaoHuoNumSum\":12}]}}")
            .ok(CHEAP_SAVE, "{\"Code\":\"0\",\"Msg\":\"\"}")
            .ok(DAILY_SAVE, "{\"IsError\":false,\"Message\":\"\"}")
            .ok(PACKAGES, "{\"Code\":\"0\",\"Msg\":\"\",\"RecordCount\":1,\"Result\":[{\"QiHao\":\"Q24\",\"PackageNo\":\"P01\","
                    + "\"PackageName\":\"早餐组合\",\"ProdCount\":3,\"RequiredCount\":1,\"PackageAmount\":25.5,\"SurplusStock\":40,"
                    + "\"EndDate\":\"2024-06-30\",\"ArrivalDate\":\"2024-07-02\",\"PackageRemark\":\"限量\"}]}")
            .ok("HDStoreApp.Service.PackageBHTotal", "{\"IsError\":false,\"Data\":[{\"HadProductSum\":1,\"HadMoneySum\":51}]}")
            .ok(ADD_CART, "{\"Code\":\"0\",\"Msg\":\"\"}");

    /**
     * Both fields are assigned only by open, which every test calls first.
     */
    private MainActivity activity;
    private BaoHuoFragment fragment;

    @After
    public void tearDown() {
        bed.stop();
    }

    /** 像 ShopVisitBaoHuoFragment 那样打开：第 position 个类别，可报货 */
    private void open(int position) {
        // The true argument is the can-order flag. rows are the same MENU categories parsed into
        // beans, so the left list and the CLS/RECCNT values in saves follow MENU.
        activity = bed.start();
        List<RecommendMain_ByStore.DataBean.RowsBean> rows =
                new Gson().fromJson(MENU, RecommendMain_ByStore.DataBean.class).getRows();
        fragment = bed.open(activity, BaoHuoFragment.newInstance(position, true, rows));
    }

    /**
     * The centre list holds the products of the selected category.
     */
    private ListView centre() {
        return (ListView) fragment.getView().findViewById(R.id.center_listView);
    }

    private boolean centreShows(String text) {
        return texts(centre()).contains(text);
    }

    private void awaitCentre(String... wanted) {
        BaoHuoTestBed.awaitTexts(this::centre, wanted);
    }

    /**
     * Clicks the actual row view at that position, so the fragment's item click handler runs just
     * as it would on a tap.
     */
    private void pickCategory(int position) {
        ListView lift = (ListView) fragment.getView().findViewById(R.id.lift_listView);
        lift.performItemClick(BaoHuoTestBed.row(lift, position), position, position);
    }

    @Test
    public void switchingCategoriesShowsEachCategorysList() {
        open(0);
        awaitCentre("农夫山泉550ml", "当前库存:30", "已报:12");
        List<String> menu = texts(fragment.getView().findViewById(R.id.lift_listView));
        // "1/3" is DEALCNT over RECCNT for the 常规 category.
        assertTrue(menu.toString(), menu.contains("常规") && menu.contains("1/3") && menu.contains("商品替换"));

        pickCategory(1);
        awaitCentre("旧款薯片");
        // 商品替换行：第二页是替换商品
        ((ViewPager) centre().getChildAt(0).findViewById(R.id.ViewPager)).setCurrentItem(1);
        // The replacement row shows the _td product on the second ViewPager page, priced at
        // WHSPRC_td 3.8.
        assertTrue(centreShows("新款薯片") && centreShows("批发价:3.8"));
        // Categories 20 and 21 load through their own services and not BY_STORE, so BY_STORE is
        // called only twice.
        pickCategory(2);
        awaitCentre("特价洗衣液", "￥7.5");
        pickCategory(3);
        awaitCentre("早餐组合", "25.5");

        assertEquals(2, bed.server.calls(BY_STORE).size());
        // The CLS sits inside an escaped JSON string in biz, hence the backslashes in the match.
        assertTrue(bed.server.calls(BY_STORE).get(1).biz.contains("\\\"CLS\\\":7"));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.LinearLayout1).getVisibility());
        // In can-order mode the save bar is shown and the submit button stays hidden.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.submit_baohuo).getVisibility());
    }

    @Test
    public void enteredQuantityIsSaved() throws Exception {
        open(0);
        awaitCentre("农夫山泉550ml");

        ((EditText) centre().getChildAt(0).findViewById(R.id.BaoHuoNumber)).setText("36");
        // Save first asks for confirmation, and nothing is sent until the positive button is
        // clicked.
        fragment.getView().findViewById(R.id.save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否提交本次填写内容？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The save body holds a JSON string with GoodList as another JSON string inside it, hence
        // the nested parses.
        JSONObject save = new JSONObject(new JSONObject(bed.server.calls(DO_SAVE).get(0).biz).getString(""));
        assertEquals(BaoHuoTestBed.VISIT, save.getString("VisitID"));
        assertEquals("6", save.getString("CLS"));
        JSONObject good = new JSONArray(save.getString("GoodList")).getJSONObject(0);
        assertEquals("R1", good.getString("ID"));
        assertEquals("600101", good.getString("GDCODE"));
        // The typed 36 replaces the proposed 24 for row R1.
        assertEquals(36, good.getInt("BaoHuoNum"));
        // 保存后左边的已报数重新取
        settle(() -> bed.server.calls("StoreBusiness.Service.RecommendMain_ByStore").size() == 1);
    }

    @Test
    public void saveWithoutQuantityIsRefused() {
        open(0);
        awaitCentre("农夫山泉550ml");

        // 建议数 24 已填好；清空后再保存
        ((EditText) centre().getChildAt(0).findViewById(R.id.BaoHuoNumber)).setText("");
        // With its quantity cleared, the only row no longer counts as chosen, so save stops at a
        // toast before any dialog or request.
        fragment.getView().findViewById(R.id.save).performClick();

        assertEquals("未选择需要报货的商品或者选择的商品未填写报货数量", ShadowToast.getTextOfLatestToast());
        assertTrue(bed.server.calls(DO_SAVE).isEmpty());
    }

    @Test
    public void singleCheapItemIsOrderedAndItsQuantitySaved() throws Exception {
        open(2);
        awaitCentre("特价洗衣液");
        View row = centre().getChildAt(0);

        // Two plus presses at picking unit 6 give 12.
        row.findViewById(R.id.jia_item_daily_specials_baohuo).performClick();
        row.findViewById(R.id.jia_item_daily_specials_baohuo).performClick();
        row.findViewById(R.id.btn_item_daily_specials_baohuo).performClick();
        // The ordering call goes to CHEAP_SAVE before DAILY_SAVE records the quantity, so waiting
        // for DAILY_SAVE means both have been sent.
        bed.awaitCalls(DAILY_SAVE, 1);

        JSONObject order = new JSONObject(bed.server.calls(CHEAP_SAVE).get(0).biz);
        assertEquals("202406", order.getString("issue"));
        assertEquals("700201", order.getString("productCode"));
        assertEquals(12, order.getInt("productNum"));
        JSONObject saved = new JSONObject(bed.server.calls(DAILY_SAVE).get(0).biz);
        // CLS 20 and RECCNT 9 come from the MENU row at position 2.
        assertEquals(20, saved.getInt("CLS"));
        assertEquals(9, saved.getInt("RECCNT"));
        JSONObject good = saved.getJSONArray("GoodList").getJSONObject(0);
        assertEquals(12, good.getInt("BaoHuoNum"));
        // 118.8 is 12 × 9.9, the WHSPRC, not the grant price of 7.5.
        assertEquals(118.8, good.getDouble("BaoHuoPrice"), 1e-9);
    }

    @Test
    public void cheapItemQuantityNotAMultipleOfThePickingUnitIsRefused() {
        open(2);
        awaitCentre("特价洗衣液");
        View row = centre().getChildAt(0);

        ((EditText) row.findViewById(R.id.value_item_daily_specials_baohuo)).setText("8");
        // 8 is not a multiple of the picking unit 6, so the click is refused before CHEAP_SAVE is
        // called.
        row.findViewById(R.id.btn_item_daily_specials_baohuo).performClick();

        assertEquals("报货数量必须为配货数量的倍数", ShadowToast.getTextOfLatestToast());
        assertTrue(bed.server.calls(CHEAP_SAVE).isEmpty());
    }

    @Test
    public void comboGoesIntoTheCartAndTheListReloads() throws Exception {
        open(3);
        awaitCentre("早餐组合");

        View row = centre().getChildAt(0);
        ((EditText) row.findViewById(R.id.item_package_baohuo_edittext)).setText("2");
        // The typed 2 is sent as the cart number, with the package's PackageNo and QiHao.
        row.findViewById(R.id.item_package_baohuo_btn_report).performClick();
        bed.awaitCalls(DAILY_SAVE, 1);

        JSONObject cart = new JSONObject(bed.server.calls(ADD_CART).get(0).biz);
        assertEquals("P01", cart.getString("packageNo"));
        assertEquals("Q24", cart.getString("QiHao"));
        assertEquals(2, cart.getInt("number"));
        // CombinateRefreshBean(200) 到了本页：从第 1 页重新取组合
        bed.awaitCalls(PACKAGES, 2);
        // The reload asks for page 1 again; page sits inside an escaped JSON string in biz.
        assertTrue(bed.server.calls(PACKAGES).get(1).biz.contains("\\\"page\\\":1"));
        JSONObject saved = new JSONObject(bed.server.calls(DAILY_SAVE).get(0).biz);
        // CLS 21 is the combo category from MENU position 3.
        assertEquals(21, saved.getInt("CLS"));
        // 组合超低价的推荐数
        assertEquals(4, saved.getInt("RECCNT"));
        // 51.0 equals the stubbed HadMoneySum of 51, and it also equals 2 × 25.5.
        assertEquals(51.0, saved.getJSONArray("GoodList").getJSONObject(0).getDouble("BaoHuoPrice"), 1e-9);
    }
}
