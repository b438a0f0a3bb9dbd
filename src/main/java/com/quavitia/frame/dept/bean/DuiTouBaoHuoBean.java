/*
 * Holds a response made of an error flag, a message and a DataBean payload; the payload carries a
 * Total count and a list of RowsBean entries. Every class here only stores and returns values
 * through getters and setters, and no method computes or checks anything. Reading entries means
 * going through getData().getRows(), so callers must expect null for Data or Rows when they were
 * never set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class DuiTouBaoHuoBean  {

    /**
     * Stays null until setData is called, so getData().getRows() throws NullPointerException on a
     * bean built without a payload.
     */
    private DataBean Data;
    /**
     * Defaults to false, so a fresh bean reads as not in error until setIsError(true) is called.
     */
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
     * Static nested, so it can be created without an outer instance. Total and Rows are set
     * independently, and nothing here keeps Total equal to Rows.size(), so the two can differ.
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

        public List<RowsBean> getRows() {
            // Returns the stored list itself rather than a copy, so adding or removing through it
            // changes this bean's rows.
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Each row keeps its values exactly as set. The int fields default to 0 and the String
         * fields to null, so a row missing a value cannot be told from one holding 0 for ROWID,
         * StoreGID, clfee, cltotal, clqty, difH, difM or BaoHuoNum.
         */
        public static class RowsBean {

            private int ROWID;
            private String Id;
            private String IssueNO;
            private int StoreGID;
            private String cuxiaocls;
            private String Reason;
            private int clfee;
            private int cltotal;
            private int clqty;
            private String clp;
            /**
             * clbegin, clend and cltime are kept as raw Strings; no parsing and no ordering check
             * between them happens here.
             */
            private String clbegin;
            private String clend;
            private String cltime;
            private String DTNum;
            private String DTName;
            private String PicUrl;
            /**
             * difD is a String while its neighbours difH and difM are int, so it must be parsed
             * before it can be combined with them arithmetically.
             */
            private String difD;
            private int difH;
            private int difM;
            private String TipMsg;
            private String moreHref;
            private int BaoHuoNum;

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getIssueNO() {
                return IssueNO;
            }

            public void setIssueNO(String IssueNO) {
                this.IssueNO = IssueNO;
            }

            public int getStoreGID() {
                return StoreGID;
            }

            public void setStoreGID(int StoreGID) {
                this.StoreGID = StoreGID;
            }

            public String getCuxiaocls() {
                return cuxiaocls;
            }

            public void setCuxiaocls(String cuxiaocls) {
                this.cuxiaocls = cuxiaocls;
            }

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }

            public int getClfee() {
                return clfee;
            }

            public void setClfee(int clfee) {
                this.clfee = clfee;
            }

            public int getCltotal() {
                return cltotal;
            }

            public void setCltotal(int cltotal) {
                this.cltotal = cltotal;
            }

            public int getClqty() {
                return clqty;
            }

            public void setClqty(int clqty) {
                this.clqty = clqty;
            }

            public String getClp() {
                return clp;
            }

            public void setClp(String clp) {
                this.clp = clp;
            }

            public String getClbegin() {
                return clbegin;
            }

            public void setClbegin(String clbegin) {
                this.clbegin = clbegin;
            }

            public String getClend() {
                return clend;
            }

            public void setClend(String clend) {
                this.clend = clend;
            }

            public String getCltime() {
                return cltime;
            }

            public void setCltime(String cltime) {
                this.cltime = cltime;
            }

            public String getDTNum() {
                return DTNum;
            }

            public void setDTNum(String DTNum) {
                this.DTNum = DTNum;
            }

            public String getDTName() {
                return DTName;
            }

            public void setDTName(String DTName) {
                this.DTName = DTName;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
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

            public String getTipMsg() {
                return TipMsg;
            }

            public void setTipMsg(String TipMsg) {
                this.TipMsg = TipMsg;
            }

            public String getMoreHref() {
                return moreHref;
            }

            public void setMoreHref(String moreHref) {
                this.moreHref = moreHref;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            /**
             * Any int is accepted, including 0 or negatives; no range is enforced here.
             */
            public void setBaoHuoNum(int BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }
        }
    }
}
