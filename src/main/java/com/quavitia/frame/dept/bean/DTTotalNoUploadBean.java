/*
 * A reply with IsError, Message and a Data object holding three numeric totals plus the DtImg
 * text.
 */
package com.quavitia.frame.dept.bean;

/**
 * 门店堆头陈列的汇总（ShopApp.Service.DTTotalNoUploadX）：未上传图片数、损失和已得费用。
 */
public class DTTotalNoUploadBean {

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
         * A count of images held as double. String.valueOf on 3 prints "3.0", so format it as a
         * whole number for display.
         */
        private double TotalNoUploadImg;
        /**
         * Money totals as double, so round before display, for example with String.format("%.2f",
         * value).
         */
        private double TotalLoseMoney;
        private double TotalGetMoney;
        /**
         * Plain text that may be null. Nothing here checks its form before it is used.
         */
        private String DtImg;

        public double getTotalNoUploadImg() {
            return TotalNoUploadImg;
        }

        public void setTotalNoUploadImg(double TotalNoUploadImg) {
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

        public String getDtImg() {
            return DtImg;
        }

        public void setDtImg(String DtImg) {
            this.DtImg = DtImg;
        }
    }
}
