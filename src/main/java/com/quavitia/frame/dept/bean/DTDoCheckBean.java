/*
 * Holds a response envelope whose data is a flat list of rows with no Total count; each row
 * carries store, status, money and time fields. The accessors only store and return values, so
 * null checks and type checks fall to the code that reads them. Several identifiers and times are
 * typed as Object and may hold null or a value of any type.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class DTDoCheckBean {

    private boolean IsError;
    private String Message;
    /**
     * Unlike the paged envelopes, this list is the whole data block. It is null until setData
     * runs.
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

    public static class DataBean {

        /**
         * ROWID and ID are Object here, while BaohuoProductBean.DataBean holds both as int. Check
         * their runtime type before comparing, and compare with equals.
         */
        private Object ROWID;
        private Object ID;
        private String StoreId;
        /**
         * SHzhuangtai, Recommend and PicSituation are plain strings; the class fixes no set of
         * allowed values for any of them.
         */
        private String SHzhuangtai;
        private String DTNumber;
        private String DTname;
        private String Recommend;
        /**
         * A double, so amounts keep fractions but are binary fractions. For example, 0.1 plus 0.2
         * gives 0.30000000000000004.
         */
        private double CLmoney;
        private String Dtmonth;
        /**
         * CLbegTime and CLendTime are Object while IMGbegTime and IMGendTime are Strings, so the
         * two pairs of times need different handling.
         */
        private Object CLbegTime;
        private Object CLendTime;
        private String PicSituation;
        private Object Nouploaded;
        private String IMGbegTime;
        private String IMGendTime;
        /**
         * An int flag rather than a boolean, so it reads 0 when never set, and other numbers are
         * stored without a check.
         */
        private int IsPlanDT;
        /**
         * Only stored; the class does not order the Data list by it.
         */
        private int Sort;

        public Object getROWID() {
            return ROWID;
        }

        public void setROWID(Object ROWID) {
            this.ROWID = ROWID;
        }

        public Object getID() {
            return ID;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public String getSHzhuangtai() {
            return SHzhuangtai;
        }

        public void setSHzhuangtai(String SHzhuangtai) {
            this.SHzhuangtai = SHzhuangtai;
        }

        public String getDTNumber() {
            return DTNumber;
        }

        public void setDTNumber(String DTNumber) {
            this.DTNumber = DTNumber;
        }

        public String getDTname() {
            return DTname;
        }

        public void setDTname(String DTname) {
            this.DTname = DTname;
        }

        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public double getCLmoney() {
            return CLmoney;
        }

        public void setCLmoney(double CLmoney) {
            this.CLmoney = CLmoney;
        }

        public String getDtmonth() {
            return Dtmonth;
        }

        public void setDtmonth(String Dtmonth) {
            this.Dtmonth = Dtmonth;
        }

        public Object getCLbegTime() {
            return CLbegTime;
        }

        public void setCLbegTime(Object CLbegTime) {
            this.CLbegTime = CLbegTime;
        }

        public Object getCLendTime() {
            return CLendTime;
        }

        public void setCLendTime(Object CLendTime) {
            this.CLendTime = CLendTime;
        }

        public String getPicSituation() {
            return PicSituation;
        }

        public void setPicSituation(String PicSituation) {
            this.PicSituation = PicSituation;
        }

        public Object getNouploaded() {
            return Nouploaded;
        }

        public void setNouploaded(Object Nouploaded) {
            this.Nouploaded = Nouploaded;
        }

        public String getIMGbegTime() {
            return IMGbegTime;
        }

        public void setIMGbegTime(String IMGbegTime) {
            this.IMGbegTime = IMGbegTime;
        }

        public String getIMGendTime() {
            return IMGendTime;
        }

        public void setIMGendTime(String IMGendTime) {
            this.IMGendTime = IMGendTime;
        }

        public int getIsPlanDT() {
            return IsPlanDT;
        }

        public void setIsPlanDT(int IsPlanDT) {
            this.IsPlanDT = IsPlanDT;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }
}
