/*
 * Holds a product search result in the same envelope shape as the other result beans: an error
 * flag, a message, and a payload with a total and a list of product rows. Each row carries
 * product, price, sales and limit fields, plus its own list of nested DataBean entries. That list
 * is created empty with the row and grows through setData, one entry per call. Several getters
 * return "" instead of null, so their values can be shown without a null check, while the Integer
 * getters still hand back null.
 */
package com.quavitia.frame.dept.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A fresh instance has IsError false, Message null and Data null. setData stores the given
 * DataBeanX reference as is.
 */
public class SearchLengXianProductBean {

    private boolean IsError;
    private String Message;
    private DataBeanX Data;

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

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * Payload with a count and rows. As in the other result beans, Total is not derived from Rows,
     * so the two can differ, and Rows is null until setRows is called.
     */
    public static class DataBeanX {

        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One product row. Unlike the top-level lists, its Data list exists from construction, so
         * getData().size() works on a fresh row and returns 0.
         */
        public static class RowsBean {

            private int ROWID;
            private String CompanyCode;
            private String ShopCode;
            private int StoreGID;
            private int GDGID;
            /**
             * The row carries several integer ids side by side (StoreGID, GDGID, ID, GID). They
             * are independent fields, and nothing here keeps any two of them equal. The nested
             * DataBean has its own GDGID, which is not filled from this one.
             */
            private int ID;
            private int GID;
            private String ProductCode;
            private String ProductClassID;
            private String ProductName;
            private String Barcode;
            private String ServiceMode;
            private String ProductSpecifications;
            private int PickingUnits;
            private String MUnit;
            private String BrandCode;
            private String SalesSpecification;
            private double RecommendPrice;
            private double NowGrantPrice;
            /**
             * ValidPeriod and MaxDaily are ints that default to 0 when not set, and nothing here
             * rejects negative values.
             */
            private int ValidPeriod;
            private int MaxDaily;
            private String ThumbnailAddress;
            private String ProductDescription;
            private String FailureRemarks;
            private String ReturnWay;
            /**
             * IsReturn and SellWell are Strings, not booleans, so their meaning depends on the
             * text stored. Comparisons should use equals rather than ==.
             */
            private String IsReturn;
            private String SellWell;
            private Object RecommendCeiling;
            /**
             * RecommendLimit is an Integer, so it can be null. Unboxing it, as in int x =
             * row.getRecommendLimit(), throws NullPointerException when it is unset.
             */
            private Integer RecommendLimit;
            /**
             * SingleStoreSales, MonthlySales and SurroundMonthSales are Strings here, whereas the
             * same-named fields in SearchGoodsStructureBean are doubles. Moving values between the
             * two row types needs parsing.
             */
            private String SingleStoreSales;
            private Object StoreMonthSales;
            private String MonthlySales;
            private Object SurroundSalePrice;
            private String SurroundDailSales;
            private String SurroundMonthSales;
            private int uplimit;
            private int downlimit;
            /**
             * MaxPrice is Object while shopSalePrice below is a double, so comparing them needs
             * MaxPrice converted first, and MaxPrice may be null.
             */
            private Object MaxPrice;
            private double shopSalePrice;
            private int isoperate;
            private String COLDCHAINTYPE;
            private String Inventory;
            /**
             * BaoHuoNum is an Integer here, not an int as in SearchGoodsStructureBean, so an unset
             * value reads null rather than 0.
             */
            private Integer BaoHuoNum;
            private int Promotions;
            /**
             * Initialized at construction so each row starts with its own empty, mutable list.
             * setData depends on this, since it adds to the list rather than assigning it.
             */
            private List<DataBean> Data = new ArrayList<>();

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

            public int getGDGID() {
                return GDGID;
            }

