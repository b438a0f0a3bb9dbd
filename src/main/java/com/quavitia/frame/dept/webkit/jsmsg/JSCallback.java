/*
 * Builds the native reply to one Call and delivers it to the page. The constructor copies the
 * call's callback id into the message. A setResult overload, error or success then fills
 * __return_code and the payload. loadJS serializes the object, with __result stripped on error,
 * and passes it to the page's bridge object. The isCall flag limits delivery to at most once per
 * instance.
 */
package com.quavitia.frame.dept.webkit.jsmsg;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class JSCallback extends JSMessage {

    private final String callbackID;

    private final WebView webView;

    private final Call call;

    /**
     * Set after the first delivery through either loadJS overload; both check it, so any later
     * call does nothing.
     */
    private boolean isCall = false;

    public JSCallback(WebView webView, Call call) {
        super(JSMessage.MSG_TYPE_CALLBACK);

        // Null when the Call had no __callback_id, since getCallbackID returns null in that case.
        this.callbackID = call.getCallbackID();
        this.webView = webView;
        this.call = call;

        try {
            this.mJSONObject.put(JSMessage._CALLBACK_ID, callbackID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setResult(String result) {
        try {
            this.mJSONObject.put(_RETURN_CODE, 200);
            this.mJSONObject.put(_RESULT, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setResult(JSONObject result) {
        try {
            this.mJSONObject.put(_RETURN_CODE, 200);
            this.mJSONObject.put(_RESULT, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setResult(int result) {
        try {
            this.mJSONObject.put(_RETURN_CODE, 200);
            this.mJSONObject.put(_RESULT, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The float widens to double. As with the double overload, NaN or infinity makes put throw,
     * which leaves __return_code at 200 with no __result.
     */
    public void setResult(float result) {
        try {
            this.mJSONObject.put(_RETURN_CODE, 200);
            this.mJSONObject.put(_RESULT, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setResult(double result) {
        try {
            this.mJSONObject.put(_RETURN_CODE, 200);
            this.mJSONObject.put(_RESULT, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setResult(long result) {
        try {
            this.mJSONObject.put(_RETURN_CODE, 200);
            this.mJSONObject.put(_RESULT, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any __result from an earlier setResult stays in the object here and is removed only when
     * toJSONString runs. A later setResult resets the code to 200 but leaves __result_error in
     * place.
     */
    public void error(String error) {
        try {
            this.mJSONObject.put(_RETURN_CODE, 400);
            this.mJSONObject.put(_RESULT_ERROR, error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void success() {
        try {
            this.mJSONObject.put(_RETURN_CODE, 200);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCallbackID() {
        return callbackID;
    }

    public Call getCall() {
        return call;
    }

    public WebView webView() {
        return webView;
    }

    @Override
    public String toJSONString() {
        try {
            if (this.mJSONObject.has(_RETURN_CODE)
                && this.mJSONObject.getInt(_RETURN_CODE) == 400) {
                // This changes the stored object, so the result is gone for good, and a 400 reply
                // then carries __msg_type, __callback_id, __return_code and __result_error.
                this.mJSONObject.remove(_RESULT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toJSONString();
    }

    public void loadJS() {
        if (webView != null && !isCall) {
            // quote turns the JSON text into a JS string literal, so handleFromNative receives a
            // string such as "{\"__msg_type\":\"__callback\",\"__return_code\":200}" and not an
            // object.
            final String js = "javascript:bridge.handleFromNative(" + toJSLiteral(toJSONString()) + ")";
            webView.loadUrl(js);
            isCall = true;
        }
    }

    public void loadJS(String callbackFunc) {
        if (webView != null && !isCall) {
            // String.valueOf turns a null callbackFunc into the text "null", which then goes to
            // the page as the string literal "null".
            final String js = "javascript:bridge.handleFromNativeWithResult(" + toJSLiteral(toJSONString()) + ", " + toJSLiteral(String.valueOf(callbackFunc)) + ")";
            webView.loadUrl(js);
            isCall = true;
        }
    }

    private static String toJSLiteral(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
