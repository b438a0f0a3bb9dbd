/*
 * Holds a reply with a record count, a status code, a message and a list of rows, each carrying
 * nineteen fields. None of the row getters here maps null to an empty string or trims text, so
 * every String getter can return null and callers must check for it. Times such as CLbegTime,
 * CLendTime and BMendTime are plain strings. The class parses and compares none of them, so their
 * format and order depend on whoever fills the row.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class GetDuiTouSign {

    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Null until setResult is called; the list is stored and returned by reference, with no copy.
     */
    private List<ResultBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String DTnumber;
        private String CLtype;
        private String DTname;
        private String Recommend;
        /**
         * CLmoney is an int, so it cannot hold a fraction: a caller passing a double must cast it,
         * and the cast truncates, for example 12.9 becomes 12. FHmoney, by contrast, is a float.
         */
        private int CLmoney;
        private float FHmoney;
        private String CLposition;
        private String CLbegTime;
        /**
         * CLendTime is not checked against CLbegTime, so an end earlier than the begin is stored
         * as given.
         */
        private String CLendTime;
        private String BMendTime;
        private String Remarks;
        private String Standard;
        private String MessageStatus;
        private String Pic;
        /**
         * SumBM is text, not a number; nothing here parses it, so arithmetic on it needs a
         * conversion by the caller.
         */
        private String SumBM;
        private String Creator;
        private String SurplusShopCode;
        /**
         * ROWID and ID are independent ints that default to 0; the class does not require either
         * one to be set or unique.
         */
        private int ROWID;
        private int ID;

        public String getDTnumber() {
            return DTnumber;
        }

        public void setDTnumber(String DTnumber) {
            this.DTnumber = DTnumber;
        }

        public String getCLtype() {
            return CLtype;
        }

        public void setCLtype(String CLtype) {
            this.CLtype = CLtype;
        }

        public String getDTname() {
            return DTname;
        }

        public void setDTname(String DTname) {
            this.DTname = DTname;
        }

        /**
         * Returns null when unset, whereas getRecommend in GetDuiTouimplementNew returns "" in the
         * same case; code that moves values between the two row types should not assume one
         * behaviour.
         */
        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public int getCLmoney() {
            return CLmoney;
        }

        public void setCLmoney(int CLmoney) {
            this.CLmoney = CLmoney;
        }

        public float getFHmoney() {
            return FHmoney;
        }

        public void setFHmoney(float FHmoney) {
            this.FHmoney = FHmoney;
        }

        public String getCLposition() {
            return CLposition;
        }

        public void setCLposition(String CLposition) {
            this.CLposition = CLposition;
        }

        public String getCLbegTime() {
            return CLbegTime;
        }

        public void setCLbegTime(String CLbegTime) {
            this.CLbegTime = CLbegTime;
        }

        public String getCLendTime() {
            return CLendTime;
        }

        public void setCLendTime(String CLendTime) {
            this.CLendTime = CLendTime;
        }

        public String getBMendTime() {
            return BMendTime;
        }

        public void setBMendTime(String BMendTime) {
            this.BMendTime = BMendTime;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getStandard() {
            return Standard;
        }

        public void setStandard(String Standard) {
            this.Standard = Standard;
        }

        public String getMessageStatus() {
            return MessageStatus;
        }

        public void setMessageStatus(String MessageStatus) {
            this.MessageStatus = MessageStatus;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getSumBM() {
            return SumBM;
        }

        public void setSumBM(String SumBM) {
            this.SumBM = SumBM;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getSurplusShopCode() {
            return SurplusShopCode;
        }

        public void setSurplusShopCode(String SurplusShopCode) {
            this.SurplusShopCode = SurplusShopCode;
        }

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }
}
