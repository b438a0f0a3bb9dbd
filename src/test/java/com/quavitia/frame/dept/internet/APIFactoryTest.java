/*
 * Robolectric test of APIFactory.getHttpBean, run through a ProgressSubscriber against
 * BusinessServer the same way a page calls it. Each test resets the singleton token in AppManager
 * first. It then checks four things: the token is fetched once and reused until it expires,
 * sourceCode and sourceType are chosen from the biz and stored values, Result is parsed into the
 * bean (with quoted Results unwrapped for listed interfaces), and a parse failure or a non-zero
 * Code reaches onError.
 */
package com.quavitia.frame.dept.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.UserBean;
import com.quavitia.frame.dept.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.BusinessServer;
import server.Journal;

/**
 * APIFactory.getHttpBean 经 Retrofit/RxJava 到服务器替身：token 的取用与过期、sourceCode/sourceType
 * 的路由、Result 解析成 bean、mInterfaceCode 中接口的去引号、解析失败时的 40002。
 */
@RunWith(RobolectricTestRunner.class)
public class APIFactoryTest {

    /**
     * A plain service whose Result holds user fields that parse into UserBean.
     */
    private static final String LOGIN_INFO = "JCFW.Service.GetLoginInfo";
    /** 在 APIFactory.mInterfaceCode 中：Result 是带引号和转义符的字符串 */
    private static final String PRODUCT_CLASS = "HDStoreApp.Service.GetProductClass";
    /**
     * Answered with Code 30012 to test the error path.
     */
    private static final String EMPTY_LIST = "StoreBusiness.Service.ShopVisit_GetDurationTime";

    private BusinessServer server;
    private Context context;

