/*
 * A reply with text Code and Msg. Code is a String, so compare it as "0".equals(getCode()), which
 * is also false for null, rather than with ==.
 */
package com.quavitia.frame.dept.bean;

/**
 * 积分报货（ShopApp.Service.AddVipShoppingCart）的返回：Code 为 "0" 表示成功，否则 Msg 是原因（"MaxDaily" 为超大量）。
 */
public class AddVipShoppingCart {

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
