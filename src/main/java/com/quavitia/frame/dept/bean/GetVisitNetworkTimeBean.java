/*
 * Carries an error flag, a message and one DataBean holding a single int duration. The outer
 * getData may return null, so reading the duration needs a null check first.
 */
package com.quavitia.frame.dept.bean;

/**
 * 服务器上记录的巡店时长，单位秒（StoreBusiness.Service.ShopVisit_GetDurationTime）
 */
public class GetVisitNetworkTimeBean {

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

        /**
         * This is an int, so it reads 0 when never set and cannot hold a fraction.
         */
        private int DurationTime;

        public int getDurationTime() {
            return DurationTime;
        }

        public void setDurationTime(int DurationTime) {
            this.DurationTime = DurationTime;
        }
    }
}
