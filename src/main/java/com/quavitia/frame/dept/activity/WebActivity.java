/*
 * Shows the page at the "url" extra in a WebView and puts the page's title in the toolbar. The
 * back control steps back through WebView history and closes the screen only when there is no
 * history left. start launches the screen for a result, with the action value as both an extra and
 * the request code.
 */
package com.quavitia.frame.dept.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;

public class WebActivity extends BaseActivity {

    String web;

    WebView mWebView;
    private FrameLayout fl_back;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web1);
        AddUserOpLogUtil.addUserOpLog(this,"WebActivity");
        Intent intent = getIntent();
        mWebView = findViewById(R.id.web_newscontent);
        titleView = findViewById(R.id.toolbar_title);
        fl_back = findViewById(R.id.fl_back);

        // Read before setWebView, and loaded only after the settings are applied, so the first
        // load uses them.
        web=intent.getStringExtra("url");
        Log.d("lcx","loadurl pre: "+web);
        setWebView();

        mWebView.loadUrl(web);

        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through page history first and finishes only when there is nothing to
                // go back to.
                if(mWebView!=null&&mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
            }
        });
        //设置Web视图
        WebChromeClient wcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each new page title replaces the toolbar text.
                titleView.setText(title);
            }
        };
        mWebView.setWebChromeClient(wcc);

        WebViewClient webViewClient = new WebViewClient();
        mWebView.setWebViewClient(webViewClient);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setWebView() {
        WebSettings ws = mWebView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        ws.setJavaScriptEnabled(true);
        // 开启插件
        ws.setPluginState(WebSettings.PluginState.ON);
        // 不使用宽视口，设置支持缩放
        ws.setUseWideViewPort(false);
        ws.setSupportZoom(true);
// 设置此属性可能有些特殊页面无法显示
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.supportMultipleWindows();
        // 不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以访问文件
        ws.setAllowFileAccess(true);
        // File URLs may load, but their scripts cannot read other files or reach other origins.
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setNeedInitialFocus(true);// 当webview调用requestFocus时为webview设置节点
        ws.setBuiltInZoomControls(true);// 设置是否支持缩放
        ws.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js自动打开窗口
        ws.setLoadWithOverviewMode(true);
        ws.setLoadsImagesAutomatically(true); // 加载网络图片
        ws.setAppCacheEnabled(false); // 关闭应用缓存
        ws.setDomStorageEnabled(true);// 开启DOM storage功能
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link clicks inside this WebView
                // rather than handing them to another app.
                view.loadUrl(url);
                return true; // 在当前WebView中打开链接
            }
        });

    }


    /**
     * action is sent both as an extra and as the request code, so the caller's onActivityResult
     * gets it back as requestCode.
     */
    public static void start(Activity activity, String url, int action) {
        Intent it = new Intent(activity, WebActivity.class);
        it.putExtra("url", url);
        it.putExtra("action", action);
        activity.startActivityForResult(it, action);
    }

}
