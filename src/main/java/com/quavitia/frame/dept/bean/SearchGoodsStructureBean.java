/*
 * Holds a search result as plain mutable data: an error flag and message at the top, a payload
 * with a total count and a list of rows, and one row type with dozens of per-product fields. There
 * is no logic beyond getters and setters. Nothing validates values, links the total to the row
 * count, or fills defaults beyond Java's own (false, 0, 0.0, null). Reading a row means going
 * through getData() and then getRows(), and either can return null if it was never set, so each
 * step needs a null check.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * There is no constructor and there are no initializers. A fresh instance has IsError false,
 * Message null and Data null, which reads like a success with no payload until something sets
 * them.
 */
public class SearchGoodsStructureBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * Named isIsError because the field is IsError and boolean getters take the is prefix. Under
     * JavaBeans introspection the property this exposes is called isError, so tools that bind by
     * property name see that name, not IsError.
     */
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

    /**
     * Stores the given object itself, not a copy, so later changes made through the caller's
     * reference show up here too.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Payload of the search. Total and Rows are set independently, so Total can differ from
     * Rows.size(): for example, Total 135 with 20 rows held. Nothing here keeps them equal.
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
         * Returns the stored list reference, or null when setRows was never called. Null and an
         * empty list are distinct states here, so code that iterates should check for null first.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One product row. Primitive fields (int, double) cannot hold null, so an unset value
         * reads as 0 or 0.0 and cannot be told apart from a real zero. Fields typed Object or
         * String can be null.
         */
        public static class RowsBean {

            private int ROWID;
            /**
             * DianHao, CaoZuoJianYi and ShangPinDaiMa are typed Object, so they can hold a value
             * of any type. Code reading them must check the runtime type before casting, since a
             * cast to the wrong type throws ClassCastException.
             */
            private Object DianHao;
            private Object CaoZuoJianYi;
            private Object ShangPinDaiMa;
            private String ProductCode;
            private String ProductName;
            private String MUnit;
            private int PickingUnits;
            private String ThumbnailAddress;
            private double MonthlySales;
            private double SurroundMonthSales;
            private double StoreDaySales;
            private double StoreMonthSales;
            /**
             * stockNumber is Object, unlike the double sales fields around it, so it may hold a
             * number, text or null and needs a type check before any arithmetic.
             */
            private Object stockNumber;
            private double NowGrantPrice;
            private double shopSalePrice;
            private double RecommendPrice;
            /**
             * RecommendCeiling and RecommendLimit are Object here, while RecommendPrice is a
             * double. Comparing a price against these bounds needs them converted to a number
             * first.
             */
            private Object RecommendCeiling;
            private Object RecommendLimit;
            private Object JianYiShangXian;
            private Object JianYiLingShouJia;
            private String ProductClassID;
            private double MaoLiLv;
            private double ShangJiaLv;
            private double DongXiaolv;
            private double ChangXiaoLv;
            private String ProductSpecifications;
            /**
             * uplimit and downlimit are ints defaulting to 0. Nothing here checks that downlimit
             * is not above uplimit, so a row can hold downlimit 5 with uplimit 3.
             */
            private int uplimit;
            private int downlimit;
            private double SingleStoreSales;
            private int GID;
            /**
             * BaoHuoAmout, ActualInventory, NewPrice, NewUplimit and NewDownlimit are Strings,
             * even where they sit beside numeric counterparts such as uplimit. Turning NewUplimit
             * "12" into a number is left to the caller, and Integer.parseInt throws on null or
             * non-numeric text.
             */
            private String BaoHuoAmout;
            private String ActualInventory;
            private String NewPrice;
            private String NewUplimit;
            private String NewDownlimit;
            private int isoperate;
            private String PicLab;
            private String IsReturn;
            private double CircleAdd;
            private double CircleSale;
            /**
             * BHNum is Object while BaoHuoNum below is an int, so the two can differ in type. An
             * unset BaoHuoNum reads 0, but an unset BHNum reads null.
             */
            private Object BHNum;
            private String Inventory;
            private int BaoHuoNum;
            private String jybhl;
            private int IsVip;

            /**
             * PromotionsMode is declared further down, after these accessors. Java lets methods
             * use a field declared later in the class, so the order here has no effect.
             */
            public String getPromotionsMode() {
                return PromotionsMode;
            }

            public void setPromotionsMode(String promotionsMode) {
                PromotionsMode = promotionsMode;
            }

            public String getJybhl() {
                return jybhl;
            }

            public void setJybhl(String jybhl) {
                this.jybhl = jybhl;
            }

            public String getInventory() {
                return Inventory;
            }

            public void setInventory(String inventory) {
                Inventory = inventory;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int baoHuoNum) {
                BaoHuoNum = baoHuoNum;
            }

            /**
             * Backing field for getPromotionsMode and setPromotionsMode above; it stays null until
             * set.
             */
            private String PromotionsMode;

            /**
             * IsVip is an int rather than a boolean, so callers compare it against a number, and
             * setIsVip accepts any int value.
             */
            public int getIsVip() {
                return IsVip;
            }

            public void setIsVip(int isVip) {
                IsVip = isVip;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public Object getDianHao() {
                return DianHao;
            }

            public void setDianHao(Object DianHao) {
                this.DianHao = DianHao;
            }

            public Object getCaoZuoJianYi() {
                return CaoZuoJianYi;
            }

            public void setCaoZuoJianYi(Object CaoZuoJianYi) {
                this.CaoZuoJianYi = CaoZuoJianYi;
            }

            public Object getShangPinDaiMa() {
                return ShangPinDaiMa;
            }

            public void setShangPinDaiMa(Object ShangPinDaiMa) {
                this.ShangPinDaiMa = ShangPinDaiMa;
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

            public String getMUnit() {
                return MUnit;
            }

            public void setMUnit(String MUnit) {
                this.MUnit = MUnit;
            }

            public int getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(int PickingUnits) {
                this.PickingUnits = PickingUnits;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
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

            public double getStoreDaySales() {
                return StoreDaySales;
            }

            public void setStoreDaySales(double StoreDaySales) {
                this.StoreDaySales = StoreDaySales;
            }

            public double getStoreMonthSales() {
                return StoreMonthSales;
            }

            public void setStoreMonthSales(double StoreMonthSales) {
                this.StoreMonthSales = StoreMonthSales;
            }

            public Object getStockNumber() {
                return stockNumber;
            }

            public void setStockNumber(Object stockNumber) {
                this.stockNumber = stockNumber;
            }

            public double getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(double NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public double getShopSalePrice() {
                return shopSalePrice;
            }

            public void setShopSalePrice(double shopSalePrice) {
                this.shopSalePrice = shopSalePrice;
            }

            public double getRecommendPrice() {
                return RecommendPrice;
            }

            public void setRecommendPrice(double RecommendPrice) {
                this.RecommendPrice = RecommendPrice;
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

            public Object getJianYiShangXian() {
                return JianYiShangXian;
            }

            public void setJianYiShangXian(Object JianYiShangXian) {
                this.JianYiShangXian = JianYiShangXian;
            }

            public Object getJianYiLingShouJia() {
                return JianYiLingShouJia;
            }

            public void setJianYiLingShouJia(Object JianYiLingShouJia) {
                this.JianYiLingShouJia = JianYiLingShouJia;
            }

            public String getProductClassID() {
                return ProductClassID;
            }

            public void setProductClassID(String ProductClassID) {
                this.ProductClassID = ProductClassID;
            }

            /**
             * MaoLiLv, ShangJiaLv, DongXiaolv and ChangXiaoLv are doubles stored and returned
             * exactly as given. Nothing here scales, rounds or bounds them.
             */
            public double getMaoLiLv() {
                return MaoLiLv;
            }

            public void setMaoLiLv(double MaoLiLv) {
                this.MaoLiLv = MaoLiLv;
            }

            public double getShangJiaLv() {
                return ShangJiaLv;
            }

            public void setShangJiaLv(double ShangJiaLv) {
                this.ShangJiaLv = ShangJiaLv;
            }

            public double getDongXiaolv() {
                return DongXiaolv;
            }

            public void setDongXiaolv(double DongXiaolv) {
                this.DongXiaolv = DongXiaolv;
            }

            public double getChangXiaoLv() {
                return ChangXiaoLv;
            }

            public void setChangXiaoLv(double ChangXiaoLv) {
                this.ChangXiaoLv = ChangXiaoLv;
            }

            public String getProductSpecifications() {
                return ProductSpecifications;
            }

            public void setProductSpecifications(String ProductSpecifications) {
                this.ProductSpecifications = ProductSpecifications;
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

            public double getSingleStoreSales() {
                return SingleStoreSales;
            }

            public void setSingleStoreSales(double SingleStoreSales) {
                this.SingleStoreSales = SingleStoreSales;
            }

            public int getGID() {
                return GID;
            }

            public void setGID(int GID) {
                this.GID = GID;
            }

            public String getBaoHuoAmout() {
                return BaoHuoAmout;
            }

            public void setBaoHuoAmout(String BaoHuoAmout) {
                this.BaoHuoAmout = BaoHuoAmout;
            }

            public String getActualInventory() {
                return ActualInventory;
            }

            public void setActualInventory(String ActualInventory) {
                this.ActualInventory = ActualInventory;
            }

            public String getNewPrice() {
                return NewPrice;
            }

            public void setNewPrice(String NewPrice) {
                this.NewPrice = NewPrice;
            }

            public String getNewUplimit() {
                return NewUplimit;
            }

            public void setNewUplimit(String NewUplimit) {
                this.NewUplimit = NewUplimit;
            }

            public String getNewDownlimit() {
                return NewDownlimit;
            }

            public void setNewDownlimit(String NewDownlimit) {
                this.NewDownlimit = NewDownlimit;
            }

            public int getIsoperate() {
                return isoperate;
            }

            public void setIsoperate(int isoperate) {
                this.isoperate = isoperate;
            }

            public String getPicLab() {
                return PicLab;
            }

            public void setPicLab(String PicLab) {
                this.PicLab = PicLab;
            }

            public String getIsReturn() {
                return IsReturn;
            }

            public void setIsReturn(String IsReturn) {
                this.IsReturn = IsReturn;
            }

            public double getCircleAdd() {
                return CircleAdd;
            }

            public void setCircleAdd(double CircleAdd) {
                this.CircleAdd = CircleAdd;
            }

            public double getCircleSale() {
                return CircleSale;
            }

            public void setCircleSale(double CircleSale) {
                this.CircleSale = CircleSale;
            }

            /**
             * Returns whatever object was stored, including null. Unlike getBaoHuoNum, there is no
             * numeric default of 0.
             */
            public Object getBHNum() {
                return BHNum;
            }

            public void setBHNum(Object BHNum) {
                this.BHNum = BHNum;
            }
        }
    }
}
