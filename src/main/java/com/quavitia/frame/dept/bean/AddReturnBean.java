/*
 * Holds a nested result of plain mutable holders: an outer object with a message, a code and a
 * ResultBean, whose only content is a list of RowsBean records. Every method only reads or writes
 * one field, so nothing is validated or derived, and the order of setter calls does not matter.
 * Unset references read back as null, and the int and double fields read back as 0 and 0.0.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 返回的参数
 */
public class AddReturnBean {

    /**
     * Null until setResult is called, so code reaching into getResult().getRows() needs a null
     * check at both steps.
     */
    private ResultBean Result;
    private String Msg;
    /**
     * Kept as text rather than a number, so comparing it needs equals, and a value such as "0"
     * does not match the int 0.
     */
    private String Code;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class ResultBean {
        /**
         * Stored and returned by reference, so changing the returned list changes this bean. An
         * empty list and null are distinct states.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One record with fields of four kinds: Strings, ints, one double and several fields typed
         * Object.
         */
        public static class RowsBean {

            private String ID;
            private String StoreCode;
            private String Num;
            /**
             * This and the other date fields typed String hold plain text; nothing parses or
             * checks their format, so date handling is left to the caller.
             */
            private String OcrateDate;
            /**
             * Fields typed Object accept any value, so readers must check for null and the runtime
             * type before casting; a wrong cast throws ClassCastException.
             */
            private Object ZDYCheckDate;
            private Object SJCheckDate;
            private Object ZDYCheckor;
            private Object SJCheckor;
            /**
             * Status is a String while DataStatus is an int. The two are stored separately, and
             * this class never keeps them in step.
             */
            private String Status;
            private String FileDate;
            private String FileUser;
            private Object PrintDate;
            private String LogicsName;
            private String Creator;
            private String CreateDate;
            private String CreatorIP;
            private String CompanyCode;
            /**
             * Defaults to 0 when never set, which cannot be told apart from a record whose
             * DataStatus really is 0.
             */
            private int DataStatus;
            private String TRANSTAT;
            private Object printSendStatus;
            private Object SJGID;
            private Object AuditWay;
            private String SourceWay;
            /**
             * A double, so binary rounding applies to sums. It is not recomputed from ShuLian or
             * ShanpinShu, which are independent ints.
             */
            private double TotalJinE;
            private int ShuLian;
            private int ShanpinShu;
            /**
             * LogicsID is an int while LogicsName is a String, and nothing keeps the two matching.
             */
            private int LogicsID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getStoreCode() {
                return StoreCode;
            }

            public void setStoreCode(String StoreCode) {
                this.StoreCode = StoreCode;
            }

            public String getNum() {
                return Num;
            }

            public void setNum(String Num) {
                this.Num = Num;
            }

            public String getOcrateDate() {
                return OcrateDate;
            }

            public void setOcrateDate(String OcrateDate) {
                this.OcrateDate = OcrateDate;
            }

            public Object getZDYCheckDate() {
                return ZDYCheckDate;
            }

            public void setZDYCheckDate(Object ZDYCheckDate) {
                this.ZDYCheckDate = ZDYCheckDate;
            }

            public Object getSJCheckDate() {
                return SJCheckDate;
            }

            public void setSJCheckDate(Object SJCheckDate) {
                this.SJCheckDate = SJCheckDate;
            }

            public Object getZDYCheckor() {
                return ZDYCheckor;
            }

            public void setZDYCheckor(Object ZDYCheckor) {
                this.ZDYCheckor = ZDYCheckor;
            }

            public Object getSJCheckor() {
                return SJCheckor;
            }

            public void setSJCheckor(Object SJCheckor) {
                this.SJCheckor = SJCheckor;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getFileDate() {
                return FileDate;
            }

            public void setFileDate(String FileDate) {
                this.FileDate = FileDate;
            }

            public String getFileUser() {
                return FileUser;
            }

            public void setFileUser(String FileUser) {
                this.FileUser = FileUser;
            }

            public Object getPrintDate() {
                return PrintDate;
            }

            public void setPrintDate(Object PrintDate) {
                this.PrintDate = PrintDate;
            }

            public String getLogicsName() {
                return LogicsName;
            }

            public void setLogicsName(String LogicsName) {
                this.LogicsName = LogicsName;
            }

            public String getCreator() {
                return Creator;
            }

            public void setCreator(String Creator) {
                this.Creator = Creator;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getCreatorIP() {
                return CreatorIP;
            }

            public void setCreatorIP(String CreatorIP) {
                this.CreatorIP = CreatorIP;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public int getDataStatus() {
                return DataStatus;
            }

            public void setDataStatus(int DataStatus) {
                this.DataStatus = DataStatus;
            }

            public String getTRANSTAT() {
                return TRANSTAT;
            }

            public void setTRANSTAT(String TRANSTAT) {
                this.TRANSTAT = TRANSTAT;
            }

            public Object getPrintSendStatus() {
                return printSendStatus;
            }

            public void setPrintSendStatus(Object printSendStatus) {
                this.printSendStatus = printSendStatus;
            }

            public Object getSJGID() {
                return SJGID;
            }

            public void setSJGID(Object SJGID) {
                this.SJGID = SJGID;
            }

            public Object getAuditWay() {
                return AuditWay;
            }

            public void setAuditWay(Object AuditWay) {
                this.AuditWay = AuditWay;
            }

            public String getSourceWay() {
                return SourceWay;
            }

            public void setSourceWay(String SourceWay) {
                this.SourceWay = SourceWay;
            }

            public double getTotalJinE() {
                return TotalJinE;
            }

            public void setTotalJinE(double TotalJinE) {
                this.TotalJinE = TotalJinE;
            }

            public int getShuLian() {
                return ShuLian;
            }

            public void setShuLian(int ShuLian) {
                this.ShuLian = ShuLian;
            }

            public int getShanpinShu() {
                return ShanpinShu;
            }

            public void setShanpinShu(int ShanpinShu) {
                this.ShanpinShu = ShanpinShu;
            }

            public int getLogicsID() {
                return LogicsID;
            }

            public void setLogicsID(int LogicsID) {
                this.LogicsID = LogicsID;
            }
        }
    }

}
