/*
 * Holds an error flag and a message with plain accessors, so an unset bean reports false and null.
 * It has the same shape as OneKeyBean.
 */
package com.quavitia.frame.dept.bean;

/**
 * 保存违约处罚（StoreBusiness.Service.Punish_DoSave）
 */
public class Punish_DoSave {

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
