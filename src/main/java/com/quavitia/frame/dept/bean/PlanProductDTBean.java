/*
 * Carries an error flag, a message and a list of rows, each pairing a number string with two
 * double quantities. getData returns the stored list itself, so changes made through it change
 * this bean.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 堆头的计生用品（ShopApp.Service.PlanProductDT）：本月进货和出货数量。
 */
public class PlanProductDTBean {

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

        /**
         * This field is named DyNumber, while GetDtMessagesBean's rows use DtNumber, so the two
         * classes do not share a key name.
         */
        private String DyNumber;
        /**
         * These are doubles, so quantities may be fractional and show binary rounding; display
         * formatting, such as 3.0 versus 3, is the caller's job.
         */
        private double MonthImportGood;
        private double MonthExportGood;

        public String getDyNumber() {
            return DyNumber;
        }

        public void setDyNumber(String DyNumber) {
            this.DyNumber = DyNumber;
        }

        public double getMonthImportGood() {
            return MonthImportGood;
        }

        public void setMonthImportGood(double MonthImportGood) {
            this.MonthImportGood = MonthImportGood;
        }

        public double getMonthExportGood() {
            return MonthExportGood;
        }

        public void setMonthExportGood(double MonthExportGood) {
            this.MonthExportGood = MonthExportGood;
        }
    }
}
