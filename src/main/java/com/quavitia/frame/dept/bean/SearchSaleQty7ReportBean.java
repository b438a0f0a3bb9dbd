/*
 * Holds a report result as an error flag, a message and a flat list of labelled entries, each with
 * a title, an id and seven values. Unlike the other result beans, Data is the list itself, with no
 * total count around it. It is null until setData is called.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class SearchSaleQty7ReportBean {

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

    /**
     * Same field set as the nested DataBean in SearchLengXianProductBean, but a separate type.
     * This one declares no constructors, so instances start empty and are filled through setters.
     */
    public static class DataBean {

        private String Title;
        private int GDGID;
        private String Value1;
        private Integer Value2;
        private String Value3;
        private String Value4;
        private Integer Value5;
        private String Value6;
        private String Value7;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getGDGID() {
            return GDGID;
        }

        public void setGDGID(int GDGID) {
            this.GDGID = GDGID;
        }

        /**
         * String values read back as "" when null, but getValue2 and getValue5 return Integer and
         * can give null, so unboxing them needs a check first.
         */
        public String getValue1() {
            return Value1 == null ? "" : Value1;
        }

        public void setValue1(String Value1) {
            this.Value1 = Value1;
        }

        public Integer getValue2() {
            return Value2;
        }

        public void setValue2(Integer Value2) {
            this.Value2 = Value2;
        }

        public String getValue3() {
            return Value3 == null ? "" : Value3;
        }

        public void setValue3(String Value3) {
            this.Value3 = Value3;
        }

        public String getValue4() {
            return Value4 == null ? "" : Value4;
        }

        public void setValue4(String Value4) {
            this.Value4 = Value4;
        }

        public Integer getValue5() {
            return Value5;
        }

        public void setValue5(Integer Value5) {
            this.Value5 = Value5;
        }

        public String getValue6() {
            return Value6 == null ? "" : Value6;
        }

        public void setValue6(String Value6) {
            this.Value6 = Value6;
        }

        public String getValue7() {
            return Value7 == null ? "" : Value7;
        }

        public void setValue7(String Value7) {
            this.Value7 = Value7;
        }
    }
}
