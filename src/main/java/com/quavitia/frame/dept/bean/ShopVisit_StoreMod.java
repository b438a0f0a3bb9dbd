/*
 * Just an error flag and a message; the flag is a primitive and reads false until set.
 */
package com.quavitia.frame.dept.bean;

/**
 * 修改门店坐标（StoreBusiness.Service.ShopVisit_StoreMod）
 */
public class ShopVisit_StoreMod {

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
