/*
 * Holds the shared state of a bridge message: a JSON object seeded with its __msg_type and a
 * numeric identifier drawn from a static counter. toJSONString serializes that object as it
 * currently stands.
 */
package com.quavitia.frame.dept.webkit.jsmsg;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSMessage implements Serializable {

    /** 消息ID，原生To JS */
    public static final String _CALLBACK_ID = "__callback_id";
    /** 方法名，调用 JS To 原生 */
    public static final String _FUNC_NAME = "func";
    /** 消息类型 */
    public static final String _MSG_TYPE = "__msg_type";
    /** 回执，触发原生方法时候，需要有回执 */
    public static final String _RETURN_CODE = "__return_code";
    /** 返回结果， 原生To JS */
    public static final String _RESULT = "__result";
    /** 返回的错误，原生To JS */
    public static final String _RESULT_ERROR = "__result_error";

    /** JS调用原生 */
    public static final String MSG_TYPE_CALL = "__call";
    /** 原生回调JS */
    public static final String MSG_TYPE_CALLBACK = "__callback";
    public static final String MSG_TYPE_CALLBACK_ERROR = "__callback_error";
    /** 发送事件 */
    public static final String MSG_TYPE_EVENT = "__event";

    /**
     * Shared by all subclasses and pre-incremented in the constructor, so the first message gets
     * 10001, the next 10002, and so on.
     */
    private static int id = 10000;

    /** 消息内容 */
    protected transient JSONObject mJSONObject = new JSONObject();
    /** 消息ID */
    protected final int identifier;
    /** 消息类型 */
    public final String msgType;

    public JSMessage(String cmd) {
        this.identifier = ++id;
        this.msgType = cmd;

        try {
            // Runs after the field initializer, so the object already exists. A subclass that
            // replaces mJSONObject, as Call does, drops this entry.
            mJSONObject.put(_MSG_TYPE, this.msgType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJSONString() {
        return mJSONObject.toString();
    }

    public int getIdentifier() {
        return identifier;
    }
}
