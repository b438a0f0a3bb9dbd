/*
 * A string code and message sit beside a ResultBean whose Rows list holds line items. Each row
 * repeats document-level fields (ID, Num, ApplyTime) and adds product code, barcode, name and
 * spec, an int unit and amount, a double price and total, a sort string and a note. The class does
 * not compute the total or check it against price times amount, so the stored value is returned as
 * given. Reaching rows takes getResult and then getRows, and each may return null.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 退货单明细（HDStoreApp.Service.QueryBillGoodsPHTHDtl）：Code 为 "0" 时 Result.Rows 是单据的商品行。
 */
public class ReturnDetailBean {

    private ResultBean Result;
    private String Msg;
    /**
     * Code and Msg sit at the top level here, not inside Result; compare Code by calling equals on
     * a constant, since it may be null.
     */
    private String Code;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public static class ResultBean {

        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * 单号 Num 和填单时间 ApplyTime（如 2020-01-02T08:30:00.123）每行相同。
         */
        public static class RowsBean {

            /**
             * The row ID is a String, so compare it with equals.
             */
            private String ID;
            /**
             * Every row carries its own copy of Num, and this class does not enforce that rows
             * agree.
             */
            private String Num;
            /**
             * The time is held as raw text, and any conversion to a date-time type happens outside
             * this class.
             */
            private String ApplyTime;
            private String ProductCode;
            private String ProductBarCode;
            private String ProductName;
            private String ProductSpec;
            /**
             * Int fields default to 0 when unset, so a row that lacks a unit or amount reads as
             * zero.
             */
            private int DistributionUnits; // 配货单位
            private int Amount; // 数量
            /**
             * Doubles carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so
             * money sums should be rounded or done with BigDecimal before display.
             */
            private double TradePrice; // 单价
            /**
             * The amount is stored as given rather than derived from TradePrice and Amount, so it
             * may differ from their product, for instance by rounding.
             */
            private double JinE; // 金额
            /**
             * This is kept as a String, so ordering by it is lexical, and "10" sorts before "9".
             */
            private String SORT;
            private String Note;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getNum() {
                return Num;
            }

            public void setNum(String Num) {
                this.Num = Num;
            }

            public String getApplyTime() {
                return ApplyTime;
            }

            public void setApplyTime(String ApplyTime) {
                this.ApplyTime = ApplyTime;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getProductBarCode() {
                return ProductBarCode;
            }

            public void setProductBarCode(String ProductBarCode) {
                this.ProductBarCode = ProductBarCode;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductSpec() {
                return ProductSpec;
            }

            public void setProductSpec(String ProductSpec) {
                this.ProductSpec = ProductSpec;
            }

            public int getDistributionUnits() {
                return DistributionUnits;
            }

            public void setDistributionUnits(int DistributionUnits) {
                this.DistributionUnits = DistributionUnits;
            }

            public int getAmount() {
                return Amount;
            }

            public void setAmount(int Amount) {
                this.Amount = Amount;
            }

            public double getTradePrice() {
                return TradePrice;
            }

            public void setTradePrice(double TradePrice) {
                this.TradePrice = TradePrice;
            }

            public double getJinE() {
                return JinE;
            }

            public void setJinE(double JinE) {
                this.JinE = JinE;
            }

            public String getSORT() {
                return SORT;
            }

            public void setSORT(String SORT) {
                this.SORT = SORT;
            }

            public String getNote() {
                return Note;
            }

            public void setNote(String Note) {
                this.Note = Note;
            }
        }
    }
}
