/*
 * Holds the parsed reply of the shop-visit record list. Status comes at two levels: IsError and
 * Message at the top, and Code and Msg inside Data. Result.Main is the list of visit records. Each
 * record is one visit, identified by ID, with its store, company, visitor, start and end times,
 * duration, two store contacts with a phone field each, and the store evaluation. Every record
 * field is a String, so dates, duration and phone numbers arrive as text and are not parsed or
 * checked here.
 */
package com.quavitia.frame.dept.domain;

import java.util.List;

/**
 * 巡店记录列表（StoreBusiness.Service.ShopVisitList）
 */
public class HistoryListBean {

    /**
     * JavaBean getter for IsError, doubled by the is-prefix rule as in the other reply beans.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Code and Msg sit beside Result at this level and are separate from the top-level IsError and
     * Message. Each is read through its own getter, and nothing here ties the two levels together.
     */
    public static class DataBean {

        private String Code;
        private String Msg;
        /**
         * Result does not hold the list directly; it groups the list under Main.
         */
        private ResultBean Result;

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

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        /**
         * Main stays null if never set, so check it before iterating the records.
         */
        public static class ResultBean {

            private List<MainBean> Main;

            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            /**
             * Holds one visit. No field is required, so any may be null. Nothing here checks that
             * EndDate follows BeginDate or that VisitLong matches the two dates.
             */
            public static class MainBean {

                private String ID;//VisitID
                private String ShopCode;
                private String StoreName;
                private String CompanyCode;
                private String UserName;//巡店人
                private String UserMobileTelePhone;
                /**
                 * BeginDate and EndDate are raw strings in whatever form the service sends. Parse
                 * them before comparing or sorting, because a string comparison only orders them
                 * correctly if the format allows it.
                 */
                private String BeginDate;
                private String EndDate;
                /**
                 * VisitLong is also text as sent; it is not computed from BeginDate and EndDate
                 * here.
                 */
                private String VisitLong;//巡店时长
                private String Shopman;//店主
                private String Phone1;
                private String Manager;//店长
                private String Phone2;
                private String ShopEvaluate;//门店评价
                private String EvaluateContext;//评价原因

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getShopCode() {
                    return ShopCode;
                }

                public void setShopCode(String ShopCode) {
                    this.ShopCode = ShopCode;
                }

                public String getStoreName() {
                    return StoreName;
                }

                public void setStoreName(String StoreName) {
                    this.StoreName = StoreName;
                }

                public String getCompanyCode() {
                    return CompanyCode;
                }

                public void setCompanyCode(String CompanyCode) {
                    this.CompanyCode = CompanyCode;
                }

                public String getUserName() {
                    return UserName;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public String getUserMobileTelePhone() {
                    return UserMobileTelePhone;
                }

                public void setUserMobileTelePhone(String UserMobileTelePhone) {
                    this.UserMobileTelePhone = UserMobileTelePhone;
                }

                public String getBeginDate() {
                    return BeginDate;
                }

                public void setBeginDate(String BeginDate) {
                    this.BeginDate = BeginDate;
                }

                public String getEndDate() {
                    return EndDate;
                }

                public void setEndDate(String EndDate) {
                    this.EndDate = EndDate;
                }

                public String getVisitLong() {
                    return VisitLong;
                }

                public void setVisitLong(String VisitLong) {
                    this.VisitLong = VisitLong;
                }

                public String getShopman() {
                    return Shopman;
                }

                public void setShopman(String Shopman) {
                    this.Shopman = Shopman;
                }

                public String getPhone1() {
                    return Phone1;
                }

                public void setPhone1(String Phone1) {
                    this.Phone1 = Phone1;
                }

                public String getManager() {
                    return Manager;
                }

                public void setManager(String Manager) {
                    this.Manager = Manager;
                }

                public String getPhone2() {
                    return Phone2;
                }

                public void setPhone2(String Phone2) {
                    this.Phone2 = Phone2;
                }

                public String getShopEvaluate() {
                    return ShopEvaluate;
                }

                public void setShopEvaluate(String ShopEvaluate) {
                    this.ShopEvaluate = ShopEvaluate;
                }

                public String getEvaluateContext() {
                    return EvaluateContext;
                }

                public void setEvaluateContext(String EvaluateContext) {
                    this.EvaluateContext = EvaluateContext;
                }
            }
        }
    }
}
