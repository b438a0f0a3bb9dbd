/*
 * A reply nested as Data → Result, one ResultBean per breach category with its count. There is no
 * Message field, only IsError.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 60 天内的失信明细（StoreBusiness.Service.BreakPromiseCount）：每行一个失信类别和次数。
 */
public class DetailOf60Bean {

    private boolean IsError;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Null when absent. Check it before iterating.
         */
        private List<ResultBean> Result;

        public List<ResultBean> getResult() {
            return Result;
        }

        public void setResult(List<ResultBean> Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            private String BreakPromiseName;
            /**
             * An Integer, so a missing count is null. Summing rows of 2, null and 3 by unboxing
             * throws at the null; treating null as 0 gives 5.
             */
            private Integer BreakPromiseCoumnt;

            public String getBreakPromiseName() {
                return BreakPromiseName;
            }

            public void setBreakPromiseName(String BreakPromiseName) {
                this.BreakPromiseName = BreakPromiseName;
            }

            public Integer getBreakPromiseCoumnt() {
                return BreakPromiseCoumnt;
            }

            public void setBreakPromiseCoumnt(Integer BreakPromiseCoumnt) {
                this.BreakPromiseCoumnt = BreakPromiseCoumnt;
            }
        }
    }
}