            public void setGDGID(int GDGID) {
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

            public Integer getRecommendLimit() {
                return RecommendLimit;
            }

            public void setRecommendLimit(Integer RecommendLimit) {
                this.RecommendLimit = RecommendLimit;
            }

            /**
             * Returns "" when the field is null, so an unset value and an explicitly empty string
             * look the same to callers. Any non-null text, including "0", is returned unchanged.
             */
            public String getSingleStoreSales() {
                return SingleStoreSales == null ? "" : SingleStoreSales;
            }

            public void setSingleStoreSales(String SingleStoreSales) {
                this.SingleStoreSales = SingleStoreSales;
            }

            public Object getStoreMonthSales() {
                return StoreMonthSales;
            }

            public void setStoreMonthSales(Object StoreMonthSales) {
                this.StoreMonthSales = StoreMonthSales;
            }

            public String getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(String MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            public Object getSurroundSalePrice() {
                // Declared as Object but returns the String "" when unset, so callers get either
                // the stored object or an empty String. A cast to a numeric type on an unset row
                // therefore throws ClassCastException.
                return SurroundSalePrice == null ? "" : SurroundSalePrice;
            }

            public void setSurroundSalePrice(Object SurroundSalePrice) {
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

            public String getInventory() {
                return Inventory;
            }

            public void setInventory(String Inventory) {
                this.Inventory = Inventory;
            }

            public Integer getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(Integer BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }

            public int getPromotions() {
                return Promotions;
            }

            public void setPromotions(int Promotions) {
                this.Promotions = Promotions;
            }

            /**
             * Returns the live list, not a copy, so adding or removing entries through the result
             * changes this row's contents.
             */
            public List<DataBean> getData() {
                return Data;
            }

            /**
             * Appends one entry instead of replacing the list. Calling it twice with the same
             * object leaves two references to it in Data, and passing null adds a null element.
             * The list can only be emptied through getData().clear().
             */
            public void setData(DataBean dataBean) {
                Data.add(dataBean);
            }


            /**
             * One labelled entry with a title, an id and seven values whose types mix String and
             * Integer. It has the same fields and null handling as
             * SearchSaleQty7ReportBean.DataBean, but the two are distinct types, so one cannot be
             * assigned to the other without copying each field.
             */
            public static class DataBean {

                /**
                 * Declaring the nine-argument constructor removes Java's implicit no-argument one.
                 * This explicit empty constructor keeps new DataBean() possible for code that
                 * builds an entry and fills it through setters.
                 */
                public DataBean() {
                }

                /**
                 * Arguments are positional and map in order to Title, GDGID, then Value1 through
                 * Value7. value1, value3, value4, value6 and value7 are all Strings, and value2
                 * and value5 are both Integers, so swapping two of the same type still compiles
                 * and silently stores values in the wrong fields.
                 */
                public DataBean(String title, int GDGID, String value1, Integer value2, String value3, String value4, Integer value5, String value6, String value7) {
                    Title = title;
                    this.GDGID = GDGID;
                    Value1 = value1;
                    Value2 = value2;
                    Value3 = value3;
                    Value4 = value4;
                    Value5 = value5;
                    Value6 = value6;
                    Value7 = value7;
                }

                private String Title;
                private int GDGID;
                private String Value1;
                private Integer Value2;
                private String Value3;
                private String Value4;
                private Integer Value5;
                private String Value6;
                private String Value7;

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public int getGDGID() {
                    return GDGID;
                }

                public void setGDGID(int GDGID) {
                    this.GDGID = GDGID;
                }

                /**
                 * Value1, Value3, Value4, Value6 and Value7 read back as "" when null, while
                 * Value2 and Value5 are Integers returned as stored. An entry built with all
                 * values null gives "" from getValue1 but null from getValue2.
                 */
                public String getValue1() {
                    return Value1 == null ? "" : Value1;
                }

                public void setValue1(String Value1) {
                    this.Value1 = Value1;
                }

                public Integer getValue2() {
                    return Value2;
                }

                public void setValue2(Integer Value2) {
                    this.Value2 = Value2;
                }

                public String getValue3() {
                    return Value3 == null ? "" : Value3;
                }

                public void setValue3(String Value3) {
                    this.Value3 = Value3;
                }

                public String getValue4() {
                    return Value4 == null ? "" : Value4;
                }

                public void setValue4(String Value4) {
                    this.Value4 = Value4;
                }

                /**
                 * Can return null, so code doing arithmetic on it must check before unboxing.
                 */
                public Integer getValue5() {
                    return Value5;
                }

                public void setValue5(Integer Value5) {
                    this.Value5 = Value5;
                }

                public String getValue6() {
                    return Value6 == null ? "" : Value6;
                }

                public void setValue6(String Value6) {
                    this.Value6 = Value6;
                }

                public String getValue7() {
                    return Value7 == null ? "" : Value7;
                }

                public void setValue7(String Value7) {
                    this.Value7 = Value7;
                }
            }
        }
    }
}
