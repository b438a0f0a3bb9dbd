/*
 * Holds a paged response envelope: an error flag, a message, and a data block with a Total count
 * and a list of rows carrying text, time and count fields. Every member only stores and returns
 * values. Nothing parses the time strings, checks the counts or keeps Total in line with the
 * number of rows. A row is reached through getData().getRows(), and either call returns null until
 * its setter has run.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class CuXiaoBaoHuoBean {

    private boolean IsError;
    private String Message;
    /**
     * Shaped like the envelope in ChangGuiBaoHuoBean, yet its DataBean and RowsBean are separate
     * nested types, so an instance of one cannot be assigned to the other.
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
         * Set independently of Rows, so a Total of 0 cannot be told apart from an unset value.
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
         * No equals or hashCode is defined, so two rows with the same Id stay distinct in
         * collections.
         */
        public static class RowsBean {

            /**
             * ROWID is an int while Id is a String, so the two identifiers need different
             * comparisons: == for ROWID and equals for Id.
             */
            private int ROWID;
            private String Id;
            private String IssueNO;
            private int StoreGID;
            private String cuxiaocls;
            private String Reason;
            /**
             * clfee, cltotal and clqty are ints, each set on its own. Nothing here checks that any
             * of them follows from the others.
             */
            private int clfee;
            private int cltotal;
            private int clqty;
            private String clp;
            /**
             * clbegin, clend and cltime are kept as raw text, so comparing them as times needs
             * parsing first. Plain string order matches time order only when every value uses the
             * same fixed-width format.
             */
            private String clbegin;
            private String clend;
            private String cltime;
            private String DTNum;
            private String DTName;
            private String PicUrl;
            /**
             * difD is a String while difH and difM are ints, so the three cannot be combined
             * arithmetically until difD is converted. The class does no such conversion.
             */
            private String difD;
            private int difH;
            private int difM;
            private String TipMsg;
            private String moreHref;
            /**
             * Unlike ChangGuiBaoHuoBean.RowsBean, this row has BaoHuoNum but no BaoHuoNumber. It
             * reads 0 when never set.
             */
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

            public void setBaoHuoNum(int BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }
        }
    }
}
