/*
 * Wraps a product search reply in the same IsError, Message and Data shape as RemainBean, with
 * each DataBean describing one product by codes, name, barcode, units, prices, sales figures,
 * limits, stock and a few flags. Every DataBean field is a String, including prices, sales, limits
 * and stock, so any arithmetic or ordering needs a parse first. A parse of a null or non-numeric
 * value therefore fails in the caller's code, not here. The class performs no conversion, trimming
 * or null replacement.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class SearchGoods {

    private boolean IsError;
    private String Message;
    /**
     * Data is returned as the stored list itself, so changes through getData show in this bean,
     * and it is null until setData is called.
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

    /**
     * Unlike PackageBaoHuoDetailReturnBean.ResultBean, where NowGrantPrice and StockNumber are
     * doubles and getMUnit never returns null, here those fields and MUnit are Strings returned as
     * stored, so a null MUnit reaches the caller as null.
     */
    public static class DataBean {

        /**
         * GID is a String here but an int in PointCheckBean, so moving a value between the two
         * needs a conversion.
         */
        private String GID;
        private String ProductCode;
        private String ProductClassID;
        private String ProductName;
        private String Barcode;
        private String ProductSpecifications;
        /**
         * PickingUnits is a String here but an int in PackageBaohuoReleaseBean.ResultBean.
         */
        private String PickingUnits;
        private String MUnit;
        private String BrandCode;
        private String SalesSpecification;
        /**
         * NowGrantPrice and SalesPrice are both text; comparing them as strings would order "9.5"
         * after "10", so they must be parsed before they are compared.
         */
        private String NowGrantPrice;
        private String ValidPeriod;
        private String ThumbnailAddress;
        private String FailureRemarks;
        /**
         * This field is spelled SingleStoreSales, whereas the detail bean spells its field
         * SigleStoreSales, so code copying between the two must use each class's own getter name.
         */
        private String SingleStoreSales;
        private String StoreMonthSales;
        private String MonthlySales;
        /**
         * The Surround fields are Strings like the rest, so their sales and price values need the
         * same parsing as the store figures.
         */
        private String SurroundSalePrice;
        private String SurroundDailSales;
        private String SurroundMonthSales;
        /**
         * NowCeiling and NowLimit are separate Strings, and nothing here checks one against the
         * other or against any quantity.
         */
        private String NowCeiling;
        private String NowLimit;
        private String SalesPrice;
        private String StockNumber;

        /**
         * COLDCHAINTYPE, isoperate, Context and VipProduct are also Strings, so even values used
         * as flags must be compared as text with equals rather than ==.
         */
        private String COLDCHAINTYPE;
        private String isoperate;
        private String Context;
        private String VipProduct;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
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

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String ProductSpecifications) {
            this.ProductSpecifications = ProductSpecifications;
        }

        public String getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(String PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        /**
         * Returns MUnit exactly as stored, null and padding included.
         */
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

        public void setSalesSpecification(String SalesSpecification) {
            this.SalesSpecification = SalesSpecification;
        }

        public String getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(String NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public String getValidPeriod() {
            return ValidPeriod;
        }

        public void setValidPeriod(String ValidPeriod) {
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

        public String getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(String SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public String getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(String StoreMonthSales) {
            this.StoreMonthSales = StoreMonthSales;
        }

        public String getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(String MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public String getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(String SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        public String getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(String SurroundDailSales) {
            this.SurroundDailSales = SurroundDailSales;
        }

        public String getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(String SurroundMonthSales) {
            this.SurroundMonthSales = SurroundMonthSales;
        }

        public String getNowCeiling() {
            return NowCeiling;
        }

        public void setNowCeiling(String NowCeiling) {
            this.NowCeiling = NowCeiling;
        }

        public String getNowLimit() {
            return NowLimit;
        }

        public void setNowLimit(String NowLimit) {
            this.NowLimit = NowLimit;
        }

        public String getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(String SalesPrice) {
            this.SalesPrice = SalesPrice;
        }

        public String getStockNumber() {
            return StockNumber;
        }

        public void setStockNumber(String StockNumber) {
            this.StockNumber = StockNumber;
        }

        public String getCOLDCHAINTYPE() {
            return COLDCHAINTYPE;
        }

        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }

        /**
         * The accessor keeps the field's lower-case spelling, so it is getIsoperate rather than an
         * is-prefixed boolean getter.
         */
        public String getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(String isoperate) {
            this.isoperate = isoperate;
        }

        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }

        public String getVipProduct() {
            return VipProduct;
        }

        public void setVipProduct(String VipProduct) {
            this.VipProduct = VipProduct;
        }
    }
}
