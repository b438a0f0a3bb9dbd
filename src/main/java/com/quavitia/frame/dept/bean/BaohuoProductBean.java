/*
 * Holds a response envelope made of an error flag, a message and a list of product rows, together
 * with the row type itself. Every member is a plain mutable field with a getter and setter that
 * only store and return values. No method validates, copies or derives anything, so every rule
 * about the values lies with the code that fills or reads these objects. Reference fields start as
 * null and primitive fields as zero or false until a setter runs, so an unset count cannot be told
 * apart from a real zero.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class BaohuoProductBean {

    /**
     * The accessors follow the JavaBeans pattern, so the getter isIsError maps to the bean
     * property isError, not IsError. Tools that go through bean properties and tools that read
     * fields directly therefore see different names for the same value.
     */
    private boolean IsError;
    private String Message;
    /**
     * Stored and returned as the same list reference, so changes made through getData show up in
     * this object. It stays null when setData is never called, so readers must check it before
     * iterating.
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
     * One product row. It has no equals or hashCode, so two rows with the same ProductCode stay
     * distinct in sets and maps, and duplicates in the Data list are kept as they are.
     */
    public static class DataBean {

        /**
         * Because the first two letters of ROWID are capitals, JavaBeans keeps the property name
         * as ROWID. The same holds for GDGID, MUnit and COLDCHAINTYPE, while getProductName maps
         * to the property productName.
         */
        private int ROWID;
        private String CompanyCode;
        private String ShopCode;
        private int StoreGID;
        /**
         * Typed as Object while StoreGID, ID and GID are int, so it can hold null or a value of
         * any type. Code that needs a number must test the runtime type first.
         * ChangGuiBaoHuoBean.RowsBean declares a field of the same name as int.
         */
        private Object GDGID;
        private int ID;
        private int GID;
        private String ProductCode;
        private String ProductClassID;
        private String ProductName;
        private String Barcode;
        private String ServiceMode;
        private String ProductSpecifications;
        /**
         * An int, so a quantity such as 1.5 cannot be held. Nothing here ties it to MUnit or to
         * uplimit and downlimit.
         */
        private int PickingUnits;
        private String MUnit;
        private String BrandCode;
        private String SalesSpecification;
        /**
         * RecommendPrice, NowGrantPrice and shopSalePrice are doubles here, while
         * ChangGuiBaoHuoBean.RowsBean keeps NowGrantPrice as an int. Copying between the two needs
         * a cast that drops the fraction, so 12.5 becomes 12.
         */
        private double RecommendPrice;
        private double NowGrantPrice;
        private int ValidPeriod;
        private int MaxDaily;
        private String ThumbnailAddress;
        private String ProductDescription;
        private String FailureRemarks;
        private String ReturnWay;
        /**
         * Kept as a String rather than a boolean, so callers compare text. The class gives no
         * meaning to any particular value.
         */
        private String IsReturn;
        private String SellWell;
        /**
         * RecommendCeiling, RecommendLimit, MonthlySales, the three Surround fields and MaxPrice
         * are all Object, so each may be null or of any type and must be checked before
         * arithmetic. Unlike the double and int fields around them, these can represent an absent
         * value.
         */
        private Object RecommendCeiling;
        private Object RecommendLimit;
        private double SingleStoreSales;
        private double StoreMonthSales;
        private Object MonthlySales;
        private Object SurroundSalePrice;
        private Object SurroundDailSales;
        private Object SurroundMonthSales;
        /**
         * uplimit and downlimit are independent ints, and no setter checks that downlimit is at
         * most uplimit. A row with downlimit 10 and uplimit 5 is stored exactly as given.
         */
        private int uplimit;
        private int downlimit;
        private Object MaxPrice;
        /**
         * Spelled in lower camel case, unlike most fields here. Its accessor getShopSalePrice
         * still maps to the property shopSalePrice, the same pattern the capitalized fields
         * follow.
         */
        private double shopSalePrice;
        /**
         * An int rather than a boolean, so it reads 0 when never set, and any other number is
         * stored without a range check.
         */
        private int isoperate;//是否可以申请报量
        /**
         * A free-form String, so comparisons against it are text comparisons and null is possible.
         */
        private String COLDCHAINTYPE;//冷链属性

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public int getStoreGID() {
            return StoreGID;
        }

        public void setStoreGID(int StoreGID) {
            this.StoreGID = StoreGID;
        }

        public Object getGDGID() {
            return GDGID;
        }

        public void setGDGID(Object GDGID) {
            this.GDGID = GDGID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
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

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getServiceMode() {
            return ServiceMode;
        }

        public void setServiceMode(String ServiceMode) {
            this.ServiceMode = ServiceMode;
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

        public void setSalesSpecification(String SalesSpecification) {
            this.SalesSpecification = SalesSpecification;
        }

        public double getRecommendPrice() {
            return RecommendPrice;
        }

        public void setRecommendPrice(double RecommendPrice) {
            this.RecommendPrice = RecommendPrice;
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

        public int getMaxDaily() {
            return MaxDaily;
        }

        public void setMaxDaily(int MaxDaily) {
            this.MaxDaily = MaxDaily;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String ThumbnailAddress) {
            this.ThumbnailAddress = ThumbnailAddress;
        }

        public String getProductDescription() {
            return ProductDescription;
        }

        public void setProductDescription(String ProductDescription) {
            this.ProductDescription = ProductDescription;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String FailureRemarks) {
            this.FailureRemarks = FailureRemarks;
        }

        public String getReturnWay() {
            return ReturnWay;
        }

        public void setReturnWay(String ReturnWay) {
            this.ReturnWay = ReturnWay;
        }

        public String getIsReturn() {
            return IsReturn;
        }

        public void setIsReturn(String IsReturn) {
            this.IsReturn = IsReturn;
        }

        public String getSellWell() {
            return SellWell;
        }

        public void setSellWell(String SellWell) {
            this.SellWell = SellWell;
        }

        public Object getRecommendCeiling() {
            return RecommendCeiling;
        }

        public void setRecommendCeiling(Object RecommendCeiling) {
            this.RecommendCeiling = RecommendCeiling;
        }

        public Object getRecommendLimit() {
            return RecommendLimit;
        }

        public void setRecommendLimit(Object RecommendLimit) {
            this.RecommendLimit = RecommendLimit;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(double SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public double getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(double StoreMonthSales) {
            this.StoreMonthSales = StoreMonthSales;
        }

        public Object getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(Object MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public Object getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(Object SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        public Object getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(Object SurroundDailSales) {
            this.SurroundDailSales = SurroundDailSales;
        }

        public Object getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(Object SurroundMonthSales) {
            this.SurroundMonthSales = SurroundMonthSales;
        }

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

        public Object getMaxPrice() {
            return MaxPrice;
        }

        public void setMaxPrice(Object MaxPrice) {
            this.MaxPrice = MaxPrice;
        }

        public double getShopSalePrice() {
            return shopSalePrice;
        }

        public void setShopSalePrice(double shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        public int getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }

        public String getCOLDCHAINTYPE() {
            return COLDCHAINTYPE;
        }

        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }
    }
}
