/*
 * Holds an error flag and a message with plain accessors; any special meaning of the message text
 * is decided by callers comparing it with equals.
 */
package com.quavitia.frame.dept.bean;

/**
 * 加入购物车（HDStoreApp.Service.AddShopCart）的返回：Message 为 "MaxDaily" 表示超大量报货，需确认后再提交。
 */
public class ReportGoodsResultBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
