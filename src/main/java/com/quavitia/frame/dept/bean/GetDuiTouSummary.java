/*
 * Holds a reply with a record count, a status code, a message and a list of rows. Each row may
 * also carry a list of picture entries of the nested PositionPicsBean type. Setters store values
 * and getters return them, and the only rule added is that getCheckResult turns null into an empty
 * string. Both lists are stored by reference, so a caller that keeps a list after passing it in
 * can still change what the object returns.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class GetDuiTouSummary {

    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Null until setResult runs; the getter returns the stored list, not a copy.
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
        private int ID;
        private String DTname;
        private String QiHao;
        private String DTmonth;
        private int SignNum;
        /**
         * SignNum and CLcost are ints, so these values carry no fractional part; a double passed
         * in must be cast, which truncates, for example 7.8 to 7.
         */
        private int CLcost;
        private String CLtype;
        private String CLbegTime;
        private String IMGendTime;
        private String MessageStatus;
        private String PicSituation;
        private String Creator;
        private String CheckResult;
        private String CheckRemarks;
        /**
         * IsLose is an int, not a boolean, and the class puts no range on it, so any int that is
         * set is returned as given.
         */
        private int IsLose;
        /**
         * Null until setPositionPics is called; a row with no picture entries may hold either null
         * or an empty list, so callers should handle both.
         */
        private List<PositionPicsBean> PositionPics;

        public int getIsLose() {
            return IsLose;
        }

        public void setIsLose(int isLose) {
            // The parameter name differs from the field only in case, so the unqualified name on
            // the left resolves to the field, not the parameter.
            IsLose = isLose;
        }

        public String getMessageStatus() {
            return MessageStatus;
        }

        public void setMessageStatus(String messageStatus) {
            MessageStatus = messageStatus;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        public String getDTname() {
            return DTname;
        }

        public void setDTname(String DTname) {
            this.DTname = DTname;
        }

        public String getQiHao() {
            return QiHao;
        }

        public void setQiHao(String QiHao) {
            this.QiHao = QiHao;
        }

        public String getDTmonth() {
            return DTmonth;
        }

        public void setDTmonth(String DTmonth) {
            this.DTmonth = DTmonth;
        }

        public int getSignNum() {
            return SignNum;
        }

        public void setSignNum(int SignNum) {
            this.SignNum = SignNum;
        }

        public int getCLcost() {
            return CLcost;
        }

        public void setCLcost(int CLcost) {
            this.CLcost = CLcost;
        }

        public String getCLtype() {
            return CLtype;
        }

        public void setCLtype(String CLtype) {
            this.CLtype = CLtype;
        }

        public String getCLbegTime() {
            return CLbegTime;
        }

        public void setCLbegTime(String CLbegTime) {
            this.CLbegTime = CLbegTime;
        }

        public String getIMGendTime() {
            return IMGendTime;
        }

        public void setIMGendTime(String IMGendTime) {
            this.IMGendTime = IMGendTime;
        }

        public String getPicSituation() {
            return PicSituation;
        }

        public void setPicSituation(String PicSituation) {
            this.PicSituation = PicSituation;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCheckResult() {
            // The only null-to-empty getter in this class: an unset CheckResult reads as "", while
            // an unset CheckRemarks reads as null.
            return CheckResult==null?"":CheckResult;
        }

        public void setCheckResult(String CheckResult) {
            this.CheckResult = CheckResult;
        }

        public String getCheckRemarks() {
            return CheckRemarks;
        }

        public void setCheckRemarks(String CheckRemarks) {
            this.CheckRemarks = CheckRemarks;
        }

        public List<PositionPicsBean> getPositionPics() {
            return PositionPics;
        }

        public void setPositionPics(List<PositionPicsBean> PositionPics) {
            this.PositionPics = PositionPics;
        }

        /**
         * Has the same name and fields as the picture type in GetDuiTouimplementNew but is a
         * separate type. It is not Serializable, and its getPicUploadTime returns null rather than
         * "" when unset; an instance of one type cannot be assigned to the other.
         */
        public static class PositionPicsBean {

            private String CLName;
            private String StandardPic;
            private String CustomPic;
            /**
             * CheckId and CheckPicId are separate ints that default to 0; nothing links them to
             * DTnumber or to each other.
             */
            private int CheckId;
            private int CheckPicId;
            private String DTnumber;
            private String PicUploadTime;

            public int getCheckId() {
                return CheckId;
            }

            public void setCheckId(int checkId) {
                CheckId = checkId;
            }

            public String getDTnumber() {
                return DTnumber;
            }

            public void setDTnumber(String DTnumber) {
                this.DTnumber = DTnumber;
            }

            public String getCLName() {
                return CLName;
            }

            public void setCLName(String CLName) {
                this.CLName = CLName;
            }

            public String getStandardPic() {
                return StandardPic;
            }

            public void setStandardPic(String StandardPic) {
                this.StandardPic = StandardPic;
            }

            public int getCheckPicId() {
                return CheckPicId;
            }

            public void setCheckPicId(int CheckPicId) {
                this.CheckPicId = CheckPicId;
            }

            public String getCustomPic() {
                return CustomPic;
            }

            public void setCustomPic(String CustomPic) {
                this.CustomPic = CustomPic;
            }

            public String getPicUploadTime() {
                return PicUploadTime;
            }

            public void setPicUploadTime(String picUploadTime) {
                PicUploadTime = picUploadTime;
            }
        }
    }
}
