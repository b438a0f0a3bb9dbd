/*
 * A reply holding only an error flag and a message. isIsError comes from the JavaBeans is-prefix
 * applied to the field name IsError, hence the doubled word.
 */
package com.quavitia.frame.dept.bean;

/**
 * 新增堆头相关的消息提醒记录（ShopApp.Service.AddDTMessage）的返回。
 */
public class AddDTMessageBean {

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
