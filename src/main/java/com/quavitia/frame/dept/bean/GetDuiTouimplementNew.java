/*
 * Holds a reply with a record count, a status code, a message and a list of rows, each of which
 * can carry a list of picture entries. The outer class, its row type and the nested picture type
 * all implement Serializable, so a whole reply can be written with Java object serialization if
 * the lists placed in it are serializable too. Getters return stored values, except that
 * getRecommend and getPicUploadTime map null to an empty string. Lists are stored and returned by
 * reference, never copied.
 */
package com.quavitia.frame.dept.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default serialization writes every non-transient field, including Result, so every object
 * reachable from it must also be Serializable, or writing fails with NotSerializableException.
 */
public class GetDuiTouimplementNew implements Serializable {

    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Declared as the List interface, so whether it serializes depends on the list object placed
     * here; ArrayList, for example, does.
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

    public static class ResultBean implements Serializable{

        private int ROWID;
        private int ID;
        private String DTname;
        private String Recommend;
        /**
         * CLmoney is a float here but an int in the GetDuiTouSign row. Converting int to float
         * needs no cast, while float to int needs a cast that drops the fraction, for example
         * 12.5f becomes 12.
         */
        private float CLmoney;
        private String DTmonth;
        private String CLbegTime;
        private String CLendTime;
        private String Pic;
        private String PicSituation;
        /**
         * Nouploaded is an int held as given; nothing ties it to the size of PositionPics.
         */
        private int Nouploaded;
        private String IMGbegTime;
        private String IMGendTime;
        private String DTnumber;
        private String SHzhuangtai;
        /**
         * Sort is an int held as given; this class neither orders Result by it nor checks it for
         * duplicates.
         */
        private int Sort;
        private String MessageStatus;
        /**
         * Its accessors are isJiShengYongPin and setJiShengYongPin, so JavaBeans introspection
         * reports a boolean property named jiShengYongPin, not isJiShengYongPin.
         */
        private boolean isJiShengYongPin;
        private double monthImportGood;//本月进货数量
        private double monthExportGood;//本月出货数量
        /**
         * Null until setPositionPics runs; stored and returned by reference.
         */
        private List<PositionPicsBean> PositionPics;


        public String getMessageStatus() {
            return MessageStatus;
        }

        public void setMessageStatus(String messageStatus) {
            MessageStatus = messageStatus;
        }

        public double getMonthImportGood() {
            return monthImportGood;
        }

        public void setMonthImportGood(double monthImportGood) {
            this.monthImportGood = monthImportGood;
        }

        public double getMonthExportGood() {
            return monthExportGood;
        }

        public void setMonthExportGood(double monthExportGood) {
            this.monthExportGood = monthExportGood;
        }

        public boolean isJiShengYongPin() {
            return isJiShengYongPin;
        }

        public void setJiShengYongPin(boolean jiShengYongPin) {
            // The parameter name differs from the field's, so the unqualified isJiShengYongPin on
            // the left is the field.
            isJiShengYongPin = jiShengYongPin;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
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

        public String getSHzhuangtai() {
            return SHzhuangtai;
        }

        public void setSHzhuangtai(String SHzhuangtai) {
            this.SHzhuangtai = SHzhuangtai;
        }

        public String getDTname() {
            return DTname;
        }

        public void setDTname(String DTname) {
            this.DTname = DTname;
        }

        public String getRecommend() {
            // Example: after setRecommend(null) this returns "", while getDTname in the same state
            // returns null.
            return Recommend==null?"":Recommend;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public float getCLmoney() {
            return CLmoney;
        }

        public void setCLmoney(float CLmoney) {
            this.CLmoney = CLmoney;
        }

        public String getDTmonth() {
            return DTmonth;
        }

        public void setDTmonth(String DTmonth) {
            this.DTmonth = DTmonth;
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

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getPicSituation() {
            return PicSituation;
        }

        public void setPicSituation(String PicSituation) {
            this.PicSituation = PicSituation;
        }

        public int getNouploaded() {
            return Nouploaded;
        }

        public void setNouploaded(int Nouploaded) {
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

        public String getDTnumber() {
            return DTnumber;
        }

        public void setDTnumber(String DTnumber) {
            this.DTnumber = DTnumber;
        }

        public List<PositionPicsBean> getPositionPics() {
            return PositionPics;
        }

        public void setPositionPics(List<PositionPicsBean> PositionPics) {
            this.PositionPics = PositionPics;
        }

        /**
         * Also Serializable, which the enclosing row needs because it holds a list of these; its
         * fields match the picture type in GetDuiTouSummary, but the two are distinct types.
         */
        public static class PositionPicsBean implements Serializable{

            private String CLName;
            private String StandardPic;
            private String CustomPic;
            /**
             * CheckId and CheckPicId default to 0 and are not checked for range or uniqueness.
             */
            private int CheckId;
            private int CheckPicId;
            private String DTnumber;
            private String PicUploadTime;

            public String getPicUploadTime() {
                // Returns "" when no upload time was set, so callers can test isEmpty() instead of
                // checking for null; the stored field stays null.
                return PicUploadTime==null?"":PicUploadTime;
            }

            public void setPicUploadTime(String picUploadTime) {
                PicUploadTime = picUploadTime;
            }

            public int getCheckId() {
                return CheckId;
            }

            public void setCheckId(int CheckId) {
                this.CheckId = CheckId;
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
        }
    }
}
