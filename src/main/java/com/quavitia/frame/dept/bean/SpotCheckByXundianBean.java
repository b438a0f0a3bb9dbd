/*
 * The count sits three levels down, through Data, then Result, then Count, and Result here is a
 * single object rather than a list. Count is a primitive int, so it reads 0 until set; Data and
 * Result must be non-null before it is read.
 */
package com.quavitia.frame.dept.bean;

/**
 * 巡店中未完成的点检项数（StoreBusiness.Service.SpotCheckByXundian）：Count 大于 0 为未完成
 */
public class SpotCheckByXundianBean {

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

        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            private int Count;

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }
    }
}
