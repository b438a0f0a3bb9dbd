/*
 * A reply with an error flag and a message. A flag never set reads as false.
 */
package com.quavitia.frame.dept.bean;

/**
 * 删除拜访与退货单的关联（StoreBusiness.Service.DelRelation）的返回。
 */
public class DelRelation {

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
