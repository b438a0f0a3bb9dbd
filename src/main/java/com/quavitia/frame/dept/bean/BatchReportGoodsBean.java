/*
 * The outcome is read from the nested Data.BaohuoMessage text, not from IsError alone. getData()
 * can return null, so check it before calling getBaohuoMessage. A contains check on the message
 * also needs a non-null string.
 */
package com.quavitia.frame.dept.bean;

/**
 * 批量加入购物车（HDStoreApp.Service.BatchAddShopCart）的返回：结果写在 Data.BaohuoMessage 里（含“报货成功”为成功）。
 */
public class BatchReportGoodsBean {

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

        private String BaohuoMessage;

        public String getBaohuoMessage() {
            return BaohuoMessage;
        }

        public void setBaohuoMessage(String BaohuoMessage) {
            this.BaohuoMessage = BaohuoMessage;
        }
    }
}
