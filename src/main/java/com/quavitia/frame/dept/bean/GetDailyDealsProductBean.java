/*
 * Holds a response made of an error flag, a message and a DataBean with a Total count and a list
 * of RowsBean entries; each row covers a product's prices, sales figures, limits and stock. Apart
 * from getProductNameS, which returns a trimmed, never-null name, every accessor just stores or
 * returns its field. Callers read getData().getRows() and must treat Data and Rows as possibly
 * null and Total as independent of the list size.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class GetDailyDealsProductBean {

    private DataBean Data;
    private boolean IsError;
    private String Message;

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

    /**
     * Total and Rows are set separately, and nothing here keeps Total equal to Rows.size().
     */
    public static class DataBean {

        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Mixes primitive, boxed and untyped fields. The int and double fields read 0 when absent,
         * CurrentStock reads null, and PaiXu and SurplusStock are plain Object, so their runtime
         * type depends on whoever set them and callers should check with instanceof before
         * casting.
         */
        public static class RowsBean {

            private int ROWID;
            private String Issue;
            private int GID;
            private String ProductCode;
            private String ProductNameS;
            private String Barcode;
            private int PickingUnits;
            private String MUnit;
            private double WHSPRC;
            /**
             * NowGrantPrice is a float while every other price here is a double. Mixing them
             * widens the float and can expose its lower precision, as when 0.1f widens to
             * 0.10000000149011612.
             */
            private float NowGrantPrice;
            private double StoreMonthSales;
            private double MonthlySales;
            private double SurroundMonthSales;
            private Object PaiXu;
            private String LableName;
            private String Remark;
            /**
             * MinNum and MaxNum are independent ints, and no check here ensures MinNum <= MaxNum.
             */
            private int MinNum;
            private int MaxNum;
            /**
             * A boxed Integer, so a missing stock can stay null and be told apart from 0. Unboxing
             * it with int x = getCurrentStock() throws NullPointerException when it is null.
             */
            private Integer CurrentStock;
            private double OfferAmount;
            private double shopSalePrice;
            private double SurroundSalePrice;
            /**
             * Discount is a String while OfferAmount is a double, so the two cannot be compared
             * directly.
             */
            private String Discount;
            /**
             * A boolean here, whereas GetCheapOrderRecordInfoBean.DataBean keeps isoperate as an
             * int, so values cannot be copied between them without conversion.
             */
            private boolean isoperate;
            private String Number;
            private String ThumbnailAddress;
            /**
             * Stock is a primitive int, unlike the boxed CurrentStock and the untyped
             * SurplusStock. The three stock values therefore show absence differently: as 0, null
             * and null respectively.
             */
            private int Stock;
            private Object SurplusStock;

            private String COLDCHAINTYPE;

            public Integer getCurrentStock() {
                return CurrentStock;
            }

            public void setCurrentStock(Integer currentStock) {
                CurrentStock = currentStock;
            }

            public double getSurroundSalePrice() {
                return SurroundSalePrice;
            }

            public void setSurroundSalePrice(double surroundSalePrice) {
                SurroundSalePrice = surroundSalePrice;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String number) {
                Number = number;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getIssue() {
                return Issue;
            }

            public void setIssue(String Issue) {
                this.Issue = Issue;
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

            /**
             * Never returns null: a null name becomes the empty string and any other value is
             * trimmed, so "  Rice 5kg " returns "Rice 5kg". The stored field itself stays
             * untrimmed, so the setter's input is kept as given.
             */
            public String getProductNameS() {
                if (ProductNameS == null) {
                    return "";
                } else {
                    return ProductNameS.trim();
                }

            }

            public void setProductNameS(String ProductNameS) {
                this.ProductNameS = ProductNameS;
            }

            public String getBarcode() {
                return Barcode;
            }

            public void setBarcode(String Barcode) {
                this.Barcode = Barcode;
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

            public double getWHSPRC() {
                return WHSPRC;
            }

            public void setWHSPRC(double WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            /**
             * Returns the float as stored; no rounding happens here.
             */
            public float getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(float NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public double getStoreMonthSales() {
                return StoreMonthSales;
            }

            public void setStoreMonthSales(double StoreMonthSales) {
                this.StoreMonthSales = StoreMonthSales;
            }

            public double getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(double MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            public double getSurroundMonthSales() {
                return SurroundMonthSales;
            }

            public void setSurroundMonthSales(double SurroundMonthSales) {
                this.SurroundMonthSales = SurroundMonthSales;
            }

            public double getShopSalePrice() {
                return shopSalePrice;
            }

            public void setShopSalePrice(double shopSalePrice) {
                this.shopSalePrice = shopSalePrice;
            }

            /**
             * Bean-style boolean getter named after the field isoperate; it defaults to false.
             */
            public boolean isIsoperate() {
                return isoperate;
            }

            public void setIsoperate(boolean isoperate) {
                this.isoperate = isoperate;
            }

            public String getCOLDCHAINTYPE() {
                return COLDCHAINTYPE;
            }

            public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
                this.COLDCHAINTYPE = COLDCHAINTYPE;
            }

            public int getMaxNum() {
                return MaxNum;
            }

            public void setMaxNum(int MaxNum) {
                this.MaxNum = MaxNum;
            }

            public int getMinNum() {
                return MinNum;
            }

            public void setMinNum(int MinNum) {
                this.MinNum = MinNum;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getLableName() {
                return LableName;
            }

            public void setLableName(String LableName) {
                this.LableName = LableName;
            }

            /**
             * Returns whatever object was set, with no conversion, so callers decide how to read
             * it.
             */
            public Object getPaiXu() {
                return PaiXu;
            }

            public void setPaiXu(Object PaiXu) {
                this.PaiXu = PaiXu;
            }

            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            public double getOfferAmount() {
                return OfferAmount;
            }

            public void setOfferAmount(double OfferAmount) {
                this.OfferAmount = OfferAmount;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public int getStock() {
                return Stock;
            }

            public void setStock(int Stock) {
                this.Stock = Stock;
            }

            /**
             * Like PaiXu, an untyped value returned as set, and null by default.
             */
            public Object getSurplusStock() {
                return SurplusStock;
            }

            public void setSurplusStock(Object SurplusStock) {
                this.SurplusStock = SurplusStock;
            }
        }
    }
}
