/*
 * Wraps an error flag and one DataBean holding two strings, a grade label and a score. Both are
 * text, so a numeric score must be parsed by the caller.
 */
package com.quavitia.frame.dept.bean;

/**
 * 门店星级和总得分（HDStoreApp.Service.QueryStarGrade）
 */
public class QueryStarGradeBean {

    private boolean IsError;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Xingji;//一星级…五星级
        /**
         * The score is a String, so null or non-numeric text makes Double.parseDouble throw.
         */
        private String Zdf;//总得分

        public String getXingji() {
            return Xingji;
        }

        public void setXingji(String Xingji) {
            this.Xingji = Xingji;
        }

        public String getZdf() {
            return Zdf;
        }

        public void setZdf(String Zdf) {
            this.Zdf = Zdf;
        }
    }
}
