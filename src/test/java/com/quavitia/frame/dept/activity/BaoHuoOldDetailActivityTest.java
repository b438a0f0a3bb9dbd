/*
 * Opens BaoHuoOldDetailActivity with ProductCode G1001 against a server that answers the product
 * search and the stock query. It waits for the stock label, then checks the name line, which is
 * built from name and specification, and the stock text.
 */
package com.quavitia.frame.dept.activity;

import static com.quavitia.frame.dept.activity.CaiTianTestKit.ok;
import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;

/**
 * 旧的彩田面包商品详情页（树里没有入口）：带 ProductCode 打开，按商品代码查出商品和库存。
 */
@RunWith(RobolectricTestRunner.class)
public class BaoHuoOldDetailActivityTest {

    private BusinessServer server;

    @After
    public void tearDown() {
        StoreSession.stopServer(server);
    }

    @Test
    public void opensWithProductAndStock() {
        // The search answer wraps a complete {Code, Msg, Result} object inside ok, so Result is
        // itself an envelope; the stock answer gives a single item with Qty 35.
        server = CaiTianTestKit.start("{"
                + "\"ShopApp.Service.GetSearchProductV3\":" + ok("{\"Code\":\"0\",\"Msg\":\"\",\"Result\":[{\"GID\":1001,"
                + "\"ProductCode\":\"G1001\",\"ProductName\":\"全麦吐司\",\"ProductSpecifications\":\"400g\",\"PickingUnits\":6}]}") + ","
                + "\"ShopApp.Service.QueryStock\":" + ok("{\"Result\":{\"Items\":[{\"Qty\":35}]}}")
                + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoHuoOldDetailActivity.class);
        intent.putExtra("ProductCode", "G1001");
        final BaoHuoOldDetailActivity activity = Robolectric.buildActivity(BaoHuoOldDetailActivity.class, intent).setup().get();
        final TextView inventory = (TextView) activity.findViewById(R.id.tv_Inventory_baohuo_detail);
        // Waiting on the exact stock label also means the stock query's answer has already been
        // applied.
        settle(() -> inventory.getText().toString().equals("当前库存: 35"));

        // Expected as product name, a space, then the specification: "全麦吐司" and "400g" give "全麦吐司
        // 400g".
        assertEquals("全麦吐司 400g", ((TextView) activity.findViewById(R.id.tv_ProductName_baohuo_detail)).getText().toString());
        assertEquals("当前库存: 35", inventory.getText().toString());
    }
}
