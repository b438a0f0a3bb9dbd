/*
 * Holds a three-level result with no behaviour of its own: the outer object carries an error flag,
 * a message and one DataBean, the DataBean carries a count and a list of RowsBean, and each
 * RowsBean is a flat record of product, price, quantity and timing fields. Every getter returns
 * its field as stored and every setter overwrites it without checks, so values change only through
 * these setters. Until a setter runs, numeric fields read 0, the boolean reads false and every
 * reference field, the row list included, reads null.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class TeJiaBaoHuoBean {

    /**
     * The getter for this field is named isIsError, so under JavaBeans naming rules the property
     * it exposes is "isError", not "IsError"; renaming either the field's accessor or the field
     * changes what a reflective reader sees.
     */
    private boolean IsError;
    private String Message;
    /**
     * A single nested object rather than a list; a caller reaching the rows must go through
     * getData() and then getRows(), and either can return null if its setter was never called.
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

    /**
     * Pairs a declared count with a row list; nothing in this class keeps Total equal to
     * Rows.size(), so a bean given Total 5 and a list of 2 rows keeps both values as set.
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
         * Returns the same list reference passed to setRows, so adding or removing rows through
         * the returned list changes what this bean holds.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Under JavaBeans rules an accessor whose name after get starts with two capitals keeps
         * that case as its property name, so getROWID gives "ROWID" and getTJPrice gives
         * "TJPrice", while getIssueNO gives "issueNO" and getProductCode gives "productCode".
         */
        public static class RowsBean {

            private int ROWID;
            private String IssueNO;
            private int Id;
            private String ProductCode;
            private String barCode;
            private String title;
            private String ProductName;
            private String ProductNameEx;
            private int PUnits;
            private String MUnit;
            private String ProductSpec;
            /**
             * Price is the only fractional amount in the row; TJPrice and bcprice are int, so any
             * value assigned to them must already be a whole number.
             */
            private double Price;
            private int TJPrice;
            private int VALIDPERIOD;
            /**
             * Quantity and BaoHuoNum are independent ints; the setters accept zero or negative
             * values and neither is checked against the other.
             */
            private int Quantity;
            /**
             * JYTTSP, JYTTSPCode and JYTTSPName are typed Object, so they accept any value or null
             * and a reader must check the runtime type before casting, since a wrong cast throws
             * ClassCastException.
             */
            private Object JYTTSP;
            private Object JYTTSPCode;
            private Object JYTTSPName;
            private int BaoHuoNum;
            private String Reason;
            /**
             * isTT and isKT are int, not boolean, so their accessors are getIsTT and getIsKT and
             * no range is enforced; any int value is stored as given.
             */
            private int isTT;
            private int isKT;
            private int SortNO;
            /**
             * PicUrl and moreHref are plain Strings; nothing here checks that they hold a
             * well-formed address.
             */
            private String PicUrl;
            /**
             * These cl fields, like clbegin, clend and cuxiaocls below, are untyped Object and
             * follow the same casting rule as the JYTTSP fields.
             */
            private Object clfee;
            private Object cltotal;
            private Object clqty;
            private Object clp;
            private Object cltime;
            private int bcprice;
            private String COLDCHAINT;
            /**
             * difD is a String while difH and difM are int, so only the latter two can be used in
             * arithmetic directly, and nothing links the three values.
             */
            private String difD;
            private int difH;
            private int difM;
            private String GoodSort;
            private String moreHref;
            private Object clbegin;
            private Object clend;
            private Object cuxiaocls;

            /**
             * ROWID and Id are separate int fields; setting one leaves the other unchanged.
             */
            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getIssueNO() {
                return IssueNO;
            }

            public void setIssueNO(String IssueNO) {
                this.IssueNO = IssueNO;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductNameEx() {
                return ProductNameEx;
            }

            public void setProductNameEx(String ProductNameEx) {
                this.ProductNameEx = ProductNameEx;
            }

            public int getPUnits() {
                return PUnits;
            }

            public void setPUnits(int PUnits) {
                this.PUnits = PUnits;
            }

            public String getMUnit() {
                return MUnit;
            }

            public void setMUnit(String MUnit) {
                this.MUnit = MUnit;
            }

            public String getProductSpec() {
                return ProductSpec;
            }

            public void setProductSpec(String ProductSpec) {
                this.ProductSpec = ProductSpec;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getTJPrice() {
                return TJPrice;
            }

            public void setTJPrice(int TJPrice) {
                this.TJPrice = TJPrice;
            }

            public int getVALIDPERIOD() {
                return VALIDPERIOD;
            }

            public void setVALIDPERIOD(int VALIDPERIOD) {
                this.VALIDPERIOD = VALIDPERIOD;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public Object getJYTTSP() {
                return JYTTSP;
            }

            public void setJYTTSP(Object JYTTSP) {
                this.JYTTSP = JYTTSP;
            }

            public Object getJYTTSPCode() {
                return JYTTSPCode;
            }

            public void setJYTTSPCode(Object JYTTSPCode) {
                this.JYTTSPCode = JYTTSPCode;
            }

            public Object getJYTTSPName() {
                return JYTTSPName;
            }

            public void setJYTTSPName(Object JYTTSPName) {
                this.JYTTSPName = JYTTSPName;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }

            public int getIsTT() {
                return isTT;
            }

            public void setIsTT(int isTT) {
                this.isTT = isTT;
            }

            public int getIsKT() {
                return isKT;
            }

            public void setIsKT(int isKT) {
                this.isKT = isKT;
            }

            public int getSortNO() {
                return SortNO;
            }

            public void setSortNO(int SortNO) {
                this.SortNO = SortNO;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public Object getClfee() {
                return clfee;
            }

            public void setClfee(Object clfee) {
                this.clfee = clfee;
            }

            public Object getCltotal() {
                return cltotal;
            }

            public void setCltotal(Object cltotal) {
                this.cltotal = cltotal;
            }

            public Object getClqty() {
                return clqty;
            }

            public void setClqty(Object clqty) {
                this.clqty = clqty;
            }

            public Object getClp() {
                return clp;
            }

            public void setClp(Object clp) {
                this.clp = clp;
            }

            public Object getCltime() {
                return cltime;
            }

            public void setCltime(Object cltime) {
                this.cltime = cltime;
            }

            public int getBcprice() {
                return bcprice;
            }

            public void setBcprice(int bcprice) {
                this.bcprice = bcprice;
            }

            public String getCOLDCHAINT() {
                return COLDCHAINT;
            }

            public void setCOLDCHAINT(String COLDCHAINT) {
                this.COLDCHAINT = COLDCHAINT;
            }

            public String getDifD() {
                return difD;
            }

            public void setDifD(String difD) {
                this.difD = difD;
            }

            public int getDifH() {
                return difH;
            }

            public void setDifH(int difH) {
                this.difH = difH;
            }

            public int getDifM() {
                return difM;
            }

            public void setDifM(int difM) {
                this.difM = difM;
            }

            public String getGoodSort() {
                return GoodSort;
            }

            public void setGoodSort(String GoodSort) {
                this.GoodSort = GoodSort;
            }

            public String getMoreHref() {
                return moreHref;
            }

            public void setMoreHref(String moreHref) {
                this.moreHref = moreHref;
            }

            public Object getClbegin() {
                return clbegin;
            }

            public void setClbegin(Object clbegin) {
                this.clbegin = clbegin;
            }

            public Object getClend() {
                return clend;
            }

            public void setClend(Object clend) {
                this.clend = clend;
            }

            public Object getCuxiaocls() {
                return cuxiaocls;
            }

            public void setCuxiaocls(Object cuxiaocls) {
                this.cuxiaocls = cuxiaocls;
            }
        }
    }
}
