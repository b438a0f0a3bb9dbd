/*
 * Unwraps the server's reply envelope inside an RxJava map step. A reply with no Code becomes
 * APIException "40002", a reply that fails isSuccess becomes APIException with the server's own
 * Code and Msg, and any other reply yields its Result text.
 */
package com.quavitia.frame.dept.internet;

import android.util.Log;

import com.quavitia.frame.dept.bean.HttpResult;
import com.quavitia.frame.dept.utils.APIException;

import rx.functions.Func1;

/**
 * 拆开 Code/Msg/Result 信封：Code 为 "0" 时返回 Result 文本，否则抛出 APIException(Code, Msg)。
 */
public class HttpResultFunc implements Func1<HttpResult, String> {

    /**
     * Used only in the failure log line; with the no-argument constructor it stays null, so that
     * log line then starts with "null".
     */
    private String tbInterfaceCode;

    public HttpResultFunc() {
    }

    /**
     * @param tbInterfaceCode 接口名，出错时写入日志
     */
    public HttpResultFunc(String tbInterfaceCode) {
        this.tbInterfaceCode = tbInterfaceCode;
    }

    @Override
    public String call(HttpResult httpResult) {
        // 没有 Code 的返回当作数据异常
        if (httpResult.Code == null) {
            // Checked before isSuccess, so a reply without any Code always fails with this fixed
            // code.
            throw new APIException("40002", "数据异常");
        }
        if (!httpResult.isSuccess()) {
            Log.d("netWorkData", tbInterfaceCode + " Code " + httpResult.Code + ": " + httpResult.Msg);
            throw new APIException(httpResult.Code, httpResult.Msg);
        }
        // Result is returned as it came and may itself be null.
        return httpResult.Result;
    }
}
