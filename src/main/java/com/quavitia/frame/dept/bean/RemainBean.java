/*
 * Wraps a reply as an IsError flag, a Message and a Data list of entries, each holding ID, MenuNo,
 * Context, CompanyCode, ToSource and MenuName as Strings. The class only stores and returns these
 * values. A bean that was never filled reads IsError as false, with a null Message and null Data.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class RemainBean {

    /**
     * The getter is named isIsError because the field already begins with Is.
     */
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean; it
     * is null when Data was never set.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every field is a String stored and returned without trimming or null replacement.
     */
    public static class DataBean {

        private String ID;
        private String MenuNo;
        private String Context;
        private String CompanyCode;
        private String ToSource;
        private String MenuName;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMenuNo() {
            return MenuNo;
        }

        public void setMenuNo(String MenuNo) {
            this.MenuNo = MenuNo;
        }

        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getToSource() {
            return ToSource;
        }

        public void setToSource(String ToSource) {
            this.ToSource = ToSource;
        }

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String MenuName) {
            this.MenuName = MenuName;
        }
    }
}
