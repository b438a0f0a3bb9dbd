/*
 * Holds an error flag and a message with plain accessors; the flag starts false and the message
 * null, the same shape as OneKeyBean and Punish_DoSave.
 */
package com.quavitia.frame.dept.bean;

/**
 * 智能推荐报货保存（StoreBusiness.Service.RecommendDtl_DoSave）的返回。
 */
public class RecommendDtl_DoSaveBean {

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
