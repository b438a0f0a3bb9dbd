/*
 * Parses a page-script request once; its getters read params, callback id and function name,
 * returning null when a key is missing or mistyped.
 */
package com.quavitia.frame.dept.webkit.jsmsg;

import org.json.JSONException;
import org.json.JSONObject;

public final class Call extends JSMessage {

    public Call(String msg) {
        super(MSG_TYPE_CALL);
        try {
            // Replaces the superclass object, so __msg_type is present only if the request text
            // carries it. On unparsable text the exception is printed and the object stays
            // {"__msg_type":"__call"}.
            this.mJSONObject = new JSONObject(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getParams() {
        JSONObject params = null;
        try {
            params = this.mJSONObject.getJSONObject("params");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public String getCallbackID() {
        String cid = null;
        try {
            cid = this.mJSONObject.getString(JSMessage._CALLBACK_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cid;
    }

    public String getFuncName() {
        String func = null;
        try {
            func = this.mJSONObject.getString(_FUNC_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return func;
    }
}
