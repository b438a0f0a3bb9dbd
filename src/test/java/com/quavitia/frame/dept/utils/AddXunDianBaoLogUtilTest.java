/*
 * Uses VisitKit to run the store-visit screens against scripted answers, then counts calls to the
 * two log services on the server. Opening the store list must log one visit and no login. Tapping
 * sign on the only row opens SingleShopVisitFragment and must add one login log and a second visit
 * log. The test finally waits until both log replies have been written under the netWorkData tag,
 * then checks that the login info saved in AppManager is unchanged.
 */
package com.quavitia.frame.dept.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.VisitKit;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.fragment.ShopVisitFragment;
import com.quavitia.frame.dept.fragment.SingleShopVisitFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * 巡店宝日志：打开巡店门店列表和单店巡店各记一次访问日志（模块名），在门店签到成功时记一次登录日志。
 */
@RunWith(RobolectricTestRunner.class)
public class AddXunDianBaoLogUtilTest {

    private static final String VISIT_LOG = "OfficeApp.Service.AddXunDianBaoVisitLog";
    private static final String LOGIN_LOG = "OfficeApp.Service.AddXunDianBaoLoginLog";

    /**
     * Both log services get this reply. It has code 1 and a result array like a login reply, so if
     * it overwrote the saved login info, the last assertion would catch it.
     */
    private static final String LOGGED = "{\"code\":\"1\",\"msg\":\"\",\"result\":[{\"ID\":\"L1\"}]}";
    /**
     * Saved before launch. The visit log's UserName is expected to match the name in it.
     */
    private static final String SESSION = "[{\"UserName\":\"林晓雨\",\"PosiName\":\"督导\"}]";

    private VisitKit kit;

    @After
    public void tearDown() {
        kit.stop();
    }

    @Test
    public void visitAndSignInLogsReachTheServer() throws Exception {
        // The permission answer allows sign-in. The store list has a single row whose coordinates
        // are near the device location set below.
        kit = new VisitKit()
                .answer("StoreBusiness.Service.Permission_GetList", "{\"IsError\":false,\"Data\":[{\"签到巡店操作权限\":\"true\"}]}")
                .answer("StoreBusiness.Service.ShopVisit_StoreList", "{\"IsError\":false,\"Data\":{\"Total\":1,\"Rows\":["
                        + "{\"StoreId\":\"S0101\",\"StoreName\":\"福田一店\",\"CompanyCode\":\"C01\",\"GID\":9001,\"IsQRCode\":1,"
                        + "\"MapDistance\":\"120米\",\"MapLongitude\":\"114.05\",\"MapLatitude\":\"22.54\",\"OPCNT\":\"0\",\"OPDayCNT\":\"0\"}]}}")
                .answer("StoreBusiness.Service.ShopVisit_Signin", "{\"IsError\":false,\"Message\":\"签到成功\",\"Data\":\"V9001\"}")
                .answer(VISIT_LOG, LOGGED)
                .answer(LOGIN_LOG, LOGGED)
                .start();
        AppManager.getInstance().saveLoginIFResult(SESSION);
        // kit.location takes latitude first, then longitude, close to the store's MapLatitude and
        // MapLongitude.
        kit.location(22.54, 114.05);
        kit.launchMain();

        // Opening the store list alone must trigger the first visit log.
        ShopVisitFragment stores = kit.open(ShopVisitFragment.newInstance());
        kit.awaitCalls(VISIT_LOG, 1);
        JSONObject visit = requestParams(VISIT_LOG, 0);
        assertEquals("巡店", visit.getString("ModuleName"));
        assertEquals(VisitKit.USER, visit.getString("UserId"));
        assertEquals("林晓雨", visit.getString("UserName"));
        // No login log is sent before the user signs in at a store.
        assertTrue(kit.server.calls(LOGIN_LOG).isEmpty());

        final RecyclerView list = (RecyclerView) stores.getView().findViewById(R.id.rlv);
        // The row must be bound before its sign button can be clicked.
        StoreSession.settle(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btn_sign).performClick();
        StoreSession.settle(() -> kit.top() instanceof SingleShopVisitFragment);
        kit.awaitCalls(LOGIN_LOG, 1);
        kit.awaitCalls(VISIT_LOG, 2);

        assertEquals(1, kit.server.calls(LOGIN_LOG).size());
        JSONObject login = requestParams(LOGIN_LOG, 0);
        assertEquals(VisitKit.USER, login.getString("UserId"));
        assertFalse(login.getString("LoginTime").isEmpty());
        // The second visit log comes from the single-store page, with its own module name.
        assertEquals("经营信息", requestParams(VISIT_LOG, 1).getString("ModuleName"));
        // 日志的回复不改登录信息（页面的 loginInfo 读它）
        StoreSession.settle(() -> logged("AddXunDianBaoLogAction:Login") && logged("AddXunDianBaoLogAction:Visit"));
        assertEquals(SESSION, AppManager.getInstance().getLoginIFResult());
    }

    /**
     * Returns true if any message logged under the netWorkData tag starts with the prefix.
     */
    private static boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("netWorkData")) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** 日志的 biz：{"requestParams":"<JSON 文本>"} */
    private JSONObject requestParams(String code, int i) throws Exception {
        // Parses the biz of the i-th call to that service, in the order the server recorded them.
        return new JSONObject(new JSONObject(kit.server.calls(code).get(i).biz).getString("requestParams"));
    }
}
