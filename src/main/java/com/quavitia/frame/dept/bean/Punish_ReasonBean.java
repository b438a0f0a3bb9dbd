/*
 * Carries an error flag, a message and a list of items. Each item holds strings for the ID, name,
 * money bounds and remark tip, a list of reason strings, two requirement flags and an isChecked
 * selection flag. getData and getReasonList return the stored lists, so edits made through them
 * change this bean.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 可新增的违约项（StoreBusiness.Service.Punish_Reason）：每项的名称、可选原因、建议违约金范围、是否必须拍照和备注。
 */
public class Punish_ReasonBean {

    private boolean IsError;
    private String Message;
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

        private String ID;
        private String Name;
        /**
         * The bounds are kept as Strings, so a numeric range check needs both parsed, for example
         * "50" and "200" into 50 and 200; parsing fails on null or non-numeric text.
         */
        private String LowMoney;//建议违约金下限
        private String HighMoney;//建议违约金上限
        /**
         * This may be null or empty; nothing here guarantees that a reason list exists.
         */
        private List<String> ReasonList;
        private boolean IsUplaodImg;//是否必须上传图片
        private boolean IsRemark;//是否必须填写问题描述
        private String RemarkTip;
        /**
         * This field name is lower-case, unlike the others, and it defaults to false, so each item
         * starts unselected.
         */
        private boolean isChecked;//新增违约项对话框里是否勾选（本地状态）

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLowMoney() {
            return LowMoney;
        }

        public void setLowMoney(String LowMoney) {
            this.LowMoney = LowMoney;
        }

        public String getHighMoney() {
            return HighMoney;
        }

        public void setHighMoney(String HighMoney) {
            this.HighMoney = HighMoney;
        }

        public List<String> getReasonList() {
            return ReasonList;
        }

        public void setReasonList(List<String> ReasonList) {
            this.ReasonList = ReasonList;
        }

        public boolean getIsUplaodImg() {
            return IsUplaodImg;
        }

        public void setIsUplaodImg(boolean IsUplaodImg) {
            this.IsUplaodImg = IsUplaodImg;
        }

        /**
         * The accessor pair for IsRemark is isRemark and setRemark, so JavaBeans tools see a
         * property named remark.
         */
        public boolean isRemark() {
            return IsRemark;
        }

        public void setRemark(boolean IsRemark) {
            this.IsRemark = IsRemark;
        }

        public String getRemarkTip() {
            return RemarkTip;
        }

        public void setRemarkTip(String RemarkTip) {
            this.RemarkTip = RemarkTip;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
