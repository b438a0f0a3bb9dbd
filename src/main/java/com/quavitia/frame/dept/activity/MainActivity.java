package com.quavitia.frame.dept.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavitia.frame.dept.Constants;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.myj.UserAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.webkit.WebViewManage;
import com.quavitia.frame.dept.widget.CustomNavBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面：未登录时显示登录，登录后显示 H5 门户和底部导航栏；原生页面以 Fragment 盖在门户上
 */
public class MainActivity extends BaseActivity implements CustomNavBar.OnPageClick {

    public static final String SET_HEADER_ACTION = "com.quavitia.push.SET_HEADER_ACTION";
    public static final String UPDATE_ACTION = "com.quavitia.push.UPDATE_ACTION";

    private static MainActivity instance;

    public Toolbar toolbar;
    public WebView mWebView;
    public FrameLayout frameLayout;
    public String mMessageByTask = "";

    private CustomNavBar mNavBar;
    private View mPortal;
    private View mLoginView;
    private EditText mEtUser;
    private EditText mEtPassword;
    private ImageView mIvBack;
    private ImageView mIvRight;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * H5 setHeader：返回按钮、右按钮（图标是 Constants.header_right_btn_icon_ids 的下标）
     */
    private final BroadcastReceiver mHeaderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mIvBack.setVisibility(intent.getIntExtra("backBtnVisible", 0) != 0 ? View.VISIBLE : View.GONE);
            int icon = intent.getIntExtra("rightBtnIconId", 0);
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
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mWebView = (WebView) findViewById(R.id.webView);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        mNavBar = (CustomNavBar) findViewById(R.id.navBar);
        mPortal = findViewById(R.id.portal);
        mLoginView = findViewById(R.id.login_view);
        mEtUser = (EditText) findViewById(R.id.et_user);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvRight = (ImageView) findViewById(R.id.iv_right);

        WebViewManage.getInstance().initSettings(mWebView);
        // 页面内的链接留在门户里打开
        mWebView.setWebViewClient(new WebViewClient());
        mNavBar.setOnPageClick(this);
        mNavBar.setWebView(mWebView);

        // 返回栈空了，门户重新显示
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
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

        if (AppManager.getInstance().isLogin()) {
            showPortal();
        } else {
            mLoginView.setVisibility(View.VISIBLE);
        }
    }

    private void login() {
        final String user = mEtUser.getText().toString().trim();
        final String password = mEtPassword.getText().toString().trim();
        if (user.isEmpty() || password.isEmpty()) {
            ToastUtil.Show(this, "请输入工号和密码");
            return;
        }
        UserAction.getInstance().loginAction(this, user, password, new VolleyHttpCallback(this) {
            @Override
            public void onResponse(String response) {
                JSONObject info;
                try {
                    info = new JSONObject(response);
                } catch (JSONException e) {
                    onFailure("登录信息有误");
                    return;
                }
                AppManager manager = AppManager.getInstance();
                manager.saveLogin(true, response);
                manager.savePW(password);
                manager.saveEmpNo(user);
                manager.setPosiName(info.optString("PosiName"));
                mUserID = user;
                mUserName = info.optString("UserName");
                SpUtils.putString(MainActivity.this, "login_emp", mUserID);
                SpUtils.putString(MainActivity.this, "UserName", mUserName);
                SpUtils.putString(MainActivity.this, "usertype", info.optString("UserTypeName"));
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
    }

    public void replaceFragment(Fragment fragment) {
        toolbar.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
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
        if (fragment instanceof IOnBackPressed && ((IOnBackPressed) fragment).onBackPressed()) {
            return;
        }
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
        for (int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void page1(View page1) {
        backToPortal();
    }

    @Override
    public void page2(View page2) {
        backToPortal();
    }

    @Override
    public void page3(View page3) {
        backToPortal();
    }

    @Override
    public void page4(View page4) {
        backToPortal();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHeaderReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdateReceiver);
        super.onDestroy();
    }
}
