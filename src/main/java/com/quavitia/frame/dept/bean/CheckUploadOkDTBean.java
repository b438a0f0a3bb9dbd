/*
 * A reply with only an error flag and a message. Read Message when isIsError is true.
 */
package com.quavitia.frame.dept.bean;

/**
 * 堆头陈列检查初步通过（ShopApp.Service.CheckUploadOkDT）的返回。
 */
public class CheckUploadOkDTBean {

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
