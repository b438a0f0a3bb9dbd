/*
 * Two-level reply in which IsError decides which text applies: Message at the top on failure,
 * Data.Msg on success. On the success path Data must be checked for null before Msg is read.
 */
package com.quavitia.frame.dept.bean;

/**
 * 巡店检查保存（StoreBusiness.Service.ShopCheckSave）的返回：成功时 Data.Msg 是提示，IsError 为 true 时 Message 是原因。
 */
public class ShopCheckSaveBean {

    private boolean IsError;
    private String Message;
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

        private String Msg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
