/*
 * Holds one string with plain accessors, so any numeric use needs parsing by the caller.
 */
package com.quavitia.frame.dept.bean;

/**
 * 堆头已报名数量（ShopApp.Service.GetSignUpCount）的返回：数量放在 Msg 里。
 */
public class GetSignUpCount {

    private String Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
