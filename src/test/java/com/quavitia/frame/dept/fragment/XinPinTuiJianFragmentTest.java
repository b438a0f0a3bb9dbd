/*
 * Opens the new-product order screen in a BaoHuoTestBed with canned list, record and save answers.
 * It checks the list request and the row texts, then raises the quantity on one row and saves.
 * Requests from this screen nest their fields as a JSON string inside biz, so each payload is
 * parsed twice before it is read.
 */
package com.quavitia.frame.dept.fragment;

import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.settle;
import static com.quavitia.frame.dept.fragment.BaoHuoTestBed.texts;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 新品推荐报货（O4）：新品列表，按配货单位加数量后保存。
 */
@RunWith(RobolectricTestRunner.class)
public class XinPinTuiJianFragmentTest {

    private static final String BY_STORE = "StoreBusiness.Service.RecommendDtl_ByStore";
    private static final String DO_SAVE = "StoreBusiness.Service.RecommendDtl_DoSave";

    /**
     * N1 has an allocation unit (ALCQTY) of 6; N2 has a suggested quantity of 8. GetRecordInfo
     * reports 6 already ordered for 800301, which shows as 已报:6.
     */
    private final BaoHuoTestBed bed = new BaoHuoTestBed()
            .ok(BY_STORE, "{\"IsError\":false,\"Data\":{\"Total\":2,\"Rows\":["
                    + "{\"ID\":\"N1\",\"CLS\":1,\"GDGID\":5001,\"GDCODE\":\"800301\",\"GDNAME\":\"新品酸奶\",\"ALCQTY\":6,"
                    + "\"WHSPRC\":4.5,\"ProposeNum\":0,\"GPRatio\":\"25%\",\"Status\":2},"
                    + "{\"ID\":\"N2\",\"CLS\":1,\"GDGID\":5002,\"GDCODE\":\"800302\",\"GDNAME\":\"新品面包\",\"ALCQTY\":4,"
                    + "\"WHSPRC\":3.0,\"ProposeNum\":8,\"Status\":0}]}}")
            .ok("StoreBusiness.Service.RecommendDtl_GetRecordInfo",
                    "{\"IsError\":false,\"Data\":{\"Rows\":[{\"ProductCode\":\"800301\",\"BaoHuoNum\":6}]}}")
            .ok(DO_SAVE, "{\"IsError\":false,\"Message\":\"\"}");

    @After
    public void tearDown() {
        bed.stop();
    }

    @Test
    public void newProductsListAndAQuantityIsSaved() throws Exception {
        MainActivity activity = bed.start();
        XinPinTuiJianFragment fragment = bed.open(activity, XinPinTuiJianFragment.newInstance(true));
        final ListView list = (ListView) fragment.getView().findViewById(R.id.center_listView);
        // Waits until the list's texts include both the product name and the already-ordered
        // count.
        BaoHuoTestBed.awaitTexts(() -> list, "新品酸奶", "已报:6");
        assertEquals(true, texts(list).contains("零售毛利率:25%"));
        // The list request asks for category 1 with the 新品 set.
        JSONObject byStore = new JSONObject(new JSONObject(bed.server.calls(BY_STORE).get(0).biz).getString(""));
        assertEquals(1, byStore.getInt("CLS"));
        assertEquals("新品", byStore.getString("SetNo"));

        // 酸奶：加两次，按配货单位 6
        View row = list.getChildAt(0);
        row.findViewById(R.id.jia).performClick();
        row.findViewById(R.id.jia).performClick();
        fragment.getView().findViewById(R.id.save).performClick();
        // Save first shows a confirmation dialog, and only its positive button sends DO_SAVE.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject save = new JSONObject(new JSONObject(bed.server.calls(DO_SAVE).get(0).biz).getString(""));
        assertEquals("新品", save.getString("CLSNAME"));
        // 只交勾选的行：面包的建议数 8 没有勾选
        JSONArray goods = new JSONArray(save.getString("GoodList"));
        assertEquals(1, goods.length());
        assertEquals("800301", goods.getJSONObject(0).getString("GDCODE"));
        // 12 is two clicks of ALCQTY 6.
        assertEquals(12, goods.getJSONObject(0).getInt("BaoHuoNum"));
        // 提交后该行显示已报数
        BaoHuoTestBed.awaitTexts(() -> list, "已报:12");
    }
}
