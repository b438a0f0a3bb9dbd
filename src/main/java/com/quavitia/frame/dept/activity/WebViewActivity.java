/*
 * Loads the url extra in a WebView whose chrome client both carries the page's JS bridge calls and
 * copies each page title into the title bar. start launches this activity for a result, so the
 * caller receives onActivityResult with its own request code when this page finishes. Back,
 * whether the hardware key or the arrow, walks the WebView history before leaving.
 */
package com.quavitia.frame.dept.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quavitia.frame.dept.JSHandler;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.WebViewManage;

/**
 * 应用内打开网页（任务页、彩田面包等）：标题栏显示网页标题，返回先退网页历史
 */
public class WebViewActivity extends BaseActivity {

    public WebView mWebView;
    private TextView mTvTitle;

    /**
     * H5 的 openWindow：打开 url，requestCode 是结果回到启动页面时的请求码
     */
    public static void start(Activity activity, String url, int requestCode) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = findViewById(R.id.webView);
        mTvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebViewManage.getInstance().initSettings(mWebView);
        // H5 桥：本页的 JSHandler，页面的 prompt() 经 InjectedChromeClient 到 JSBridge
        mJSHandler = new JSHandler(this);
        JSBridge.getInstance().setHandler(mJSHandler);
        // Declared final so the WebViewClient below can tell it when a page load starts and when
        // it finishes.
        final InjectedChromeClient chromeClient = new InjectedChromeClient(this, JSBridge.getInstance()) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTvTitle.setText(title);
            }
        };
        // 页面内的链接留在这里打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // setPageStart stays true from onPageStarted until onPageFinished of the same
                // load.
                chromeClient.setPageStart(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                chromeClient.setPageStart(false);
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(chromeClient);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The back arrow also routes here, so both ways of going back step through the page
        // history first.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, and nothing may use
        // mWebView after this point.
        mWebView.destroy();
        super.onDestroy();
    }
}
