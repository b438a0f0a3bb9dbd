/*
 * Carries only an error flag and a message; IsError is a primitive, so it reads false until set,
 * and Message stays null.
 */
package com.quavitia.frame.dept.bean;

/**
 * 拜访关联退货单（StoreBusiness.Service.SaveShopVisitPhth）的返回。
 */
public class SaveVisitPhthBean {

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
