/*
 * Carries an error flag, a message and one DataBean holding two int status fields. Nothing here
 * interprets the numbers, so callers compare them against the values they expect.
 */
package com.quavitia.frame.dept.bean;

/**
 * 建议和常规点检的完成状态（StoreBusiness.Service.CommandAdviceStatus）：1 为已完成
 */
public class GetMessageStatusBean {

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
         * Both status ints default to 0, so an unset field reads the same as an explicit 0.
         */
        private int CommandAdviceStatus;
        private int CheckStatus;

        public int getCommandAdviceStatus() {
            return CommandAdviceStatus;
        }

        public void setCommandAdviceStatus(int CommandAdviceStatus) {
            this.CommandAdviceStatus = CommandAdviceStatus;
        }

        public int getCheckStatus() {
            return CheckStatus;
        }

        public void setCheckStatus(int CheckStatus) {
            this.CheckStatus = CheckStatus;
        }
    }
}
