/*
 * Models a response whose Data carries a code, a message and a list of product rows directly, with
 * no Total field or Main wrapper. Each row holds product identity, quantities and money as given,
 * plus several optional values kept as Object. Those optional values are set through double
 * setters but read back as Object, so a reader gets a boxed Double or null. Nothing here computes
 * or checks any amount.
 */
package com.quavitia.frame.dept.domain;

import java.util.List;

/**
 * 铺货量
 */
public class PersonalProcessBean {

    /**
     * An unset value reads as false, since a boolean cannot hold null.
     */
    private boolean IsError;
    private Object Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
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
         * Code : 0
         * Msg : 获取成功
         */

        private String Code;
        private String Msg;
        /**
         * Holds the rows themselves, unlike the other responses, which wrap them in Total and
         * Main. Null until set.
         */
        private List<ResultBean> Result;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public List<ResultBean> getResult() {
            return Result;
        }

        public void setResult(List<ResultBean> Result) {
            this.Result = Result;
        }

        /**
         * One product line. ID and VisitID are Strings, so a long digit run like the sample's
         * 25-digit visit id keeps every digit instead of overflowing a numeric type.
         */
        public static class ResultBean {
            /**
             * ID : 1478512
             * VisitID : 2018120467430577891607257
             * ProductCode : 1000422
             * ProductName : 蛋挞液4L
             * CompanyCode : 5700
             * ALCQTY : 1
             * TotalMoney : 82.46
             * WHSPRC : 82.46
             * DownLimit : null
             * UpperLimit : null
             * OldDownLimit : null
             * OldUpperLimit : null
             * Price : null
             * OldPrice : null
             * Stock : null
             * OldStock : null
             * BaoHuoNumber : 0
             * BaoHuoReason : 无
             * AddTime : 2018-12-04 14:54:22.000
             * AddUser : null
             */

            private String ID;
            private String VisitID;
            private String ProductCode;
            private String ProductName;
            /**
             * PicUrl is not in the sample record and stays null when never set.
             */
            private String PicUrl;
            private String CompanyCode;
            /**
             * An int count that is 0 when unset.
             */
            private int ALCQTY;
            /**
             * TotalMoney and WHSPRC are doubles stored as given. Nothing here derives one from the
             * other or from ALCQTY.
             */
            private double TotalMoney;
            private double WHSPRC;
            /**
             * These optional values are Object so they can stay null. Their setters take a double,
             * which autoboxes to Double.
             */
            private Object DownLimit;
            private Object UpperLimit;
            private Object OldDownLimit;
            private Object OldUpperLimit;
            private Object Price;
            private Object OldPrice;
            private Object Stock;
            private Object OldStock;
            /**
             * An int that defaults to 0. The reason field beside it is free text.
             */
            private int BaoHuoNumber;
            private String BaoHuoReason;
            /**
             * Kept as text and never parsed into a date here.
             */
            private String AddTime;
            private String AddUser;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getVisitID() {
                return VisitID;
            }

            public void setVisitID(String VisitID) {
                this.VisitID = VisitID;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public int getALCQTY() {
                return ALCQTY;
            }

            public void setALCQTY(int ALCQTY) {
                this.ALCQTY = ALCQTY;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double TotalMoney) {
                this.TotalMoney = TotalMoney;
            }

            public double getWHSPRC() {
                return WHSPRC;
            }

            public void setWHSPRC(double WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            /**
             * Returns null until setDownLimit runs and a Double after that. For example, after
             * setDownLimit(2.5) it returns Double 2.5, so cast only after a null check.
             */
            public Object getDownLimit() {
                return DownLimit;
            }

            /**
             * The double is boxed into the Object field. A primitive parameter cannot be null, so
             * once a value is set it cannot be cleared through this setter.
             */
            public void setDownLimit(double DownLimit) {
                this.DownLimit = DownLimit;
            }

            public Object getUpperLimit() {
                return UpperLimit;
            }

            public void setUpperLimit(double UpperLimit) {
                this.UpperLimit = UpperLimit;
            }

            public Object getOldDownLimit() {
                return OldDownLimit;
            }

            public void setOldDownLimit(double OldDownLimit) {
                this.OldDownLimit = OldDownLimit;
            }

            public Object getOldUpperLimit() {
                return OldUpperLimit;
            }

            public void setOldUpperLimit(double OldUpperLimit) {
                this.OldUpperLimit = OldUpperLimit;
            }

            public Object getPrice() {
                return Price;
            }

            /**
             * Uses the same boxing as the limit setters, so setPrice(3.5) stores a Double that
             * getPrice returns as Object.
             */
            public void setPrice(double Price) {
                this.Price = Price;
            }

            public Object getOldPrice() {
                return OldPrice;
            }

            public void setOldPrice(double OldPrice) {
                this.OldPrice = OldPrice;
            }

            /**
             * Returns null or a Double, so the same null check applies.
             */
            public Object getStock() {
                return Stock;
            }

            public void setStock(double Stock) {
                this.Stock = Stock;
            }

            public Object getOldStock() {
                return OldStock;
            }

            public void setOldStock(double OldStock) {
                this.OldStock = OldStock;
            }

            public int getBaoHuoNumber() {
                return BaoHuoNumber;
            }

            public void setBaoHuoNumber(int BaoHuoNumber) {
                this.BaoHuoNumber = BaoHuoNumber;
            }

            public String getBaoHuoReason() {
                return BaoHuoReason;
            }

            public void setBaoHuoReason(String BaoHuoReason) {
                this.BaoHuoReason = BaoHuoReason;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getAddUser() {
                return AddUser;
            }

            public void setAddUser(String AddUser) {
                this.AddUser = AddUser;
            }
        }
    }
}
