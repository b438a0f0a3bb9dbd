/*
 * A reply with text Code and Msg. Compare Code with "0".equals(getCode()), which handles a null
 * Code.
 */
package com.quavitia.frame.dept.bean;

/**
 * 报货详情一键调整（ShopApp.Service.OneKeyAdjust）的返回：Code 为 "0" 表示成功。
 */
public class BaoHuoDetailResultBean {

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
