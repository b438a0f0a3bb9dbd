/*
 * Wraps an error flag, a message and a list of per-item records, each pairing a number string with
 * a status string. The outer bean and the nested DataBean are plain holders. getData hands back
 * the stored list itself, so edits made through it change this bean.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 堆头的消息提醒记录（ShopApp.Service.GetDtMessages）：每个堆头编号的提醒状态。
 */
public class GetDtMessagesBean {

    /**
     * This primitive boolean defaults to false, so a bean that was never filled reports no error.
     */
    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String DtNumber;
        /**
         * 提醒上传、提醒报名、重新上传
         */
        private String MessageStatus;

        public String getDtNumber() {
            return DtNumber;
        }

        public void setDtNumber(String DtNumber) {
            this.DtNumber = DtNumber;
        }

        public String getMessageStatus() {
            return MessageStatus;
        }

        public void setMessageStatus(String MessageStatus) {
            this.MessageStatus = MessageStatus;
        }
    }
}
