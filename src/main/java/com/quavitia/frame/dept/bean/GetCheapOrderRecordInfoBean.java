/*
 * Holds a response made of an error flag, a message and a list of DataBean entries. Each entry is
 * keyed by ProductCode and carries a BaoHuoNum count, several sales figures and an int isoperate
 * mode. Data is the list itself rather than a wrapper with a total, so callers iterate getData()
 * directly and must handle null when it was never set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class GetCheapOrderRecordInfoBean {

    private boolean IsError;
    private String Message;
    /**
     * Returned as the same list reference, so edits made through getData() change this bean.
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

        private String ProductCode;
        private int BaoHuoNum;
        private double SingleStoreSales;
        private double SurroundSalePrice;
        private double SurroundDailSales;
        private double SurroundMonthSales;
        /**
         * MonthlySales is a double here, while GetAdjustProductBean.ResultBean holds the same name
         * as a String.
         */
        private double MonthlySales;

        /**
         * These accessors come before the isoperate field they use, which Java allows because
         * field order does not matter to methods. Any int is accepted here, not only the two
         * listed values.
         */
        public int getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }

        private int isoperate; //0 展示，1 打勾


        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(int BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(double singleStoreSales) {
            SingleStoreSales = singleStoreSales;
        }

        public double getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(double surroundSalePrice) {
            SurroundSalePrice = surroundSalePrice;
        }

        public double getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(double surroundDailSales) {
            SurroundDailSales = surroundDailSales;
        }

        public double getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(double surroundMonthSales) {
            SurroundMonthSales = surroundMonthSales;
        }

        public double getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(double monthlySales) {
            MonthlySales = monthlySales;
        }
    }
}
