/*
 * Only an error flag and a message come back; the primitive flag reads false until set.
 */
package com.quavitia.frame.dept.bean;

/**
 * 提交巡店、生成报告（StoreBusiness.Service.ShopVisit_DoSave）
 */
public class ShopVisit_DoSave {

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
