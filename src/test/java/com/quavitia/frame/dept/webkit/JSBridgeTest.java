/*
 * Checks the bridge calls the portal page handles by itself: header, bottom bar and brightness,
 * login info, phone and SMS, the key-value cache, device info and vibration, the finance sign, the
 * operation log, and an unknown method. Each test calls through H5Page, keeps the returned id and
 * reads the JSON answer: __result on success, or __result_error with __return_code 400 on failure.
 * setUp gives openPortal a Code 0 reply keyed by OP_LOG so that pushOperation gets a server
 * answer.
 */
package com.quavitia.frame.dept.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.view.View;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Journal;

/**
 * 门户页面经 JSBridge 直接办的事（H1–H3、H11–H13、H15）：标题栏与底栏、登录信息、电话短信、
 * 缓存、设备信息与振动、财务签名、操作记录；以及不存在的方法。
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    /**
     * Server service name that pushOperation is looked up by in the test server's journal.
     */
    private static final String OP_LOG = "JCFW.Service.InsertOfficeLogInfo";

    private H5Page page;
    private Context context;

    @Before
    public void setUp() {
        page = H5Page.openPortal("\"" + OP_LOG + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":\"\"}");
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        page.close();
    }

    @Test
    public void pageChromeSetsHeaderTogglesBottomBarAndBrightens() throws Exception {
        String header = page.call("setHeader", "{\"backBtnVisible\":1,\"rightBtnIconId\":1,\"rightBtnVisible\":1}");

        assertEquals(200, page.answer(header).getInt("__return_code"));
        // Flags set to 1 make the back and right header buttons visible.
        assertEquals(View.VISIBLE, page.activity.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.VISIBLE, page.activity.findViewById(R.id.iv_right).getVisibility());

        page.call("hideBottomBar", "{}");
        assertEquals(View.GONE, page.activity.findViewById(R.id.navBar).getVisibility());
        page.call("appearBottomBar", "{}");
        assertEquals(View.VISIBLE, page.activity.findViewById(R.id.navBar).getVisibility());

        // The answer is read but not used; reading it places the brightness check after the call
        // has answered. A brightness of 1 comes out as the window's screenBrightness 1f.
        page.answer(page.call("changeBrightness", "{\"brightness\":1}"));
        assertEquals(1f, page.activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void loginInfoGivesSessionOfLoggedInUser() throws Exception {
        AppManager.getInstance().saveLoginIFResult("[{\"UserName\":\"林晓雨\",\"PosiName\":\"督导\"}]");
        // CompanyCode is read from SpUtils under the user id followed by Server, here C01; the
        // saved login array comes back as the result field.
        SpUtils.putString(context, H5Page.USER + "Server", "C01");

        JSONObject result = page.answer(page.call("loginInfo", "{}")).getJSONObject("__result");

        assertEquals(H5Page.USER, result.getString("userId"));
        assertEquals("123456", result.getString("passWord"));
        assertEquals("C01", result.getString("CompanyCode"));
        assertEquals("林晓雨", result.getJSONArray("result").getJSONObject(0).getString("UserName"));
        assertEquals("office", result.getString("project"));
        assertEquals("1.0", result.getString("appVersion"));
    }

    @Test
    public void phoneDialsAndSmsComposerOpens() throws Exception {
        String dial = page.call("phoneCall", "{\"phone_num\":\"13800000000\",\"call\":0}");

        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        // call 0 dials with ACTION_DIAL, which needs no permission, and the call answers 200.
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:13800000000", intent.getDataString());
        assertEquals(200, page.answer(dial).getInt("__return_code"));

        String sms = page.call("sms", "{}");
        // getNextStartedActivity takes Intents in order, so this one is the SMS composer, with an
        // empty smsto: address.
        Intent composer = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, composer.getAction());
        assertEquals("smsto:", composer.getDataString());
        assertEquals(200, page.answer(sms).getInt("__return_code"));

        String empty = page.call("sendSMS", "{\"phone_num\":\"13800000000\",\"content\":\"\"}");
        assertEquals("短信内容格式错误", page.answer(empty).getString("__result_error"));
    }

    @Test
    public void directCallAsksPermissionThenCallsOnce() throws Exception {
        // call 1 places the call directly, which needs CALL_PHONE; with that permission not
        // granted, the page asks with request code 11 and starts no call.
        page.call("phoneCall", "{\"phone_num\":\"13800000000\",\"call\":1}");

        assertEquals(11, shadowOf(page.activity).getLastRequestedPermission().requestCode);
        assertEquals(0, calls().size());

        // 用户允许后，系统把结果交给页面
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        page.activity.onRequestPermissionsResult(11, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // idle runs the work queued by the result callback, so the call has started before the
        // count.
        StoreSession.idle();

        // 只拨一次
        List<Intent> calls = calls();
        assertEquals(1, calls.size());
        assertEquals("tel:13800000000", calls.get(0).getDataString());
    }

    @Test
    public void methodThatThrowsAnswersWithItsError() throws Exception {
        // 这台设备没有短信服务：SmsManager 抛异常
        String sms = page.call("sendSMS", "{\"phone_num\":\"13800000000\",\"content\":\"已到店\"}");

        JSONObject answer = page.answer(sms);
        assertEquals(400, answer.getInt("__return_code"));
        // A thrown exception is answered with code 400 and with its message after the prefix
        // 调用异常：.
        assertEquals("调用异常： Sms is not supported", answer.getString("__result_error"));
    }

    @Test
    public void cacheSavesGetsAndClearsOneKey() throws Exception {
        String save = page.call("saveValue", "{\"key\":\"shop\",\"value\":\"S0101\",\"expiry_date\":\"2099-12-31 00:00:00\"}");
        assertEquals("存储完成。", page.answer(save).getString("__result"));
        page.answer(page.call("saveValue", "{\"key\":\"area\",\"value\":\"华南\",\"expiry_date\":\"2099-12-31 00:00:00\"}"));

        String get = page.call("getCache", "{\"key\":\"shop\"}");
        assertEquals("S0101", page.answer(get).getJSONObject("__result").getString("cacheValue"));

        String clear = page.call("clearCache", "{\"key\":\"shop\"}");
        assertEquals(200, page.answer(clear).getInt("__return_code"));

        String gone = page.call("getCache", "{\"key\":\"shop\"}");
        // A cleared key gets the same error text as an expired one.
        assertEquals("该值已过有效日期，或者Key值有误。", page.answer(gone).getString("__result_error"));
        // 只清了这一个键
        String kept = page.call("getCache", "{\"key\":\"area\"}");
        assertEquals("华南", page.answer(kept).getJSONObject("__result").getString("cacheValue"));
    }

    @Test
    public void expiredCacheValueIsRefused() throws Exception {
        // The expiry lies in the past, so getCache refuses the saved value.
        page.answer(page.call("saveValue", "{\"key\":\"shop\",\"value\":\"S0101\",\"expiry_date\":\"2000-01-01 00:00:00\"}"));

        String get = page.call("getCache", "{\"key\":\"shop\"}");

        assertEquals("该值已过有效日期，或者Key值有误。", page.answer(get).getString("__result_error"));
    }

    @Test
    public void deviceInfoAndVibration() throws Exception {
        JSONObject info = page.answer(page.call("deviceInfo", "{}")).getJSONObject("__result");
        assertEquals("Android", info.getString("platform"));
        assertEquals(android.os.Build.MODEL, info.getString("model"));

        String buzz = page.call("vibrator", "{\"duration\":300}");
        assertEquals(200, page.answer(buzz).getInt("__return_code"));
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow Vibrator records the duration in milliseconds: 300 passed in, 300 recorded.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        String zero = page.call("vibrator", "{\"duration\":0}");
        // A zero duration is refused with an error whose text also names negative durations.
        assertEquals("时长设置错误，时长不应该为0或小于0", page.answer(zero).getString("__result_error"));
    }

    @Test
    public void financeSignIsSignedEncodedQueryOfUser() throws Exception {
        String sign = page.answer(page.call("financeCheckSign", "{}")).getString("__result");

        // The sign is URL-encoded (%3D is =, %26 is &), so it reads sign=<32 hex
        // digits>&appid=...&userid=<user>.
        assertTrue(sign, sign.matches("sign%3D[0-9a-fA-F]{32}%26appid%3D.*"));
        assertTrue(sign, sign.endsWith("%26userid%3D" + H5Page.USER));
    }

    @Test
    public void pushOperationLogsModelName() throws Exception {
        page.call("pushOperation", "{\"modelName\":\"门店报表\"}");

        // settle is given the same condition that the next assertion checks; if the log never
        // arrives, the failure message prints the whole journal.
        StoreSession.settle(() -> !page.server.calls(OP_LOG).isEmpty());
        List<Journal.Entry> calls = page.server.calls(OP_LOG);
        assertFalse("no " + OP_LOG + " in " + page.server.journal(), calls.isEmpty());
        // The entry's biz is JSON whose jsonData field is itself a JSON string, so it is parsed
        // twice; OpName carries modelName and OpUser carries the user id.
        JSONObject jsonData = new JSONObject(new JSONObject(calls.get(0).biz).getString("jsonData"));
        assertEquals("门店报表", jsonData.getString("OpName"));
        assertEquals(H5Page.USER, jsonData.getString("OpUser"));
    }

    @Test
    public void unknownMethodIsRefused() throws Exception {
        String id = page.call("noSuchMethod", "{}");

        JSONObject answer = page.answer(id);
        assertEquals(400, answer.getInt("__return_code"));
        // An unknown method is still answered, with code 400 and the not-found text.
        assertEquals("找不到该方法", answer.getString("__result_error"));
    }

    // ---- 以下为测试辅助 ----

    /** 启动过的拨号（ACTION_CALL）；权限申请也记在启动的 Intent 里，略过 */
    private List<Intent> calls() {
        List<Intent> calls = new ArrayList<>();
        Intent intent;
        // The loop empties the shadow's started-Intent queue, so a later call of calls() sees only
        // Intents started since this one; the directCallAsksPermissionThenCallsOnce count of 1
        // relies on this.
        while ((intent = shadowOf(page.activity).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(intent.getAction())) {
                calls.add(intent);
            }
        }
        return calls;
    }
}
