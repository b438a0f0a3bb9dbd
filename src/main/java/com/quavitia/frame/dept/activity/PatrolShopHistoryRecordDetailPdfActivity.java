/*
 * Applies the WebViewManage settings to one WebView and loads the address the starter passed. The
 * back arrow finishes the activity without stepping back through WebView history.
 */
package com.quavitia.frame.dept.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.webkit.WebViewManage;

/**
 * 巡店记录里检查项的通知书（PDF，extra "pdf" 是它的地址）
 */
public class PatrolShopHistoryRecordDetailPdfActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_shop_history_record_detail_pdf);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        WebViewManage.getInstance().initSettings(webView);
        // A plain WebViewClient keeps navigation from this address inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("pdf"));
    }
}
