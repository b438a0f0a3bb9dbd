/*
 * Holds an error flag and a message with plain accessors; the flag defaults to false and the
 * message to null until set.
 */
package com.quavitia.frame.dept.bean;

/**
 * 一键提交调整（HDStoreApp.Service.BatchOneKeySubmit）的返回。
 */
public class OneKeyBean {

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
