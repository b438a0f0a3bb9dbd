/*
 * Three levels of holders: the outer bean carries an error flag, a message and a single DataBean,
 * which wraps a list of ResultBean rows that each give an int return flag, an int ID and a name.
 * Reaching a row means walking getData, then getResult, then an index, and either of the first two
 * may be null if never set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 商品的物流（StoreBusiness.Service.SelLogics）：IsBack 为 0 可退，1 不可退。
 */
public class GetLogics {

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
             * This is an int rather than a boolean, so any value can be stored; a row that was
             * never filled reads 0.
             */
            private int IsBack;
            private int LogicsID;
            private String LogicsName;

            public int getIsBack() {
                return IsBack;
            }

            public void setIsBack(int IsBack) {
                this.IsBack = IsBack;
            }

            public int getLogicsID() {
                return LogicsID;
            }

            public void setLogicsID(int LogicsID) {
                this.LogicsID = LogicsID;
            }

            public String getLogicsName() {
                return LogicsName;
            }

            public void setLogicsName(String LogicsName) {
                this.LogicsName = LogicsName;
            }
        }
    }
}
