/*
 * A reply with text Code and Msg. Compare with "0".equals(getCode()) so a null Code does not
 * throw.
 */
package com.quavitia.frame.dept.bean;

/**
 * 删除退货单（HDStoreApp.Service.DelPHTH）的返回：Code 为 "0" 表示成功。
 */
public class DeleteReturnBean {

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
