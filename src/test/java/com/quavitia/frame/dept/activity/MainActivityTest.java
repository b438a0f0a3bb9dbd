/*
 * Exercises the launch activity against a stub server. Its login service accepts one user with one
 * hashed password and refuses everything else. Its navigation service returns two entries listed
 * out of Sort order. setUp points the api.root property at the stub and clears the AppManager
 * singleton's login and token, since that state outlives a test. tearDown clears the property and
 * stops the server. Each test launches through the manifest's launch intent and logs in through
 * the real form where it needs one. It then checks stored session data, nav bar loading and
 * selection, header broadcasts, logout, and how native fragments cover the web portal and give it
 * back on back.
 */
package com.quavitia.frame.dept.activity;

import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitia.frame.dept.Constants;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.fragment.ShopDuiTouFragment;
import com.quavitia.frame.dept.fragment.ShopVisitFragment;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.myj.UserAction;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BusinessServer;
import server.Journal;

/**
 * 启动页：登录、门户与导航栏、导航点击、H5 标题栏广播、原生页面盖住门户再返回。
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** SHA-1("123456") */
    private static final String PASSWORD_SHA1 = "7c823c1ddd340d38026b9262b73043c4591dd1b0";

    private BusinessServer server;
    private Context context;

    @Before
    public void setUp() {
        // The login answers are a list of when/answer pairs. Only the first has a when, matching
        // user 1001 with PASSWORD_SHA1, and the entry without one covers other logins, as
        // refusedPasswordShowsMessage relies on. Nav entries are listed Sort 2 before Sort 1, and
        // their NavUrl values use a {{root}} placeholder.
        server = BusinessServer.start("{"
                + "\"" + UserAction.LOGIN_SERVICE + "\": ["
                + " {\"when\": {\"parms.UserId\": \"1001\", \"parms.Password\": \"" + PASSWORD_SHA1 + "\"},"
                + "  \"answer\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"code\":\"1\",\"msg\":\"登录成功\","
                + "   \"result\":[{\"UserName\":\"林晓雨\",\"PosiName\":\"督导\",\"UserTypeName\":\"员工\"}]}}},"
                + " {\"answer\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"code\":\"0\",\"msg\":\"用户名或密码错误\",\"result\":[]}}}],"
                + "\"" + NavAction.NAV_INFO + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":["
                + " {\"Id\":2,\"NavName\":\"消息\",\"NavUrl\":\"{{root}}/h5/message\",\"Sort\":2},"
                + " {\"Id\":1,\"NavName\":\"首页\",\"NavUrl\":\"{{root}}/h5/home\",\"Sort\":1}]}"
                + "}");
        // The stub's root is published before any launch; tearDown clears it again so the next
        // test starts without a stopped server's address.
        System.setProperty("api.root", server.root());
        context = RuntimeEnvironment.getApplication();
        // AppManager 是进程内单例：清掉前一个测试的登录和 token
        AppManager manager = AppManager.getInstance();
        manager.clearPreferences();
        manager.mToken = "";
        manager.mTokenExpiresTime = 0;
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void startsOnLoginScreen() {
        MainActivity activity = launch();

        // The static getInstance must hand back the activity just launched, and without a login no
        // nav request may be sent.
        assertSame(activity, MainActivity.getInstance());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_view).getVisibility());
        assertTrue(server.calls(NavAction.NAV_INFO).isEmpty());
    }

    @Test
    public void emptyFieldShowsMessage() {
        MainActivity activity = launch();

        // An empty password must be caught before any request: the toast shows and the login
        // service has no recorded call.
        login(activity, "1001", "");

        assertEquals("请输入工号和密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls(UserAction.LOGIN_SERVICE).isEmpty());
    }

    @Test
    public void refusedPasswordShowsMessage() {
        MainActivity activity = launch();

        // 654321 does not match the first stub entry, so the fallback answer's message is expected
        // as the toast.
        login(activity, "1001", "654321");
        settle(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppManager.getInstance().isLogin());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_view).getVisibility());
    }

    @Test
    public void goodLoginStoresSessionAndShowsPortal() throws Exception {
        // The log is cleared first so the push-alias check below sees only this test's messages.
        ShadowLog.clear();
        MainActivity activity = launch();

        loginAndShowPortal(activity);

        AppManager manager = AppManager.getInstance();
        assertTrue(manager.isLogin());
        assertEquals("1001", manager.getEmpNo());
        // The manager holds the password as typed, while the request's parms.Password had to equal
        // PASSWORD_SHA1 for this login to succeed.
        assertEquals("123456", manager.getPsW());
        assertEquals("督导", manager.getPosiName());
        // Employee number, user name and user type must also be written to preferences, read back
        // through SpUtils.
        assertEquals("1001", SpUtils.getString(context, "login_emp", ""));
        assertEquals("林晓雨", SpUtils.getString(context, "UserName", ""));
        assertEquals("员工", SpUtils.getString(context, "usertype", ""));
        // 推送别名 MYJ_DEPT_USER_1001 经 JPush 设好
        assertTrue(ShadowLog.getLogsForTag("JPush").stream()
                .anyMatch(log -> log.msg.equals("Set tag and alias success")));
        // 导航栏按 posiName/userId 取来，保存，按 Sort 排好，门户加载第一页
        JSONObject biz = new JSONObject(server.calls(NavAction.NAV_INFO).get(0).biz);
        assertEquals("督导", biz.getString("posiName"));
        assertEquals("1001", biz.getString("userId"));
        assertTrue(manager.getNavInfo().contains("首页"));
        assertEquals(View.GONE, activity.findViewById(R.id.login_view).getVisibility());
        // page1 shows the Sort 1 entry even though the stub lists it second, which proves the bar
        // was sorted.
        assertEquals("首页", ((TextView) activity.findViewById(R.id.page1Text)).getText().toString());
        assertEquals("消息", ((TextView) activity.findViewById(R.id.page2Text)).getText().toString());
        // The loaded URL is the server root in place of the {{root}} placeholder.
        assertEquals(server.root() + "/h5/home", shadowOf(activity.mWebView).getLastLoadedUrl());
    }

    @Test
    public void logoutShowsLoginAgainAndNextStartToo() {
        MainActivity activity = launch();
        loginAndShowPortal(activity);
        // A native fragment is pushed first, so the logout below is also checked to empty the back
        // stack.
        activity.replaceFragment(new NativeFragment());
        shadowOf(Looper.getMainLooper()).idle();

        // The title check confirms index 1 of the toolbar menu is the logout entry before it is
        // triggered.
        MenuItem logout = activity.toolbar.getMenu().getItem(1);
        assertEquals("退出登录", logout.getTitle().toString());
        activity.toolbar.getMenu().performIdentifierAction(logout.getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppManager.getInstance().isLogin());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.portal).getVisibility());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // After logout the user field keeps the employee number while the password field is
        // emptied.
        assertEquals("1001", ((EditText) activity.findViewById(R.id.et_user)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_password)).getText().toString());
        // A fresh launch must also start on the login view, so logout has to clear the persisted
        // login, not just the visible form.
        assertEquals(View.VISIBLE, launch().findViewById(R.id.login_view).getVisibility());
    }

    @Test
    public void navItemLoadsItsPageAndIsSelected() {
        MainActivity activity = launch();
        loginAndShowPortal(activity);

        // page2 holds the second entry after sorting, so its click must load the message URL and
        // move the highlight colour from page1 to page2.
        activity.findViewById(R.id.page2).performClick();

        assertEquals(server.root() + "/h5/message", shadowOf(activity.mWebView).getLastLoadedUrl());
        int selected = activity.getResources().getColor(R.color.colorPrimary, null);
        int normal = activity.getResources().getColor(R.color.black, null);
        assertEquals(selected, ((TextView) activity.findViewById(R.id.page2Text)).getCurrentTextColor());
        assertEquals(normal, ((TextView) activity.findViewById(R.id.page1Text)).getCurrentTextColor());
    }

    @Test
    public void navEntriesNamedVisitOrDuiTouOpenTheirStoreLists() {
        // server.put replaces the nav answer before launch. The second and third entries carry the
        // names that the test expects to open native store-list fragments.
        server.put(NavAction.NAV_INFO, "{\"Code\":\"0\",\"Msg\":\"\",\"Result\":["
                + "{\"Id\":1,\"NavName\":\"首页\",\"NavUrl\":\"{{root}}/h5/home\",\"Sort\":1},"
                + "{\"Id\":2,\"NavName\":\"巡店\",\"NavUrl\":\"{{root}}/h5/visit\",\"Sort\":2},"
                + "{\"Id\":3,\"NavName\":\"堆头陈列\",\"NavUrl\":\"{{root}}/h5/duitou\",\"Sort\":3}]}");
        MainActivity activity = launch();
        loginAndShowPortal(activity);

        activity.findViewById(R.id.page2).performClick();
        // Fragment transactions are committed on the main looper, so it is idled before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ShopVisitFragment);

        activity.findViewById(R.id.page3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ShopDuiTouFragment);
        // Showing a native fragment must also make frameLayout visible.
        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
    }

    @Test
    public void headerBroadcastSetsBackAndRightButtons() {
        MainActivity activity = launch();
        ImageView back = (ImageView) activity.findViewById(R.id.iv_back);
        ImageView right = (ImageView) activity.findViewById(R.id.iv_right);

        // JSBridge.setHeader 发出的广播
        Intent intent = new Intent("com.quavitia.push.SET_HEADER_ACTION");
        // Flags of 1 make both buttons visible, and a rightBtnIconId of 2 selects index 2 of
        // Constants.header_right_btn_icon_ids.
        intent.putExtra("backBtnVisible", 1);
        intent.putExtra("rightBtnIconId", 2);
        intent.putExtra("rightBtnVisible", 1);
        // Local broadcasts are delivered through the main looper, hence the idle before asserting.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(Constants.header_right_btn_icon_ids[2], shadowOf(right.getDrawable()).getCreatedFromResId());

        // A broadcast with no extras must hide both buttons, so absent flags count as hidden.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.quavitia.push.SET_HEADER_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.GONE, right.getVisibility());
    }

    @Test
    public void fragmentCoversPortalAndBackReturnsToIt() {
        MainActivity activity = launch();
        NativeFragment fragment = new NativeFragment();

        // replaceFragment must show frameLayout, hide the web view and attach the fragment's view
        // directly inside frameLayout.
        activity.replaceFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
        assertEquals(View.GONE, activity.mWebView.getVisibility());
        assertSame(activity.frameLayout, fragment.getView().getParent());

        // Back must pop the fragment and bring back both the web view and the toolbar.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.frameLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mWebView.getVisibility());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
    }

    @Test
    public void backGoesToIOnBackPressedFragmentFirst() {
        MainActivity activity = launch();
        // ClaimingFragment consumes back, so the back stack must keep its single entry and
        // frameLayout stay visible.
        activity.replaceFragment(new ClaimingFragment());
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
    }

    // ---- 以下为测试辅助 ----

    public static class NativeFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A plain TextView is enough to give the fragment a view whose parent can be checked.
            TextView view = new TextView(inflater.getContext());
            view.setText("原生页面");
            return view;
        }
    }

    /** 自己处理返回键的页面 */
    public static class ClaimingFragment extends NativeFragment implements IOnBackPressed {
        @Override
        public boolean onBackPressed() {
            // Returning true claims the back press, which backGoesToIOnBackPressedFragmentFirst
            // expects to stop the activity from popping the fragment.
            return true;
        }
    }

    /** 按清单的启动 Intent 启动 */
    private MainActivity launch() {
        // The package's launch intent starts the activity the way a launcher would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void login(MainActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.et_user)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    private void loginAndShowPortal(final MainActivity activity) {
        login(activity, "1001", "123456");
        // A loaded URL in the web view is taken as the sign that login and the nav fetch finished.
        settle(() -> shadowOf(activity.mWebView).getLastLoadedUrl() != null);
        List<Journal.Entry> journal = server.journal();
        // If the portal never loaded, the server journal goes into the failure message to show
        // which calls were made.
        assertTrue("portal not shown; journal " + journal, shadowOf(activity.mWebView).getLastLoadedUrl() != null);
    }

}
