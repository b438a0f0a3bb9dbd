/*
 * Renders stored HTML in a WebView, and the back arrow closes the page.
 */
package com.quavitia.frame.dept.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.utils.SpUtils;

/**
 * 版本更新详情：VersionInfoActivity 把所点版本的内容（HTML）放在 SpUtils 的 WebContent 里
 */
public class VersionInfoDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info_detail);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        // When nothing is stored, the default empty string produces a blank page.
        String content = SpUtils.getString(this, "WebContent", "");
        // loadDataWithBaseURL takes the HTML as it is, whereas loadData would need characters such
        // as # and % encoded. With a null base URL, relative links in the content have no site to
        // resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
