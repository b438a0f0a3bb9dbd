/*
 * One class serves both the fetch reply and the save call. It holds IsError, Message and a Data
 * object with the two texts.
 */
package com.quavitia.frame.dept.bean;

/**
 * 门店反馈与指导员建议（StoreBusiness.Service.CommandAdvice_Get 取、CommandAdvice_DoSave 存）
 */
public class CommandAdviceBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until set, so a reply without Data has no feedback or advice to show. Check for null
     * before calling getStoreFeedback or getAdvice.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String StoreFeedback;//门店反馈
        private String Advice;//指导员建议

        public String getStoreFeedback() {
            return StoreFeedback;
        }

        public void setStoreFeedback(String StoreFeedback) {
            this.StoreFeedback = StoreFeedback;
        }

        public String getAdvice() {
            return Advice;
        }

        public void setAdvice(String Advice) {
            this.Advice = Advice;
        }
    }
}
