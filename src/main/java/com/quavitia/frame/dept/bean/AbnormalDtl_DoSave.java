/*
 * Holds the two fields of a save reply. Callers check isIsError before reading getMessage.
 */
package com.quavitia.frame.dept.bean;

/**
 * 异常明细保存（StoreBusiness.Service.AbnormalDtl_DoSave）的返回：IsError 为 true 时 Message 是原因。
 */
public class AbnormalDtl_DoSave {

    /**
     * Stays false if never set, which reads as success.
     */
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
