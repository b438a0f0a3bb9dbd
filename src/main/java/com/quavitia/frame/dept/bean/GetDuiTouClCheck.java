/*
 * Holds one reply: a record count, a status code and message, and a list of rows, each with a
 * ROWID, a DTname and four text fields. The outer class only stores and returns values, and
 * nothing checks that RecordCount matches the size of Result. The only rule it adds is in the row
 * getters, which turn a null text field into an empty string.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class GetDuiTouClCheck {

    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Null until setResult is called; the setter keeps the caller's list itself, not a copy, so
     * later edits to that list show through getResult.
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

        private int ROWID;
        private String DTname;
        private String CLrequirement;
        private String CheckStandard;
        private String Pic;
        private String DTcontent;

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        /**
         * Unlike the four text getters below, this one passes null through unchanged.
         */
        public String getDTname() {
            return DTname;
        }

        public void setDTname(String DTname) {
            this.DTname = DTname;
        }

        public String getCLrequirement() {
            return CLrequirement==null?"":CLrequirement;
        }

        public void setCLrequirement(String CLrequirement) {
            this.CLrequirement = CLrequirement;
        }

        public String getCheckStandard() {
            return CheckStandard==null?"":CheckStandard;
        }

        public void setCheckStandard(String CheckStandard) {
            this.CheckStandard = CheckStandard;
        }

        public String getPic() {
            return Pic==null?"":Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getDTcontent() {
            return DTcontent==null?"":DTcontent;
        }

        public void setDTcontent(String DTcontent) {
            this.DTcontent = DTcontent;
        }
    }
}
