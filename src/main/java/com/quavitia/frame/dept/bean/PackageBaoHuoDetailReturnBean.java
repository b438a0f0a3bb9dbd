/*
 * Holds a paged reply made of a RecordCount, a Code and Msg pair, and a Result list of line items,
 * each a flat set of product, quantity, price and stock fields with getters and setters. Only two
 * ResultBean getters do any work: they replace a null MUnit or MonthlySales with a single space,
 * so callers can print them without a null check. Nothing ties RecordCount to the size of Result;
 * each is stored exactly as set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class PackageBaoHuoDetailReturnBean {

    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * getResult returns this stored list itself rather than a copy, so changes made through it
     * show in this bean; it is null until setResult is called.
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

    /**
     * Each primitive field starts at 0 or 0.0 and keeps that value if never set, so a zero
     * Quantity or price cannot be told apart from a missing one.
     */
    public static class ResultBean {

        private String ID;
        private String QiHao;
        private String PackageNo;
        private String ProductCode;
        private String ProductName;
        private int Quantity;
        private double NowGrantPrice;
        private int IsRequired;
        private String Creator;
        private String CreateDate;
        private String CreatorIP;
        /**
         * SN is typed Object, so it holds whatever value was set; callers must check its runtime
         * type before use.
         */
        private Object SN;
        private String CompanyCode;
        private String MUnit;
        private double WHSPRC;
        private double RTLPRC;
        private double SigleStoreSales;
        /**
         * MonthlySales is a String while SigleStoreSales and StockNumber are doubles, so it must
         * be parsed before any arithmetic.
         */
        private String MonthlySales;
        private double StockNumber;
        private int IsSelected;

        public int getIsSelected() {
            return IsSelected;
        }

        /**
         * The field and the parameter differ only in the case of the first letter, so the
         * unqualified assignment still targets the field.
         */
        public void setIsSelected(int isSelected) {
            IsSelected = isSelected;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getQiHao() {
            return QiHao;
        }

        public void setQiHao(String QiHao) {
            this.QiHao = QiHao;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public void setPackageNo(String PackageNo) {
            this.PackageNo = PackageNo;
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

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public int getIsRequired() {
            return IsRequired;
        }

        public void setIsRequired(int IsRequired) {
            this.IsRequired = IsRequired;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getCreatorIP() {
            return CreatorIP;
        }

        public void setCreatorIP(String CreatorIP) {
            this.CreatorIP = CreatorIP;
        }

        public Object getSN() {
            return SN;
        }

        public void setSN(Object SN) {
            this.SN = SN;
        }

        public String getCompanyCode() {
            return this.CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        /**
         * Never returns null: a null value becomes one space, and any other value is trimmed. For
         * example, "  box " gives "box", while an empty string stays empty rather than becoming a
         * space.
         */
        public String getMUnit() {
            return MUnit == null ? " " : MUnit.trim();
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public double getWHSPRC() {
            return WHSPRC;
        }

        public void setWHSPRC(double WHSPRC) {
            this.WHSPRC = WHSPRC;
        }

        public double getRTLPRC() {
            return RTLPRC;
        }

        public void setRTLPRC(double RTLPRC) {
            this.RTLPRC = RTLPRC;
        }

        public double getSigleStoreSales() {
            return SigleStoreSales;
        }

        public void setSigleStoreSales(double SigleStoreSales) {
            this.SigleStoreSales = SigleStoreSales;
        }

        public String getMonthlySales() {
            // Unlike getMUnit, this getter does not trim: null becomes a single space, and any
            // other value, padding included, is returned as stored.
            return MonthlySales == null ? " " : MonthlySales;
        }

        public void setMonthlySales(String MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public double getStockNumber() {
            return StockNumber;
        }

        public void setStockNumber(double StockNumber) {
            this.StockNumber = StockNumber;
        }
    }
}
