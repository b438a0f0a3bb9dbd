/*
 * The totals arrive as rows of a list, so any reader must handle a null or empty Data before
 * reading a row. HadProductSum is an int count and HadMoneySum a double amount, and both read 0
 * until set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 组合超低价小结（HDStoreApp.Service.PackageBHTotal）：已报商品数和已报金额。
 */
public class SuggestPackageBean {

    private boolean IsError;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int HadProductSum;
        private double HadMoneySum;

        public int getHadProductSum() {
            return HadProductSum;
        }

        public void setHadProductSum(int HadProductSum) {
            this.HadProductSum = HadProductSum;
        }

        public double getHadMoneySum() {
            return HadMoneySum;
        }

        public void setHadMoneySum(double HadMoneySum) {
            this.HadMoneySum = HadMoneySum;
        }
    }
}
