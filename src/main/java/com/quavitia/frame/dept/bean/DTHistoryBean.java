/*
 * A reply whose Data is a list, one DataBean per month, unlike the Data → Rows nesting in other
 * replies here. Each month carries counts as int and money totals as double.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 堆头陈列的历史记录（ShopApp.Service.DTHistory）：按月汇总。
 */
public class DTHistoryBean {

    private boolean IsError;
    private String Message;
    /**
     * Null when absent. An empty list means no months to show.
     */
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

        /**
         * Month is text, so sorting by it is string order: "10" sorts before "9" unless the values
         * share one padded width.
         */
        private String Month;
        private int TotalMonthDT;
        /**
         * Primitive ints, so an absent count reads as 0.
         */
        private int TotalNoUploadImg;
        /**
         * Money is held as double, so sums can carry binary rounding residue; 0.1 + 0.2 gives
         * 0.30000000000000004. Format to two decimals before display.
         */
        private double TotalLoseMoney;
        private double TotalGetMoney;

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public int getTotalMonthDT() {
            return TotalMonthDT;
        }

        public void setTotalMonthDT(int TotalMonthDT) {
            this.TotalMonthDT = TotalMonthDT;
        }

        public int getTotalNoUploadImg() {
            return TotalNoUploadImg;
        }

        public void setTotalNoUploadImg(int TotalNoUploadImg) {
            this.TotalNoUploadImg = TotalNoUploadImg;
        }

        public double getTotalLoseMoney() {
            return TotalLoseMoney;
        }

        public void setTotalLoseMoney(double TotalLoseMoney) {
            this.TotalLoseMoney = TotalLoseMoney;
        }

        public double getTotalGetMoney() {
            return TotalGetMoney;
        }

        public void setTotalGetMoney(double TotalGetMoney) {
            this.TotalGetMoney = TotalGetMoney;
        }
    }
}
