/*
 * Holds the parsed reply of the historical abnormality query. The data sits at Data, then Result,
 * then Main. Main is a list of groups, and each group names its abnormal type in AbnomalType and
 * lists the affected products in Details. Each product holds before and after values as paired
 * fields for upper limit, lower limit, stock and retail price. Unlike HistoryListBean there is no
 * Message field, so the IsError flag is the only failure signal.
 */
package com.quavitia.frame.dept.domain;

import java.util.List;

/**
 * 历史巡店的异常处理（StoreBusiness.Service.ShopVisitAbnormalHistory）：按异常类别分组的商品改动
 */
public class HistoryErrorBean {

    private boolean IsError;
    private DataBean Data;

    /**
     * JavaBean getter for IsError, named by the same is-prefix rule as in the other reply beans.
     */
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

    /**
     * A wrapper level only. Result here is a single object holding Main, not a list as in
     * HistoryCheckMainBean.
     */
    public static class DataBean {

        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            private List<MainBean> Main;

            /**
             * Main stays null if never set, so check it before iterating the groups.
             */
            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            /**
             * One group per abnormal type, with its products in Details. The field keeps the
             * spelling AbnomalType, and its getter and setter follow it, so renaming any of them
             * changes the property name.
             */
            public static class MainBean {

                private String AbnomalType;
                private List<DetailsBean> Details;

                public String getAbnomalType() {
                    return AbnomalType;
                }

                public void setAbnomalType(String AbnomalType) {
                    this.AbnomalType = AbnomalType;
                }

                public List<DetailsBean> getDetails() {
                    return Details;
                }

                public void setDetails(List<DetailsBean> Details) {
                    this.Details = Details;
                }

                /**
                 * Every value is a String, stock and prices included. Numeric use needs parsing,
                 * and a value never set is null rather than 0. Each OLD/NEW pair is the before and
                 * after value for the same product. For retail price, the before value is
                 * RTLPRICE, which has no OLD prefix.
                 */
                public static class DetailsBean {

                    /**
                     * ProductCode and ProductName identify the product that the before/after pairs
                     * below belong to.
                     */
                    private String ProductCode;
                    private String ProductName;
                    private String OLDSRC;//上限：改前
                    private String NEWSRC;//上限：改后
                    private String OLDDTC;//下限：改前
                    private String NEWDTC;//下限：改后
                    private String OLDINV;//库存：改前
                    private String NEWINV;//库存：改后
                    private String RTLPRICE;//零售价：改前
                    private String NEWRTLPRICE;//零售价：改后

                    public String getProductCode() {
                        return ProductCode;
                    }

                    public void setProductCode(String ProductCode) {
                        this.ProductCode = ProductCode;
                    }

                    public String getProductName() {
                        return ProductName;
                    }

                    public void setProductName(String ProductName) {
                        this.ProductName = ProductName;
                    }

                    public String getOLDSRC() {
                        return OLDSRC;
                    }

                    public void setOLDSRC(String OLDSRC) {
                        this.OLDSRC = OLDSRC;
                    }

                    public String getNEWSRC() {
                        return NEWSRC;
                    }

                    public void setNEWSRC(String NEWSRC) {
                        this.NEWSRC = NEWSRC;
                    }

                    public String getOLDDTC() {
                        return OLDDTC;
                    }

                    public void setOLDDTC(String OLDDTC) {
                        this.OLDDTC = OLDDTC;
                    }

                    public String getNEWDTC() {
                        return NEWDTC;
                    }

                    public void setNEWDTC(String NEWDTC) {
                        this.NEWDTC = NEWDTC;
                    }

                    public String getOLDINV() {
                        return OLDINV;
                    }

                    public void setOLDINV(String OLDINV) {
                        this.OLDINV = OLDINV;
                    }

                    public String getNEWINV() {
                        return NEWINV;
                    }

                    public void setNEWINV(String NEWINV) {
                        this.NEWINV = NEWINV;
                    }

                    public String getRTLPRICE() {
                        return RTLPRICE;
                    }

                    public void setRTLPRICE(String RTLPRICE) {
                        this.RTLPRICE = RTLPRICE;
                    }

                    public String getNEWRTLPRICE() {
                        return NEWRTLPRICE;
                    }

                    public void setNEWRTLPRICE(String NEWRTLPRICE) {
                        this.NEWRTLPRICE = NEWRTLPRICE;
                    }
                }
            }
        }
    }
}
