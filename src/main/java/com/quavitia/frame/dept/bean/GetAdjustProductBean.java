/*
 * Holds a response with a Code string, a Msg string and a single ResultBean describing one
 * product: identifiers, units, prices, stock, sales figures and a BaoHuoNum count. Both classes
 * implement Serializable, so the whole object, nested result included, can go through Java
 * serialization. The classes only store and return values, and no field is validated or derived
 * from another.
 */
package com.quavitia.frame.dept.bean;

import java.io.Serializable;

/**
 * Serializing this object also writes Result, which works only because ResultBean implements
 * Serializable too. A field of a non-serializable type added here or in ResultBean would make
 * writeObject throw NotSerializableException whenever that field is non-null.
 */
public class GetAdjustProductBean implements Serializable {

    private ResultBean Result;
    /**
     * Code and Msg are plain Strings and stay null until set; callers comparing Code must use
     * equals, since == tests reference identity.
     */
    private String Code;
    private String Msg;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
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

    /**
     * Static nested and Serializable on its own, so it can be created, stored or serialized
     * without the outer response.
     */
    public static class ResultBean implements Serializable {

        private String BrandCode;
        private String FailureRemarks;
        private int GID;
        private String MUnit;
        /**
         * NowLimit and NowCeiling are separate ints, both defaulting to 0, and no relation between
         * them is enforced here.
         */
        private int NowLimit;
        private int PickingUnits;
        private String ProductClassID;
        private String ProductCode;
        private String ProductName;
        private String ProductSpecifications;
        private int StockNumber;
        private String ThumbnailAddress;
        /**
         * ValidPeriod is a bare int with no unit attached here.
         */
        private int ValidPeriod;
        /**
         * Prices and most sales figures are doubles, so sums can show binary rounding, as when 0.1
         * + 0.2 gives 0.30000000000000004; round or format before display.
         */
        private double NowGrantPrice;
        private double SalesPrice;
        private int NowCeiling;
        private double SurroundSalePrice;
        private double SurroundDailSales;
        private double SurroundMonthSales;
        /**
         * MonthlySales is a String while SingleStoreSales, StoreMonthSales and the Surround
         * figures are doubles, so it must be parsed before arithmetic. In
         * GetCheapOrderRecordInfoBean the same name is a double.
         */
        private String MonthlySales;
        private double SingleStoreSales;
        private double StoreMonthSales;
        private String Barcode;
        /**
         * Barcode and SalesSpecification are plain Strings stored as given, with no format check.
         */
        private String SalesSpecification;

        /**
         * Held as a String, unlike the int StockNumber, so the two cannot be compared without
         * parsing Inventory first.
         */
        private String Inventory; //自营库存

        private String COLDCHAINTYPE;//是否为冷链商品
        /**
         * setBaoHuoNum accepts every int, so values outside the meanings listed beside the field,
         * such as -2, pass through unchanged. A bean never given a value reads 0.
         */
        private int BaoHuoNum; //-1格式数据异常 0:没有报货权限，1:已报货, 非空正整数：可报货数量

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(int baoHuoNum) {
            BaoHuoNum = baoHuoNum;
        }

        public String getInventory() {
            return Inventory;
        }

        public void setInventory(String inventory) {
            Inventory = inventory;
        }

        public int getGID() {
            return GID;
        }

        public void setGID(int GID) {
            this.GID = GID;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getProductClassID() {
            return ProductClassID;
        }

        public void setProductClassID(String ProductClassID) {
            this.ProductClassID = ProductClassID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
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

        public void setProductSpecifications(String ProductSpecifications) {
            this.ProductSpecifications = ProductSpecifications;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public String getMUnit() {
            return MUnit;
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public String getBrandCode() {
            return BrandCode;
        }

        public void setBrandCode(String BrandCode) {
            this.BrandCode = BrandCode;
        }

        public String getSalesSpecification() {
            return SalesSpecification;
        }

        public void setSalesSpecification(String salesSpecification) {
            SalesSpecification = salesSpecification;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public int getValidPeriod() {
            return ValidPeriod;
        }

        public void setValidPeriod(int ValidPeriod) {
            this.ValidPeriod = ValidPeriod;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String ThumbnailAddress) {
            this.ThumbnailAddress = ThumbnailAddress;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String FailureRemarks) {
            this.FailureRemarks = FailureRemarks;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(double singleStoreSales) {
            SingleStoreSales = singleStoreSales;
        }

        public double getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(double storeMonthSales) {
            StoreMonthSales = storeMonthSales;
        }

        public String getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(String monthlySales) {
            MonthlySales = monthlySales;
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

        public int getNowCeiling() {
            return NowCeiling;
        }

        public void setNowCeiling(int nowCeiling) {
            NowCeiling = nowCeiling;
        }

        public int getNowLimit() {
            return NowLimit;
        }

        public void setNowLimit(int NowLimit) {
            this.NowLimit = NowLimit;
        }

        public double getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(double salesPrice) {
            SalesPrice = salesPrice;
        }

        public int getStockNumber() {
            return StockNumber;
        }

        public void setStockNumber(int StockNumber) {
            this.StockNumber = StockNumber;
        }

        /**
         * Returns the String exactly as set, or null when none was given.
         */
        public String getCOLDCHAINTYPE() {
            return COLDCHAINTYPE;
        }

        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }
    }
}
