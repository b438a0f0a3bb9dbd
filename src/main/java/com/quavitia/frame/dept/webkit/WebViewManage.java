/*
 * Holds one app-wide WebView helper, created by init with the Application and then fetched by
 * getInstance. It creates two private app directories for web cache and geolocation data, applies
 * settings to a WebView that point into them, and can empty them recursively. init must run before
 * getInstance, which otherwise returns null.
 */
package com.quavitia.frame.dept.webkit;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

public class WebViewManage {

    private final File cacheDir;

    private final File databaseDir;

    /**
     * volatile so the double-checked locking in init publishes a fully built object to other
     * threads.
     */
    private static volatile WebViewManage manager;

    public static WebViewManage init(Application application) {
        if (manager == null) {
            synchronized (WebViewManage.class) {
                if (manager == null) {
                    manager = new WebViewManage(application);
                }
            }
        }
        return manager;
    }

    public static WebViewManage getInstance() {
        return manager;
    }

    private WebViewManage(Application application) {
        // getDir creates the folder if absent and returns an app-private directory; both paths
        // stay fixed for the instance's life.
        cacheDir = application.getDir("cache", Context.MODE_PRIVATE);
        databaseDir = application.getDir("database", Context.MODE_PRIVATE);
    }

    /**
     * initSettings
     *
     * @param webView webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        //使用默认缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //指定缓存目录
        webView.getSettings().setAppCachePath(cacheDir.getPath());
        //设置地理位置数据库存放路径
        webView.getSettings().setGeolocationDatabasePath(databaseDir.getPath());
        //开启应用缓存功能
        webView.getSettings().setAppCacheEnabled(true);
        //开启数据库存储功能
        webView.getSettings().setDatabaseEnabled(true);
        //允许JS调用地理位置功能
        webView.getSettings().setGeolocationEnabled(true);
        //开启Dom Storage 存储功能
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * 清除Cache、APP数据库、地理位置数据库数据
     */
    public void clearWebCache() {
        if (cacheDir != null) {
            deleteAllFiles(cacheDir);
        }
        if (databaseDir != null) {
            deleteAllFiles(databaseDir);
        }
    }

    /**
     * 清除Cache、APP数据库、地理位置数据库数据
     *
     * @param webView webView
     */
    public void clearWebCache(WebView webView) {
        // clearCache(true) also removes the WebView's disk cache files; then both private folders
        // are emptied.
        webView.clearCache(true);
        deleteAllFiles(cacheDir);
        deleteAllFiles(databaseDir);
    }

    /**
     * 递归删除文件夹下的文件和文件夹
     */
    private void deleteAllFiles(File root) {
        // listFiles gives null for a plain file, so recursing into a file does nothing before it
        // is deleted; root itself is kept and only its contents go.
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                    f.delete();
                } else if (f.exists()) {
                    deleteAllFiles(f);
                    f.delete();
                }
            }
    }
}
