/*
 * Holds a search result: RecordCount, Code and Msg, plus a list of ResultBaohuoBean entries. Each
 * entry is a flat record of code, name and barcode strings, float prices and sales figures, and
 * int limits and flags. Values go in through setters and come out through getters. The only logic
 * is in a few getters that replace null with "" or trim a name, and in getRecommendCeiling, which
 * boxes its int. Neither class implements Serializable, unlike the beans beside them, so they
 * cannot go through Java serialization as they stand.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * RecordCount is stored apart from Result, and nothing keeps it equal to Result.size(), so the two
 * can differ.
 */
public class BaoHuoSeekResultBean {


    private int RecordCount;
    private String Code;
    private String Msg;

    /**
     * Stays null until setResult runs. getResult returns the stored list itself, so edits made
     * through it change this bean.
     */
    private List<ResultBaohuoBean> Result;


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

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    /**
     * Primitive fields read 0 or 0.0 when never set. The prices are floats, so values past about
     * seven significant digits are rounded: 123456.78 is stored as 123456.78125. Fields such as
     * ValidPeriod, RecommendLimit and the lowercase uplimit group are declared among the methods
     * but belong to the same row.
     */
    public static class ResultBaohuoBean {


        private int GID;
        private String COLDCHAINTYPE;
        private String ProductCode;
        private String ProductName;
        private String SevenCode;
        private String EightCode;
        private String Barcode;
        private String ProductSpecifications;
        private int PickingUnits;
        private String MUnit;
        private String SalesSpecification;
        private int RecommendCeiling;
        private float RecommendPrice;
        private float NowGrantPrice;
        private float PromotionalPrice;
        /**
         * A String here, while the Inventory in BaoHuoBean rows is a nullable Integer, so values
         * moved between the two need parsing and a null check.
         */
        private String Inventory;
        private String ThumbnailAddress;
        private String FailureRemarks;
        private float SingleStoreSales;
        private float StoreMonthSales;
        private float SurroundSalePrice;
        private float SurroundDailSales;
        private float SurroundMonthSales;

        private float MonthlySales;

        public int getGID() {
            return GID;
        }

        public void setGID(int GID) {
            this.GID = GID;
        }

        private int ValidPeriod;

        public void setValidPeriod(int ValidPeriod) {
            this.ValidPeriod = ValidPeriod;
        }

        public int getValidPeriod() {
            return ValidPeriod;
        }

        public String getCOLDCHAINTYPE() {
            // Null becomes "", so callers can compare it without a null check. The stored value is
            // left as set.
            return COLDCHAINTYPE==null?"":COLDCHAINTYPE;
        }

        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }

        public String getProductCode() {
            return ProductCode==null?"":ProductCode;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        public String getProductName() {
            // Null becomes "". Any other name has leading and trailing whitespace removed on each
            // read, so "  Tea  " gives "Tea", while the field keeps the untrimmed text.
            return ProductName!=null?ProductName.trim():"";
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getSevenCode() {
            // SevenCode, EightCode and Barcode are returned as stored, so they may be null, unlike
            // ProductCode.
            return SevenCode;
        }

        public void setSevenCode(String sevenCode) {
            SevenCode = sevenCode;
        }

        public String getEightCode() {
            return EightCode;
        }

        public void setEightCode(String eightCode) {
            EightCode = eightCode;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String barcode) {
            Barcode = barcode;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String productSpecifications) {
            ProductSpecifications = productSpecifications;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int pickingUnits) {
            PickingUnits = pickingUnits;
        }

        public String getMUnit() {
            return MUnit;
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public String getSalesSpecification() {
            return SalesSpecification;
        }

        public void setSalesSpecification(String salesSpecification) {
            SalesSpecification = salesSpecification;
        }

        public float getRecommendPrice() {
            return RecommendPrice;
        }

        public void setRecommendPrice(float recommendPrice) {
            RecommendPrice = recommendPrice;
        }

        public float getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(float nowGrantPrice) {
            NowGrantPrice = nowGrantPrice;
        }

        public float getPromotionalPrice() {
            return PromotionalPrice;
        }

        public void setPromotionalPrice(float promotionalPrice) {
            PromotionalPrice = promotionalPrice;
        }

        public String getInventory() {
            return Inventory;
        }

        public void setInventory(String inventory) {
            Inventory = inventory;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String thumbnailAddress) {
            ThumbnailAddress = thumbnailAddress;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String failureRemarks) {
            FailureRemarks = failureRemarks;
        }

        /**
         * Declared to return Object, so the int field is boxed to an Integer and callers must cast
         * it or call toString. The setter still takes an int, so the getter and setter types
         * differ.
         */
        public Object getRecommendCeiling() {
            return RecommendCeiling;
        }

        public void setRecommendCeiling(int recommendCeiling) {
            RecommendCeiling = recommendCeiling;
        }

        /**
         * Separate from RecommendCeiling. Each has its own setter, and neither is derived from the
         * other.
         */
        private int RecommendLimit;

        public int getRecommendLimit() {
            return RecommendLimit;
        }

        public void setRecommendLimit(int recommendLimit) {
            RecommendLimit = recommendLimit;
        }

        public float getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(float singleStoreSales) {
            SingleStoreSales = singleStoreSales;
        }

        public float getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(float storeMonthSales) {
            StoreMonthSales = storeMonthSales;
        }

        public float getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(float monthlySales) {
            MonthlySales = monthlySales;
        }

        public float getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(float surroundSalePrice) {
            SurroundSalePrice = surroundSalePrice;
        }

        public float getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(float surroundDailSales) {
            SurroundDailSales = surroundDailSales;
        }

        public float getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(float surroundMonthSales) {
            SurroundMonthSales = surroundMonthSales;
        }




        private int uplimit;
        private int downlimit;//最小数量
        /**
         * A double, while the other price fields in this row are floats, so mixing them in
         * arithmetic widens the floats to double.
         */
        private double shopSalePrice;
        /**
         * VipBaoHuoNum below is a separate int. Neither is derived from the other or from IsVip.
         */
        private int BaoHuoNum;
        /**
         * An int flag, so it reads 0 when never set.
         */
        private int isoperate;//是否可订

        public int getUplimit() {
            return uplimit;
        }

        public void setUplimit(int uplimit) {
            this.uplimit = uplimit;
        }

        public int getDownlimit() {
            return downlimit;
        }

        public void setDownlimit(int downlimit) {
            this.downlimit = downlimit;
        }

        public double getShopSalePrice() {
            return shopSalePrice;
        }

        public void setShopSalePrice(double shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(int BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }

        public int getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }
        private int IsVip;//是否会员专享

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int isVip) {
            IsVip = isVip;
        }

        private int VipBaoHuoNum;

        public int getVipBaoHuoNum() {
            return VipBaoHuoNum;
        }

        public void setVipBaoHuoNum(int vipBaoHuoNum) {
            VipBaoHuoNum = vipBaoHuoNum;
        }
    }


}
