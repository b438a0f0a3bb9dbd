/*
 * A reply with an error flag and a message. Read Message when isIsError is true.
 */
package com.quavitia.frame.dept.bean;

/**
 * 单品/组合超低价报货数量保存（HDStoreApp.Service.DailyDeals_DoSave）的返回。
 */
public class DailyDeals_DoSaveBean {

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
