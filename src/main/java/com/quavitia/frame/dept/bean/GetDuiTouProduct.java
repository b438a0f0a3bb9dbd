/*
 * Holds a reply with a record count, a status code, a message and a list of product rows. Each row
 * mixes text fields with numeric fields of int, float and double type. The text getters trim the
 * value and turn null into an empty string; the numeric getters return the value as stored.
 * Setters never trim, so the stored text keeps any padding and only the value handed out by a
 * getter is normalised.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class GetDuiTouProduct {

    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Kept by reference: setResult stores the caller's list and getResult hands back that same
     * list.
     */
    private List<ResultBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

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

    public static class ResultBean {

        private int ROWID;
        private String NAME;
        private String ProductCode;
        private String SPEC;
        private String MUNIT;
        private String ALCQTY;
        private String WHSPRC;
        /**
         * WHSPRC is held as text while Wholesale, RTLPRC and MonthlySales are floats; the class
         * converts between none of them.
         */
        private float Wholesale;
        private float RTLPRC;
        private int RecommendCeiling;
        private int RecommendLimit;
        /**
         * StockNumber, RecommendCeiling and RecommendLimit are ints, so a row built without
         * setting them reads as 0 rather than as missing.
         */
        private int StockNumber;
        private String DistributionNum;
        private float MonthlySales;
        /**
         * Declared double, but its setter takes a float, so any value stored through the setter
         * has only float precision.
         */
        private double SingleStoreSales;
        private int ID;
        private String DTname;

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        /**
         * ID and ROWID are separate ints with no link enforced between them; both default to 0.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
        public String getDTname() {
            // Example: a stored " ABC " reads back as "ABC", and null reads back as ""; the stored
            // field itself is left unchanged.
            return DTname!=null?DTname.trim():"";
        }

        public void setDTname(String DTname) {
            this.DTname = DTname;
        }
        public String getNAME() {
            return NAME!=null?NAME.trim():"";
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getProductCode() {
            return ProductCode!=null?ProductCode.trim():"";
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getSPEC() {
            return SPEC!=null?SPEC.trim():"";
        }

        public void setSPEC(String SPEC) {
            this.SPEC = SPEC;
        }

        public String getMUNIT() {
            return MUNIT!=null?MUNIT.trim():"";
        }

        public void setMUNIT(String MUNIT) {
            this.MUNIT = MUNIT;
        }

        public String getALCQTY() {
            return ALCQTY!=null?ALCQTY.trim():"";
        }

        public void setALCQTY(String ALCQTY) {
            this.ALCQTY = ALCQTY;
        }

        public String getWHSPRC() {
            return WHSPRC!=null?WHSPRC.trim():"";
        }

        public void setWHSPRC(String WHSPRC) {
            this.WHSPRC = WHSPRC;
        }

        public float getWholesale() {
            return Wholesale;
        }

        public void setWholesale(float Wholesale) {
            this.Wholesale = Wholesale;
        }

        public float getRTLPRC() {
            return RTLPRC;
        }

        public void setRTLPRC(float RTLPRC) {
            this.RTLPRC = RTLPRC;
        }

        public int getRecommendCeiling() {
            return RecommendCeiling;
        }

        public void setRecommendCeiling(int RecommendCeiling) {
            this.RecommendCeiling = RecommendCeiling;
        }

        public int getRecommendLimit() {
            return RecommendLimit;
        }

        public void setRecommendLimit(int RecommendLimit) {
            this.RecommendLimit = RecommendLimit;
        }

        public int getStockNumber() {
            return StockNumber;
        }

        public void setStockNumber(int StockNumber) {
            this.StockNumber = StockNumber;
        }

        public String getDistributionNum() {
            return DistributionNum!=null?DistributionNum.trim():"";
        }

        public void setDistributionNum(String DistributionNum) {
            this.DistributionNum = DistributionNum;
        }

        public float getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(float MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        /**
         * The float argument widens to double on assignment and keeps the float's rounding: 0.1f
         * is stored as about 0.10000000149, not 0.1, and getSingleStoreSales returns that widened
         * value.
         */
        public void setSingleStoreSales(float SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

    }
}
