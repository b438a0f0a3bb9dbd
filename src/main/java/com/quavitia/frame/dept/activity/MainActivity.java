/*
 * Switches between a login form and a portal made of a WebView and a four-page navigation bar.
 * login() sends the credentials through UserAction, stores the reply in AppManager and SpUtils,
 * and calls showPortal, which onCreate also calls when a login is already saved. showPortal loads
 * navigation info, checks for updates, starts LongRunService and loads message titles.
 * replaceFragment lays native screens over the WebView, and a back-stack listener restores the
 * portal once the stack empties. Local broadcasts set the header buttons and announce updates,
 * while EventBus events reopen ZDY_DuiTouChenLieFragment or start Bluetooth printing.
 */
package com.quavitia.frame.dept.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitia.frame.dept.Constants;
import com.quavitia.frame.dept.JSHandler;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.bean.MessageByTaskBean;
import com.quavitia.frame.dept.bluetooth.BlueConnectBean;
import com.quavitia.frame.dept.bluetooth.BluetoothPrinter;
import com.quavitia.frame.dept.fragment.ShopDuiTouFragment;
import com.quavitia.frame.dept.fragment.ShopVisitFragment;
import com.quavitia.frame.dept.fragment.ZDY_DuiTouChenLieFragment;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.myj.UserAction;
import com.quavitia.frame.dept.service.LongRunService;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.utils.UpdateManagerUtils;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.WebViewManage;
import com.quavitia.frame.dept.widget.CustomNavBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面：未登录时显示登录，登录后显示 H5 门户和底部导航栏；原生页面以 Fragment 盖在门户上
 */
public class MainActivity extends BaseActivity implements CustomNavBar.OnPageClick {

    /**
     * Actions for local broadcasts: onCreate registers mHeaderReceiver for the first and
     * mUpdateReceiver for the second, so senders must use LocalBroadcastManager with these exact
     * strings.
     */
    public static final String SET_HEADER_ACTION = "com.quavitia.push.SET_HEADER_ACTION";
    public static final String UPDATE_ACTION = "com.quavitia.push.UPDATE_ACTION";

    /**
     * Set in onCreate to the most recently created instance and returned by getInstance.
     */
    private static MainActivity instance;

    public Toolbar toolbar;
    public WebView mWebView;
    public FrameLayout frameLayout;
    /**
     * Starts empty and is replaced by the joined message titles once loadMessageByTask gets a
     * usable reply; it stays unchanged if that request fails.
     */
    public String mMessageByTask = "";