    @Before
    public void setUp() {
        // The fields parsed into UserBean on the success path.
        String user = "{\"UserName\":\"张三\",\"PosiName\":\"督导\",\"DeptName\":\"华南区\"}";
        JsonObject data = new JsonObject();
        data.add(LOGIN_INFO, envelope("0", "", user));
        // Result 文本为 "{\"UserName\":\"李四\"}"（外层引号 + 转义符）
        data.add(PRODUCT_CLASS, envelope("0", "", new Gson().toJson("{\"UserName\":\"李四\"}")));
        // A non-zero Code with an empty Result, to check that the server's code and Msg reach
        // onError unchanged.
        data.add(EMPTY_LIST, envelope("30012", "没有数据", ""));
        // The Result here is HTML, so parsing it into UserBean fails.
        data.add("JCFW.Service.Broken", envelope("0", "", "<html>oops</html>"));
        server = BusinessServer.start(data.toString());
        // The test points api.root at this server; tearDown clears it.
        System.setProperty("api.root", server.root());
        context = RuntimeEnvironment.getApplication();
        // AppManager 是进程内单例，清掉前一个测试（另一个替身）的 token
        AppManager.getInstance().mToken = "";
        // Expiry is reset along with the token, so the first call in every test has to fetch a
        // token.
        AppManager.getInstance().mTokenExpiresTime = 0;
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void getHttpBeanFetchesTokenOnceAndReturnsResultAsBean() throws Exception {
        // The stored store code together with a StoreCode-only biz gives sourceType "1" below.
        SpUtils.putString(context, "StoreCode", "S0101");
        SpUtils.putString(context, "login_emp", "E1001");

        Outcome<UserBean> first = call(LOGIN_INFO, "{\"StoreCode\":\"S0101\"}", UserBean.class);
        Outcome<UserBean> second = call(LOGIN_INFO, "{\"StoreCode\":\"S0101\"}", UserBean.class);

        assertEquals("张三", first.bean.getUserName());
        assertEquals("督导", first.bean.getPosiName());
        assertEquals("张三", second.bean.getUserName());
        // Two calls fetch the token once, so the second call reused the cached token.
        assertEquals(1, tokenCalls());
        List<Journal.Entry> calls = server.calls(LOGIN_INFO);
        assertEquals(2, calls.size());
        assertEquals(calls.get(0).token, calls.get(1).token);
        // biz 只含门店号：按门店发送
        assertEquals("S0101", calls.get(0).params.get("sourceCode"));
        // Store routing uses type "1". The test below shows employee routing uses "2" and company
        // routing uses "3".
        assertEquals("1", calls.get(0).params.get("sourceType"));
    }

    @Test
    public void expiredTokenIsFetchedAgain() throws Exception {
        // 有效期 300 秒，减去提前的 5 分钟后立即过期
        server.setTokenLifetime(300);

        call(LOGIN_INFO, "{}", UserBean.class);
        call(LOGIN_INFO, "{}", UserBean.class);

        // With the expiry already passed, the second call fetches again, and the two requests
        // carry different tokens.
        assertEquals(2, tokenCalls());
        List<Journal.Entry> calls = server.calls(LOGIN_INFO);
        assertFalse(calls.get(0).token.equals(calls.get(1).token));
    }

    @Test
    public void companyCodeWinsThenEmployeeWhenBizHoldsBothElseNoSource() throws Exception {
        SpUtils.putString(context, "StoreCode", "S0101");
        SpUtils.putString(context, "login_emp", "E1001");

        // The biz holds both StoreCode and UserId and no company is stored yet, so the employee
        // E1001 is sent with type "2".
        call(LOGIN_INFO, "{\"StoreCode\":\"S0101\",\"UserId\":\"E1001\"}", UserBean.class);
        // The biz holds neither key, so no source parameters are sent at all.
        call(LOGIN_INFO, "{\"Other\":\"x\"}", UserBean.class);
        // Stores the company code under a key made from the employee code, so the next call is
        // routed to company C01.
        SpUtils.putString(context, "E1001Server", "C01");
        // The biz holds only StoreCode, yet the stored company wins and gives type "3".
        call(LOGIN_INFO, "{\"StoreCode\":\"S0101\"}", UserBean.class);

        List<Journal.Entry> calls = server.calls(LOGIN_INFO);
        assertEquals("E1001", calls.get(0).params.get("sourceCode"));
        assertEquals("2", calls.get(0).params.get("sourceType"));
        assertFalse(calls.get(1).params.containsKey("sourceCode"));
        assertFalse(calls.get(1).params.containsKey("sourceType"));
        assertEquals("C01", calls.get(2).params.get("sourceCode"));
        assertEquals("3", calls.get(2).params.get("sourceType"));
    }

    @Test
    public void quotedResultOfListedInterfaceIsUnwrapped() throws Exception {
        Outcome<UserBean> outcome = call(PRODUCT_CLASS, "{}", UserBean.class);

        // A null errorCode shows that onNext, not onError, was reached.
        assertNull(outcome.errorCode);
        assertEquals("李四", outcome.bean.getUserName());
    }

    @Test
    public void resultThatDoesNotParseEndsInApiException40002() throws Exception {
        Outcome<UserBean> outcome = call("JCFW.Service.Broken", "{}", UserBean.class);

        assertNull(outcome.bean);
        // 40002 and "数据异常" are produced by the client when parsing fails; they are not part of the
        // server's reply.
        assertEquals("40002", outcome.errorCode);
        assertEquals("数据异常", outcome.errorMsg);
    }

    @Test
    public void nonZeroCodeReachesListenerWithServerCodeAndMsg() throws Exception {
        Outcome<UserBean> outcome = call(EMPTY_LIST, "{}", UserBean.class);

        assertNull(outcome.bean);
        // The server's own Code and Msg are passed through unchanged.
        assertEquals("30012", outcome.errorCode);
        assertEquals("没有数据", outcome.errorMsg);
    }

    // ---- 以下为测试辅助 ----

    private static JsonObject envelope(String code, String msg, String result) {
        // Result is added as a string property. Even the user JSON therefore travels as a quoted
        // string value, and PRODUCT_CLASS's already-quoted text becomes a string inside a string.
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        o.addProperty("Result", result);
        return o;
    }

    /**
     * Counts every journal entry whose path ends with ClientToken across the whole run, including
     * token requests made by other calls.
     */
    private int tokenCalls() {
        int n = 0;
        for (Journal.Entry e : server.journal()) {
            if (e.path.endsWith("ClientToken")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Written by the listener on the main thread and read after settle; done marks either outcome.
     */
    private static class Outcome<T> {
        T bean;
        String errorCode;
        String errorMsg;
        boolean done;
    }

    /** 像页面那样用 ProgressSubscriber 调用，等到主线程收到结果 */
    private <T> Outcome<T> call(String code, String biz, Class<T> beanClass) throws InterruptedException {
        final Outcome<T> outcome = new Outcome<>();
        // The false flag is passed exactly as pages pass it.
        APIFactory.getInstance().getHttpBean(new ProgressSubscriber<T>(new SubscriberOnNextListener<T>() {
            @Override
            public void onNext(T t) {
                outcome.bean = t;
                outcome.done = true;
            }

            @Override
            public void onError(String errorCode, String msg) {
                outcome.errorCode = errorCode;
                outcome.errorMsg = msg;
                outcome.done = true;
            }
        }, context, false), code, biz, beanClass);
        // settle waits until either callback has run.
        StoreSession.settle(() -> outcome.done);
        // On failure, the message includes the journal so the requests actually made are visible.
        assertTrue("no answer for " + code + "; journal " + server.journal(), outcome.done);
        return outcome;
    }
}
