/*
 * Holds an error flag, an untyped message and a list of DataBean records, each with fifteen String
 * fields named by Chinese identifiers plus matching getters and setters. Accessors store and
 * return values unchanged, so a reader goes through getData(), picks a record and reads the field
 * it needs, guarding against a null list.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class VisitPermissionBean {

    private boolean IsError;
    /**
     * Message is Object here, so it may hold any type and must be checked before being used as
     * text.
     */
    private Object Message;
    /**
     * Data is a list, so several DataBean records can be held; nothing in this class says which
     * one applies, and an empty or null list leaves no record to read.
     */
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every field is a String rather than a boolean, so the meaning of each value is decided by
     * callers, and any field left unset reads null. Java permits these non-ASCII identifiers, but
     * the source must be compiled with an encoding that reads them correctly or the names will not
     * match.
     */
    public static class DataBean {

        private String 经营情况内查看权限;
        private String 经营情况外查看权限;
        private String 门店反馈与指导员建议;
        private String 常规点检操作权限;
        private String 个性处理操作权限;
        private String 个性处理查看权限;
        private String 个性化任务操作权限;
        private String 可视化陈列核查操作权限;
        private String 门店指导任务操作权限;
        private String 签到巡店操作权限;
        private String 异常处理操作权限;
        private String 异常处理查看权限;
        private String 智能推荐报货操作权限;
        private String 智能推荐报货查看权限;
        private String 重点品类周点检操作权限;

        /**
         * Each getter repeats its field name after get, and because the first character is not a
         * Latin letter, JavaBeans decapitalizing leaves the property name identical to the field
         * name.
         */
        public String get经营情况内查看权限() {
            return 经营情况内查看权限;
        }

        public void set经营情况内查看权限(String 经营情况内查看权限) {
            this.经营情况内查看权限 = 经营情况内查看权限;
        }

        public String get经营情况外查看权限() {
            return 经营情况外查看权限;
        }

        public void set经营情况外查看权限(String 经营情况外查看权限) {
            this.经营情况外查看权限 = 经营情况外查看权限;
        }

        public String get门店反馈与指导员建议() {
            return 门店反馈与指导员建议;
        }

        public void set门店反馈与指导员建议(String 门店反馈与指导员建议) {
            this.门店反馈与指导员建议 = 门店反馈与指导员建议;
        }

        public String get常规点检操作权限() {
            return 常规点检操作权限;
        }

        public void set常规点检操作权限(String 常规点检操作权限) {
            this.常规点检操作权限 = 常规点检操作权限;
        }

        public String get个性处理操作权限() {
            return 个性处理操作权限;
        }

        public void set个性处理操作权限(String 个性处理操作权限) {
            this.个性处理操作权限 = 个性处理操作权限;
        }

        public String get个性处理查看权限() {
            return 个性处理查看权限;
        }

        public void set个性处理查看权限(String 个性处理查看权限) {
            this.个性处理查看权限 = 个性处理查看权限;
        }

        public String get个性化任务操作权限() {
            return 个性化任务操作权限;
        }

        public void set个性化任务操作权限(String 个性化任务操作权限) {
            this.个性化任务操作权限 = 个性化任务操作权限;
        }

        public String get可视化陈列核查操作权限() {
            return 可视化陈列核查操作权限;
        }

        public void set可视化陈列核查操作权限(String 可视化陈列核查操作权限) {
            this.可视化陈列核查操作权限 = 可视化陈列核查操作权限;
        }

        public String get门店指导任务操作权限() {
            return 门店指导任务操作权限;
        }

        public void set门店指导任务操作权限(String 门店指导任务操作权限) {
            this.门店指导任务操作权限 = 门店指导任务操作权限;
        }

        public String get签到巡店操作权限() {
            return 签到巡店操作权限;
        }

        public void set签到巡店操作权限(String 签到巡店操作权限) {
            this.签到巡店操作权限 = 签到巡店操作权限;
        }

        public String get异常处理操作权限() {
            return 异常处理操作权限;
        }

        public void set异常处理操作权限(String 异常处理操作权限) {
            this.异常处理操作权限 = 异常处理操作权限;
        }

        public String get异常处理查看权限() {
            return 异常处理查看权限;
        }

        public void set异常处理查看权限(String 异常处理查看权限) {
            this.异常处理查看权限 = 异常处理查看权限;
        }

        public String get智能推荐报货操作权限() {
            return 智能推荐报货操作权限;
        }

        public void set智能推荐报货操作权限(String 智能推荐报货操作权限) {
            this.智能推荐报货操作权限 = 智能推荐报货操作权限;
        }

        public String get智能推荐报货查看权限() {
            return 智能推荐报货查看权限;
        }

        public void set智能推荐报货查看权限(String 智能推荐报货查看权限) {
            this.智能推荐报货查看权限 = 智能推荐报货查看权限;
        }

        public String get重点品类周点检操作权限() {
            return 重点品类周点检操作权限;
        }

        public void set重点品类周点检操作权限(String 重点品类周点检操作权限) {
            this.重点品类周点检操作权限 = 重点品类周点检操作权限;
        }
    }
}
