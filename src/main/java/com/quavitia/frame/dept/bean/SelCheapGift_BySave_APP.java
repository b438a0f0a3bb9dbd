/*
 * Code is kept as a String, so a success check compares text, not a number; both fields stay null
 * until set.
 */
package com.quavitia.frame.dept.bean;

/**
 * 单品超低价报货（ShopApp.Service.SelCheapGift_BySave_APPV2）的返回：Code 为 "0" 表示成功。
 */
public class SelCheapGift_BySave_APP {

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
