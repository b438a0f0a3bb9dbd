/*
 * Connects page JavaScript to native code over prompt(). A script injected once per page load
 * defines window.bridge, whose call() sends a JSON message through prompt. onJsPrompt picks out
 * those messages, answers the prompt and hands the text to JSBridge.execute. setPageStart and
 * onProgressChanged share the isPageStart and isInjected flags, so setPageStart(true) must come
 * before the load's progress reports for injection to happen.
 */
package com.quavitia.frame.dept.webkit;

import android.app.Activity;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quavitia.frame.dept.webkit.jsmsg.JSMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 调原生的入口：页面用 prompt() 发出一条 JSON 消息
 * {"func":"方法名","params":{...},"__callback_id":"..."}，
 * 这里交给 JSBridge.execute 按方法名派发，prompt 立即应答；结果由 JSCallback.loadJS
 * 调页面的 bridge.handleFromNative(...) 送回。不是这种消息的 prompt 照常弹框。
 * 页面开始加载时（setPageStart(true)）在加载进度过半前注入页面一侧的 bridge 对象。
 */
public class InjectedChromeClient extends WebChromeClient {

    /**
     * 页面一侧：bridge.call(func, params, cb) 发消息，bridge.handleFromNative(json) 按回调 ID 交回结果；
     * 页面自己已有 bridge 时不覆盖
     */
    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.bridge){return;}"
            + "var cbs={},n=0;"
            + "window.bridge={"
            + "call:function(func,params,cb){var id='cb_'+(++n);if(cb){cbs[id]=cb;}"
            + "prompt(JSON.stringify({func:func,params:params||{},__callback_id:id}));},"
            + "handleFromNative:function(json){var m=JSON.parse(json);var cb=cbs[m.__callback_id];"
            + "if(cb){delete cbs[m.__callback_id];cb(m);}},"
            + "handleFromNativeWithResult:function(json,func){var m=JSON.parse(json);"
            + "if(typeof window[func]==='function'){window[func](m);}}"
            + "};})()";

    private final Activity activity;
    private final JSBridge bridge;
    private boolean isPageStart;
    private boolean isInjected;

    public InjectedChromeClient(Activity activity, JSBridge bridge) {
        this.activity = activity;
        this.bridge = bridge;
    }

    /**
     * WebViewClient 在 onPageStarted 设 true，onPageFinished 设 false
     */
    public void setPageStart(boolean pageStart) {
        // Starting a load clears isInjected so the new page gets the bridge again; passing false
        // leaves isInjected as it is.
        isPageStart = pageStart;
        if (pageStart) {
            isInjected = false;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Injects only at the first progress report of 25 or more after setPageStart(true).
        // isInjected is set first so later reports skip it; e.g. reports 10, 30 and 60 inject only
        // at 30.
        if (isPageStart && !isInjected && newProgress >= 25) {
            isInjected = true;
            view.loadUrl(BRIDGE_JS);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (!isBridgeMessage(message)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // 先应答 prompt，页面不必等原生做完
        result.confirm("");
        // While the activity is finishing, the prompt is still answered but the message is
        // dropped.
        if (!activity.isFinishing()) {
            bridge.execute(view, message);
        }
        return true;
    }

    private static boolean isBridgeMessage(String message) {
        // A cheap check comes first: only text starting with "{" after trimming is parsed. A
        // message counts as the bridge's only if it parses as an object holding the
        // JSMessage._FUNC_NAME key, so any other prompt text falls back to the normal dialog.
        if (message == null || !message.trim().startsWith("{")) {
            return false;
        }
        try {
            return new JSONObject(message).has(JSMessage._FUNC_NAME);
        } catch (JSONException e) {
            return false;
        }
    }
}
