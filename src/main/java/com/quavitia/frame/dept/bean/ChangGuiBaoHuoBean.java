/*
 * Holds a response envelope whose data is a paged block: a Total count next to a list of rows,
 * each row carrying product, ordering and quantity values as plain fields. Callers reach a row
 * through getData().getRows(), and either step returns null when its setter was never called.
 * Total is stored separately from Rows, so nothing keeps the two equal; a page may hold 20 rows
 * while Total reports 250.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class ChangGuiBaoHuoBean {

    private boolean IsError;
    private String Message;
    /**
     * A single DataBean object here, unlike BaohuoProductBean and DTDoCheckBean, whose Data field
     * is a List. Code shared between these envelopes cannot treat Data the same way.
     */
    private DataBean Data;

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

    public static class DataBean {
        /**
         * Kept apart from Rows and never recomputed. Reading 0 can mean either an empty result or
         * a value that was never set.
         */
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
         * Every field is a primitive or a String except Inv, so missing numeric values read as 0.
         * No equals or hashCode is defined, so rows compare by identity.
         */
        public static class RowsBean {



            private int ROWID;
             /**
              * The setters from QiHao through JianYiNumber assign without this., which works only
              * because their lower-case parameter names differ from the capitalized fields. If a
              * parameter were renamed to match its field, the assignment would hit the parameter
              * and leave the field unchanged.
              */
             private String QiHao;
             /**
              * An int here, while BaohuoProductBean.DataBean keeps GDGID as Object.
              */
             private int GDGID;
             private String Reason;
             /**
              * SortOrder and NewSortOrder are two separate ints. No method here orders the rows by
              * either of them.
              */
             private int SortOrder;
             private int LastYearSales;
             private int JianYiNumber;



            private int GID;
            private String ProductCode;
            private String ProductName;
            private String ProductSpecifications;
            /**
             * NowGrantPrice, ProductPrice and BaoHuoPrice are ints, so a fractional price cannot
             * be stored in this row.
             */
            private int NowGrantPrice;
            private int ProductPrice;
            private String MUnit;
            private int PickingUnits;
            /**
             * TotalNumber, YiBaoLiang, BaoHuoNumber, ZaiTuLiang and BaoHuoNum are independent
             * ints. This class computes no sum or difference between them, and setting one leaves
             * the others unchanged.
             */
            private int TotalNumber;
            private int YiBaoLiang;
            private int BaoHuoNumber;
            private int BaoHuoPrice;
            private String ThumbnailAddress;
            /**
             * The only Object field in the row, so it can hold null or a value of any type and
             * must be type-checked before use.
             */
            private Object Inv;
            private int ZaiTuLiang;
            private int NewSortOrder;
            /**
             * A separate field from BaoHuoNumber with its own accessors. Writing one never updates
             * the other.
             */
            private int BaoHuoNum;

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getQiHao() {
                return QiHao;
            }

            public void setQiHao(String qiHao) {
                QiHao = qiHao;
            }

            public int getGDGID() {
                return GDGID;
            }

            public void setGDGID(int GDGID) {
                this.GDGID = GDGID;
            }

            public String getReason() {
                return Reason;
            }

            public void setReason(String reason) {
                Reason = reason;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int sortOrder) {
                SortOrder = sortOrder;
            }

            public int getLastYearSales() {
                return LastYearSales;
            }

            public void setLastYearSales(int lastYearSales) {
                LastYearSales = lastYearSales;
            }

            public int getJianYiNumber() {
                return JianYiNumber;
            }

            public void setJianYiNumber(int jianYiNumber) {
                JianYiNumber = jianYiNumber;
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

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductSpecifications() {
                return ProductSpecifications;
            }

            public void setProductSpecifications(String ProductSpecifications) {
                this.ProductSpecifications = ProductSpecifications;
            }

            public int getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(int NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public int getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(int productPrice) {
                ProductPrice = productPrice;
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

            public int getTotalNumber() {
                return TotalNumber;
            }

            public void setTotalNumber(int TotalNumber) {
                this.TotalNumber = TotalNumber;
            }

            public int getYiBaoLiang() {
                return YiBaoLiang;
            }

            public void setYiBaoLiang(int YiBaoLiang) {
                this.YiBaoLiang = YiBaoLiang;
            }

            public int getBaoHuoNumber() {
                return BaoHuoNumber;
            }

            public void setBaoHuoNumber(int BaoHuoNumber) {
                this.BaoHuoNumber = BaoHuoNumber;
            }

            public int getBaoHuoPrice() {
                return BaoHuoPrice;
            }

            public void setBaoHuoPrice(int BaoHuoPrice) {
                this.BaoHuoPrice = BaoHuoPrice;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public Object getInv() {
                return Inv;
            }

            public void setInv(Object Inv) {
                this.Inv = Inv;
            }

            public int getZaiTuLiang() {
                return ZaiTuLiang;
            }

            public void setZaiTuLiang(int ZaiTuLiang) {
                this.ZaiTuLiang = ZaiTuLiang;
            }

            public int getNewSortOrder() {
                return NewSortOrder;
            }

            public void setNewSortOrder(int NewSortOrder) {
                this.NewSortOrder = NewSortOrder;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }
        }
    }
}
