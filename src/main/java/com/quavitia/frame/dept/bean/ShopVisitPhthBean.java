/*
 * Three nested levels: the reply, its Data, and a Result list of order references, each holding
 * only a PhthID. Data and Result stay null until set, so a caller must rule out null as well as an
 * empty list before reading index 0.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 本次拜访在该物流下已有的退货单（StoreBusiness.Service.ShopVisitPhth）：Result 为空时新建退货单，否则修改第一张。
 */
public class ShopVisitPhthBean {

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

        private List<ResultBean> Result;

        public List<ResultBean> getResult() {
            return Result;
        }

        public void setResult(List<ResultBean> Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            /**
             * Identifier of an existing return order, kept as a string; no format is checked here.
             */
            private String PhthID;

            public String getPhthID() {
                return PhthID;
            }

            public void setPhthID(String PhthID) {
                this.PhthID = PhthID;
            }
        }
    }
}