    private CustomNavBar mNavBar;
    private View mPortal;
    private View mLoginView;
    private EditText mEtUser;
    private EditText mEtPassword;
    private ImageView mIvBack;
    private ImageView mIvRight;
    private InjectedChromeClient mChromeClient;
    /** H5 要回到的堆头陈列（isLook），本页回到前台时打开 */
    private Boolean mDuiTouIsLook;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * H5 setHeader：返回按钮、右按钮（图标是 Constants.header_right_btn_icon_ids 的下标）
     */
    private final BroadcastReceiver mHeaderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each visibility extra defaults to 0, so a broadcast that omits it hides the button;
            // any non-zero value shows it.
            mIvBack.setVisibility(intent.getIntExtra("backBtnVisible", 0) != 0 ? View.VISIBLE : View.GONE);
            int icon = intent.getIntExtra("rightBtnIconId", 0);
            // An index outside the array leaves the previous icon in place, though the visibility
            // below is still applied.
            if (icon >= 0 && icon < Constants.header_right_btn_icon_ids.length) {
                mIvRight.setImageResource(Constants.header_right_btn_icon_ids[icon]);
            }
            mIvRight.setVisibility(intent.getIntExtra("rightBtnVisible", 0) != 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * 版本信息更新后：有新版本时提示
     */
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                // Compares the version number held by AppManager with the installed versionCode;
                // for example, 12 against an installed 11 shows the toast, while equal numbers
                // show nothing.
                if (AppManager.getInstance().newUpdateVersion > versionCode) {
                    ToastUtil.Show(MainActivity.this, "发现新版本");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.webView);
        frameLayout = findViewById(R.id.frameLayout);
        mNavBar = findViewById(R.id.navBar);
        mPortal = findViewById(R.id.portal);
        mLoginView = findViewById(R.id.login_view);
        mEtUser = findViewById(R.id.et_user);
        mEtPassword = findViewById(R.id.et_password);
        mIvBack = findViewById(R.id.iv_back);
        mIvRight = findViewById(R.id.iv_right);

        WebViewManage.getInstance().initSettings(mWebView);
        // 页面内的链接留在门户里打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Passes true on start and false on finish to the chrome client; the field it uses
                // is assigned further down in onCreate.
                mChromeClient.setPageStart(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mChromeClient.setPageStart(false);
                super.onPageFinished(view, url);
            }
        });
        // H5 桥：页面的 prompt() 经 InjectedChromeClient 到 JSBridge，由本页的 JSHandler 打开原生页面
        mJSHandler = new JSHandler(this);
        JSBridge.getInstance().setHandler(mJSHandler);
        mChromeClient = new InjectedChromeClient(this, JSBridge.getInstance());
        mWebView.setWebChromeClient(mChromeClient);
        // H5 回到堆头陈列、蓝牙打印
        EventBus.getDefault().register(this);
        mNavBar.setOnPageClick(this);
        // The nav bar gets both the click callback and the WebView; page1 to page4 below are its
        // callbacks.
        mNavBar.setWebView(mWebView);
        // 标题栏菜单：版本信息（更新记录、检查更新）
        toolbar.getMenu().add("版本信息").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivity(new Intent(MainActivity.this, VersionInfoActivity.class));
                return true;
            }
        });
        // Logging out keeps the user on this activity; logout() decides what is cleared.
        toolbar.getMenu().add(Menu.NONE, 1, Menu.NONE, "退出登录").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                logout();
                return true;
            }
        });

        // 返回栈空了，门户重新显示
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Undoes the visibility changes made by replaceFragment, but only once the last
                // entry is popped, so going back from the second of two stacked screens still
                // shows the first.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    frameLayout.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button follows the same order as the system back key.
                onBackPressed();
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(mHeaderReceiver, new IntentFilter(SET_HEADER_ACTION));
        localBroadcastManager.registerReceiver(mUpdateReceiver, new IntentFilter(UPDATE_ACTION));

        // A login saved in an earlier session goes straight to the portal; otherwise the login
        // form is shown.
        if (AppManager.getInstance().isLogin()) {
            showPortal();
        } else {
            mLoginView.setVisibility(View.VISIBLE);
        }
    }

    private void login() {
        final String user = mEtUser.getText().toString().trim();
        final String password = mEtPassword.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (user.isEmpty() || password.isEmpty()) {
            ToastUtil.Show(this, "请输入工号和密码");
            return;
        }
        UserAction.getInstance().loginAction(this, user, password, new VolleyHttpCallback(this) {
            @Override
            public void onResponse(String response) {
                JSONObject info;
                // A reply that is not a JSON object is routed to onFailure with its own message,
                // and nothing is saved.
                try {
                    info = new JSONObject(response);
                } catch (JSONException e) {
                    onFailure("登录信息有误");
                    return;
                }
                AppManager manager = AppManager.getInstance();
                // The raw reply, password, employee number and position name go to AppManager;
                // showPortal later reads the position name and employee number back from it for
                // the navigation request.
                manager.saveLogin(true, response);
                manager.savePW(password);
                manager.saveEmpNo(user);
                manager.setPosiName(info.optString("PosiName"));
                // The fields are set as well as persisted, because loadMessageByTask, called from
                // showPortal below, builds its request from mUserID.
                mUserID = user;
                mUserName = info.optString("UserName");
                SpUtils.putString(MainActivity.this, "login_emp", mUserID);
                SpUtils.putString(MainActivity.this, "UserName", mUserName);
                SpUtils.putString(MainActivity.this, "usertype", info.optString("UserTypeName"));
                // Push is initialised only after the login data is saved, and the portal is shown
                // last.
                manager.initJPush();
                showPortal();
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.Show(MainActivity.this, error);
            }
        });
    }

    /**
     * 门户：取导航栏（取不到时用上次保存的），导航栏加载首页
     */
    private void showPortal() {
        mLoginView.setVisibility(View.GONE);
        mPortal.setVisibility(View.VISIBLE);
        final AppManager manager = AppManager.getInstance();
        // On success the reply is saved before the nav bar is updated, so a later failure can fall
        // back to it; on failure the last saved reply is used.
        NavAction.getInstance().getNavInfo(this, new VolleyHttpCallback(this) {
            @Override
            public void onResponse(String response) {
                manager.saveNavInfo(response);
                mNavBar.update(response);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.Show(MainActivity.this, error);
                mNavBar.update(manager.getNavInfo());
            }
        }, manager.getPosiName(), manager.getEmpNo());
        // 登录后自动检查更新（强制升级时 UpdateManagerUtils 会结束本页面）
        UpdateManagerUtils.getInstance().checkUpdate(this, true, null);
        // 司机位置上报：首次启动服务，之后由服务自己设的闹钟（AlarmReceiver）接着启动
        startService(new Intent(this, LongRunService.class));
        // Runs on both paths into the portal: after a fresh login and when onCreate finds a saved
        // login.
        loadMessageByTask();
    }

    /**
     * 门店列表标题栏的滚动消息：任务消息（MessagesManageActivity 列的同一接口）第一页的标题
     */
    private void loadMessageByTask() {
        // Asks for page 1 with 20 items, sorted by ReleaseTime in descending order, for the
        // current user.
        String biz = "{\"jsonRequest\":\"{\\\"UserID\\\":\\\"" + mUserID
                + "\\\",\\\"Name\\\":\\\"\\\",\\\"ReleaseTime\\\":\\\"\\\",\\\"IsRead\\\":\\\"\\\""
                + ",\\\"sortname\\\":\\\"ReleaseTime\\\",\\\"sortorder\\\":\\\"Desc\\\",\\\"page\\\":\\\"1\\\",\\\"pagesize\\\":\\\"20\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<MessageByTaskBean>() {
            @Override
            public void onNext(MessageByTaskBean bean) {
                // A null or error reply is ignored, as is onError below, so the scrolling text
                // keeps its previous value.
                if (bean == null || bean.isIsError()) {
                    return;
                }
                StringBuilder messages = new StringBuilder();
                for (MessageByTaskBean.DataBean.ResultBean.MainBean message : bean.getData().getResult().getMain()) {
                    // Titles are joined with four spaces and the trailing gap is trimmed: "A" and
                    // "B" give "A    B".
                    messages.append(message.getName()).append("    ");
                }
                mMessageByTask = messages.toString().trim();
            }

            @Override
            public void onError(String code, String msg) {
            }
        }, this, false), "StoreBusiness.Service.MessageByTask", biz, MessageByTaskBean.class);
    }

    /**
     * 退出登录：只清登录标记（工号留在登录框里），盖在门户上的原生页面都退掉，显示登录页
     */
    private void logout() {
        // Only the status kept by AppManager is cleared; the user field keeps its text while the
        // password field is emptied.
        AppManager.getInstance().clearStatus();
        // Popping the native screens lets the back-stack listener restore the WebView and toolbar
        // for the next login.
        backToPortal();
        mEtPassword.setText("");
        mPortal.setVisibility(View.GONE);
        mLoginView.setVisibility(View.VISIBLE);
    }

    public void replaceFragment(Fragment fragment) {
        // Hides the portal's WebView and toolbar; the back-stack listener in onCreate shows them
        // again once every entry added here has been popped.
        toolbar.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
        // Each call replaces the current fragment and adds one back-stack entry, so the back key
        // returns to the previous native screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 返回：先给页面上的 IOnBackPressed，再退返回栈，再退网页历史
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.frameLayout);
        // A fragment implementing IOnBackPressed that returns true consumes the key, and nothing
        // else happens.
        if (fragment instanceof IOnBackPressed && ((IOnBackPressed) fragment).onBackPressed()) {
            return;
        }
        // Otherwise one native screen is popped; with none left, the WebView goes back in its
        // history, and the default behaviour runs only when that history is empty too.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 导航栏已加载所点的页面；盖在门户上的原生页面都退掉
     */
    private void backToPortal() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack is asynchronous, so the count is read once and one pop is queued per entry;
        // with three entries, three pops are queued and the stack empties after they run.
        for (int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * 导航栏的原生入口：名为“巡店”的页签打开门店列表，“堆头陈列”打开堆头的门店列表；其余回到门户
     */
    private void openPage(View page, int textId) {
        // The choice rests on the label text of the tapped page rather than its position, so the
        // navigation info decides which slot opens which screen.
        String name = ((TextView) page.findViewById(textId)).getText().toString();
        if ("巡店".equals(name)) {
            replaceFragment(ShopVisitFragment.newInstance());
        } else if ("堆头陈列".equals(name)) {
            replaceFragment(ShopDuiTouFragment.newInstance());
        } else {
            // Any other label pops the native screens, so the page the nav bar loaded is visible.
            backToPortal();
        }
    }

    @Override
    public void page1(View page1) {
        openPage(page1, R.id.page1Text);
    }

    @Override
    public void page2(View page2) {
        openPage(page2, R.id.page2Text);
    }

    @Override
    public void page3(View page3) {
        openPage(page3, R.id.page3Text);
    }

    @Override
    public void page4(View page4) {
        openPage(page4, R.id.page4Text);
    }

    /**
     * H5 jumpToDuiTouChenLie：应用内网页关掉后回到堆头陈列（"51_" + isLook）。
     * 这时本页还停着、状态已保存，页面等本页回到前台再打开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDuiTouBack(String event) {
        // Only String events with this prefix are handled, so other String posts such as "报货成功"
        // are ignored. "51_true" sets true; parseBoolean gives false for any suffix other than
        // "true" in any letter case.
        if (event.startsWith("51_")) {
            mDuiTouIsLook = Boolean.parseBoolean(event.substring(3));
            // Committing a fragment transaction after state is saved would throw, so while the
            // activity is stopped the value is only stored, and onResume opens the screen later.
            if (!getSupportFragmentManager().isStateSaved()) {
                openDuiTou();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens a screen requested while the activity was stopped; with nothing pending,
        // openDuiTou does nothing.
        openDuiTou();
    }

    private void openDuiTou() {
        if (mDuiTouIsLook != null) {
            replaceFragment(ZDY_DuiTouChenLieFragment.newInstance(mDuiTouIsLook));
            // Cleared after opening, so a later onResume does not open the screen again.
            mDuiTouIsLook = null;
        }
    }

    /**
     * H5 bluetooth2Print：已选过打印机时打印，否则先选打印机
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlueConnect(BlueConnectBean event) {
        // Any type other than "蓝牙打印" leads to printer selection.
        if ("蓝牙打印".equals(event.getType())) {
            BluetoothPrinter.print(this, event.getBluePrintBean());
        } else {
            BluetoothPrinter.choosePrinter(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the EventBus registration and both local receivers that onCreate registered.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHeaderReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdateReceiver);
        super.onDestroy();
    }
}
