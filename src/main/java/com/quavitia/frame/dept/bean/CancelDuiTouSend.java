/*
 * A reply with text Code and Msg. Compare Code with "0".equals-style calls so a null Code does not
 * throw.
 */
package com.quavitia.frame.dept.bean;

/**
 * 取消堆头报名（ShopApp.Service.CancelDuiTouSend）的返回。
 */
public class CancelDuiTouSend {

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
