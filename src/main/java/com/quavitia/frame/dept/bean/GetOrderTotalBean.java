/*
 * Carries an error flag, a message and a list of rows, each pairing a product code string with a
 * count. getData returns the stored list itself rather than a copy.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 各商品的报货总数（HDStoreApp.Service.GetOrderTotal）。
 */
public class GetOrderTotalBean {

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

        /**
         * The code is kept as a String, so matching codes needs equals.
         */
        private String ProductCode;
        /**
         * This is a boxed Integer, unlike the int in GetProductReportNumBean's rows, so it can be
         * null, and unboxing a null value into an int throws NullPointerException.
         */
        private Integer BaoHuoNum;

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public Integer getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(Integer BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }
    }
}
