/*
 * Holds a nested result made of plain mutable holders. The outer object carries an error flag, a
 * message and a DataBean. The DataBean in turn carries two counts, a list of RowsBean items and a
 * list of SortRowsBean items. Apart from the two SortRowsBean text getters, which trim and turn
 * null into an empty string, no method does more than read or write one field. Nothing is checked
 * or derived, so setters can be called in any order. Unset references stay null, unset ints stay 0
 * and unset booleans stay false.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

// 异常明细List
public class AbnormalDetail {

    /**
     * Defaults to false until setIsError is called, so a freshly built instance reads as not in
     * error.
     */
    private boolean IsError;
    /**
     * Kept apart from IsError with no check between them, so a true flag with a null or empty
     * message is allowed.
     */
    private String Message;
    /**
     * Null until set, and no getter here supplies an empty default, so callers walking
     * getData().getRows() need a null check at each level.
     */
    private DataBean Data;

    /**
     * Boolean getter built from the is prefix plus the field name, so the bean property it exposes
     * is isError rather than error.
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Payload container whose two counts are independent ints; nothing ties Total or
     * HadExceptionTotal to the sizes of Rows or SortRows.
     */
    public static class DataBean {

        private int Total;
        /**
         * Not checked to stay at or below Total; both counts default to 0.
         */
        private int HadExceptionTotal;
        /**
         * Both lists are stored and returned by reference, so adding to the list returned by
         * getRows changes this bean's contents without a call to setRows.
         */
        private List<RowsBean> Rows;
        private List<SortRowsBean> SortRows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public int getHadExceptionTotal() {
            return HadExceptionTotal;
        }

        public void setHadExceptionTotal(int HadExceptionTotal) {
            this.HadExceptionTotal = HadExceptionTotal;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        /**
         * Replaces the reference outright; passing null clears the rows rather than emptying an
         * existing list.
         */
        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public List<SortRowsBean> getSortRows() {
            return SortRows;
        }

        public void setSortRows(List<SortRowsBean> SortRows) {
            this.SortRows = SortRows;
        }

        /**
         * One item row with many independent fields. No field is computed from another, so pairs
         * such as oldprice and price or LOWINV and HIGHINV are compared or kept consistent only by
         * code that uses this class.
         */
        public static class RowsBean {

            /**
             * ROWID, STOREGID, GDGID and SortOrder are ints while ID and VisitID are Strings, so
             * comparing an int id with a String id needs a conversion first.
             */
            private int ROWID;
            private String ID;
            private String VisitID;
            private int STOREGID;
            private String CLS;
            private int GDGID;
            private int SortOrder;
            private int Status;
            /**
             * Quantity and prices are primitives that default to 0 and 0.0, so an unset value
             * cannot be told apart from a real zero.
             */
            private int ALCQTY;
            private double WHSPRC;
            /**
             * Prices are doubles, so binary rounding applies; for example, 0.1 + 0.2 compared
             * exactly with 0.3 is unequal, so sums of these fields need a tolerance or rounding.
             */
            private double RTLPRC;
            /**
             * From here on most quantity-like fields are Strings, so callers parse them
             * themselves; Integer.parseInt on null or non-numeric text throws
             * NumberFormatException.
             */
            private String INV;
            private String MonthlySales;
            private String SurroundMonthSales;
            private String SurroundSalePrice;
            private String Nearly90Sale;
            private String Nearly90Out;
            private String OLDSRC;
            private String OLDDTC;
            private String SRC;
            private String DTC;
            private String NEWSRC;
            private String NEWDTC;
            private String ADVLOWINV;
            private String ADVHIGHINV;
            private String ADVRTLPRC;
            private String NEWLOWINV;
            private String NEWHIGHINV;
            private String NEWRTLPRC;
            private String NEWINV;
            private String NEWBaoHuoNum;
            private String NEWBaoHuoReason;
            private String SPEC;
            private String SORT;
            private String CODE2;
            /**
             * The ischange* and ischeck flags are plain booleans that default to false. Each has
             * its own setter, and none is updated when the matching value field changes.
             */
            private boolean ischangePrice;
            private boolean ischangeBaohuo;
            private String baohuoNum;
            private boolean ischangeUp;
            private String reportNum;
            private String LOWINV;
            private String HIGHINV;
            private String ChuLiJianYi;
            private boolean ischangeDown;
            /**
             * The old* fields sit beside stock, price, upnum and downnum with no copying between
             * them, so the caller must take any snapshot of earlier values before overwriting.
             */
            private String oldstock;
            private String oldprice;
            private String oldupnum;
            private String olddownnum;
            private String stock;
            private String price;
            private String upnum;
            private String downnum;
            private boolean ischeck;
            private String CODE;
            private String NAME;
            /**
             * Stored as given; nothing here checks its form or whether it is empty.
             */
            private String ThumbnailAddress;
            private String CaoZuoJianYi;
            private boolean ischangestock;
            /**
             * Sits beside baohuoNum and NEWBaoHuoNum. The three are set separately and none is
             * derived from another.
             */
            private String oldbaohuonum;

            public String getCaoZuoJianYi() {
                return CaoZuoJianYi;
            }

            /**
             * The parameter is lower-cased, which is what lets the plain assignment reach the
             * field without this. Renaming the parameter to CaoZuoJianYi would turn the line into
             * a self-assignment and leave the field null.
             */
            public void setCaoZuoJianYi(String caoZuoJianYi) {
                CaoZuoJianYi = caoZuoJianYi;
            }

            public boolean getIschangestock() {
                return ischangestock;
            }

            public void setIschangestock(boolean ischangestock) {
                this.ischangestock = ischangestock;
            }

            public String getOldbaohuonum() {
                return oldbaohuonum;
            }

            public void setOldbaohuonum(String oldbaohuonum) {
                this.oldbaohuonum = oldbaohuonum;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getVisitID() {
                return VisitID;
            }

            public void setVisitID(String VisitID) {
                this.VisitID = VisitID;
            }

            public int getSTOREGID() {
                return STOREGID;
            }

            public void setSTOREGID(int STOREGID) {
                this.STOREGID = STOREGID;
            }

            public String getCLS() {
                return CLS;
            }

            public void setCLS(String CLS) {
                this.CLS = CLS;
            }

            public int getGDGID() {
                return GDGID;
            }

            public void setGDGID(int GDGID) {
                this.GDGID = GDGID;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getALCQTY() {
                return ALCQTY;
            }

            public void setALCQTY(int ALCQTY) {
                this.ALCQTY = ALCQTY;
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

            public String getINV() {
                return INV;
            }

            public void setINV(String INV) {
                this.INV = INV;
            }

            public String getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(String MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            public String getSurroundMonthSales() {
                return SurroundMonthSales;
            }

            public void setSurroundMonthSales(String SurroundMonthSales) {
                this.SurroundMonthSales = SurroundMonthSales;
            }

            public String getSurroundSalePrice() {
                return SurroundSalePrice;
            }

            public void setSurroundSalePrice(String SurroundSalePrice) {
                this.SurroundSalePrice = SurroundSalePrice;
            }

            public String getNearly90Sale() {
                return Nearly90Sale;
            }

            public void setNearly90Sale(String Nearly90Sale) {
                this.Nearly90Sale = Nearly90Sale;
            }

            public String getNearly90Out() {
                return Nearly90Out;
            }

            public void setNearly90Out(String Nearly90Out) {
                this.Nearly90Out = Nearly90Out;
            }

            public String getOLDSRC() {
                return OLDSRC;
            }

            public void setOLDSRC(String OLDSRC) {
                this.OLDSRC = OLDSRC;
            }

            public String getOLDDTC() {
                return OLDDTC;
            }

            public void setOLDDTC(String OLDDTC) {
                this.OLDDTC = OLDDTC;
            }

            public String getSRC() {
                return SRC;
            }

            public void setSRC(String SRC) {
                this.SRC = SRC;
            }

            public String getDTC() {
                return DTC;
            }

            public void setDTC(String DTC) {
                this.DTC = DTC;
            }

            public String getNEWSRC() {
                return NEWSRC;
            }

            public void setNEWSRC(String NEWSRC) {
                this.NEWSRC = NEWSRC;
            }

            public String getNEWDTC() {
                return NEWDTC;
            }

            public void setNEWDTC(String NEWDTC) {
                this.NEWDTC = NEWDTC;
            }

            public String getADVLOWINV() {
                return ADVLOWINV;
            }

            public void setADVLOWINV(String ADVLOWINV) {
                this.ADVLOWINV = ADVLOWINV;
            }

            public String getADVHIGHINV() {
                return ADVHIGHINV;
            }

            public void setADVHIGHINV(String ADVHIGHINV) {
                this.ADVHIGHINV = ADVHIGHINV;
            }

            public String getADVRTLPRC() {
                return ADVRTLPRC;
            }

            public void setADVRTLPRC(String ADVRTLPRC) {
                this.ADVRTLPRC = ADVRTLPRC;
            }

            public String getNEWLOWINV() {
                return NEWLOWINV;
            }

            public void setNEWLOWINV(String NEWLOWINV) {
                this.NEWLOWINV = NEWLOWINV;
            }

            public String getNEWHIGHINV() {
                return NEWHIGHINV;
            }

            public void setNEWHIGHINV(String NEWHIGHINV) {
                this.NEWHIGHINV = NEWHIGHINV;
            }

            public String getNEWRTLPRC() {
                return NEWRTLPRC;
            }

            public void setNEWRTLPRC(String NEWRTLPRC) {
                this.NEWRTLPRC = NEWRTLPRC;
            }

            public String getNEWINV() {
                return NEWINV;
            }

            public void setNEWINV(String NEWINV) {
                this.NEWINV = NEWINV;
            }

            public String getNEWBaoHuoNum() {
                return NEWBaoHuoNum;
            }

            public void setNEWBaoHuoNum(String NEWBaoHuoNum) {
                this.NEWBaoHuoNum = NEWBaoHuoNum;
            }

            public String getNEWBaoHuoReason() {
                return NEWBaoHuoReason;
            }

            public void setNEWBaoHuoReason(String NEWBaoHuoReason) {
                this.NEWBaoHuoReason = NEWBaoHuoReason;
            }

            public String getSPEC() {
                return SPEC;
            }

            public void setSPEC(String SPEC) {
                this.SPEC = SPEC;
            }

            public String getSORT() {
                return SORT;
            }

            public void setSORT(String SORT) {
                this.SORT = SORT;
            }

            public String getCODE2() {
                return CODE2;
            }

            public void setCODE2(String CODE2) {
                this.CODE2 = CODE2;
            }

            public boolean getIschangePrice() {
                return ischangePrice;
            }

            public void setIschangePrice(boolean ischangePrice) {
                this.ischangePrice = ischangePrice;
            }

            public boolean getIschangeBaohuo() {
                return ischangeBaohuo;
            }

            public void setIschangeBaohuo(boolean ischangeBaohuo) {
                this.ischangeBaohuo = ischangeBaohuo;
            }

            public String getBaohuoNum() {
                return baohuoNum;
            }

            public void setBaohuoNum(String baohuoNum) {
                this.baohuoNum = baohuoNum;
            }

            public boolean getIschangeUp() {
                return ischangeUp;
            }

            public void setIschangeUp(boolean ischangeUp) {
                this.ischangeUp = ischangeUp;
            }

            public String getReportNum() {
                return reportNum;
            }

            public void setReportNum(String reportNum) {
                this.reportNum = reportNum;
            }

            public String getLOWINV() {
                return LOWINV;
            }

            public void setLOWINV(String LOWINV) {
                this.LOWINV = LOWINV;
            }

            public String getHIGHINV() {
                return HIGHINV;
            }

            public void setHIGHINV(String HIGHINV) {
                this.HIGHINV = HIGHINV;
            }

            public String getChuLiJianYi() {
                return ChuLiJianYi;
            }

            public void setChuLiJianYi(String ChuLiJianYi) {
                this.ChuLiJianYi = ChuLiJianYi;
            }

            public boolean getIschangeDown() {
                return ischangeDown;
            }

            public void setIschangeDown(boolean ischangeDown) {
                this.ischangeDown = ischangeDown;
            }

            public String getOldstock() {
                return oldstock;
            }

            public void setOldstock(String oldstock) {
                this.oldstock = oldstock;
            }

            public String getOldprice() {
                return oldprice;
            }

            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
            }

            public String getOldupnum() {
                return oldupnum;
            }

            public void setOldupnum(String oldupnum) {
                this.oldupnum = oldupnum;
            }

            public String getOlddownnum() {
                return olddownnum;
            }

            public void setOlddownnum(String olddownnum) {
                this.olddownnum = olddownnum;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUpnum() {
                return upnum;
            }

            public void setUpnum(String upnum) {
                this.upnum = upnum;
            }

            public String getDownnum() {
                return downnum;
            }

            public void setDownnum(String downnum) {
                this.downnum = downnum;
            }

            public boolean getIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }
        }

        /**
         * One grouping entry with a code, a display name, a count and a selection flag; the flag
         * starts false and the count starts at 0.
         */
        public static class SortRowsBean {

            private String SortCode;
            private String SortName;
            private int SortCount;
            /**
             * The field is named isClick, but its accessors are isClick and setClick, so the bean
             * property they expose is click.
             */
            private boolean isClick;

            public boolean isClick() {
                return isClick;
            }

            /**
             * The parameter name click differs from the field, so the plain assignment writes the
             * field without this.
             */
            public void setClick(boolean click) {
                isClick = click;
            }

            public String getSortCode() {
                // Never returns null: a null code becomes an empty string and any other value is
                // trimmed, so a stored "  A01 " comes back as "A01" while the field keeps the
                // untrimmed text.
                return SortCode==null?"":SortCode.trim();
            }

            public void setSortCode(String SortCode) {
                // Stores the value unchanged because trimming happens only on read; two codes that
                // differ only in surrounding spaces compare equal through getSortCode but not as
                // stored fields.
                this.SortCode = SortCode;
            }

            public String getSortName() {
                // Same rule as getSortCode: null gives an empty string and spaces at both ends are
                // removed, so callers can print or compare the name without a null check.
                return SortName==null?"":SortName.trim();
            }

            public void setSortName(String SortName) {
                this.SortName = SortName;
            }

            /**
             * Plain count with no link to how many RowsBean items the Rows list holds.
             */
            public int getSortCount() {
                return SortCount;
            }

            public void setSortCount(int SortCount) {
                this.SortCount = SortCount;
            }
        }
    }
}
