/*
 * Holds a string code and a message with plain accessors; neither has a default, so both read null
 * until a setter fills them.
 */
package com.quavitia.frame.dept.bean;

/**
 * 堆头报名（ShopApp.Service.DuiTouSend）的返回：Code 为 "0" 成功，"10009" 要确认后再报。
 */
public class DuiTouSend {

    private String Code;
    private String Msg;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
