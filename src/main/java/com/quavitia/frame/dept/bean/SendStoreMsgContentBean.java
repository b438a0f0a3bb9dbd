/*
 * Holds the call's error flag and message; the flag is a primitive and reads false until set,
 * while Message stays null.
 */
package com.quavitia.frame.dept.bean;

/**
 * 给门店发消息（HDStoreApp.Service.SendStoreMsgContent）的返回。
 */
public class SendStoreMsgContentBean {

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
