/*
 * Only the error flag and a message; the flag is a primitive and reads false until set.
 */
package com.quavitia.frame.dept.bean;

/**
 * 上传巡店时长（StoreBusiness.Service.ShopVisit_SetDurationTime）
 */
public class UpdateTimeBean {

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
