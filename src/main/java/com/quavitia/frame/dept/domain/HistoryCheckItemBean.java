/*
 * Models the history inspection item response with the same nesting as the detail response: an
 * outer error flag, message and Data, then Code, Msg and Result, then Total and the Main list of
 * items. The item class differs in types. Many fields are Object where the sample shows null,
 * IsImportant is a plain boolean, Reason is a String, and LastUrl is returned raw without
 * splitting. All classes here only store and return values.
 */
package com.quavitia.frame.dept.domain;

import java.util.List;

/**
 * 历史巡检项
 */

public class HistoryCheckItemBean {

    /**
     * IsError : false
     * Message : null
     * Data : {"Code":"0","Msg":"获取成功","Result":{"Total":1,"Main":[{"CompanyCode":"5700","Description":null,"DueTime":null,"HighMoney":0,"ID":"7","IsChange":null,"IsImportant":true,"ItemId":null,"LastDescription":null,"LastReason":null,"LastUrl":null,"LowMoney":0,"Name":"门店营业时间","PunishmentMoney":null,"PunishmentProcess":null,"PunishmentType":null,"Reason":"1.标配：堂食开业时间早于7:003.10门外卖时间，外卖外送时间（不超过8小时）统一按开业:11:30-接单截止时间，9.半夜营业的需大于等于6小时，晚于00:30需填写原因，除半夜营业外，其他营业需大于4小时。","Score":6,"SortId":57,"StarRatingLevel":null}]}}
     */

    private boolean IsError;
    /**
     * Typed Object so that null or any value from the response fits. Check its type before use.
     */
    private Object Message;
    /**
     * Null until set, so callers reading Code or Result must check it first.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Code is held as text, so the sample's 0 is the String "0". Compare it with equals, not
     * numerically.
     */
    public static class DataBean {
        /**
         * Code : 0
         * Msg : 获取成功
         * Result : {"Total":1,"Main":[{"CompanyCode":"5700","Description":null,"DueTime":null,"HighMoney":0,"ID":"7","IsChange":null,"IsImportant":true,"ItemId":null,"LastDescription":null,"LastReason":null,"LastUrl":null,"LowMoney":0,"Name":"门店营业时间","PunishmentMoney":null,"PunishmentProcess":null,"PunishmentType":null,"Reason":"1.标配：堂食开业时间早于7:003.10门外卖时间，外卖外送时间（不超过8小时）统一按开业:11:30-接单截止时间，9.半夜营业的需大于等于6小时，晚于00:30需填写原因，除半夜营业外，其他营业需大于4小时。","Score":6,"SortId":57,"StarRatingLevel":null}]}
         */

        private String Code;
        private String Msg;
        /**
         * Result is a single object here, not a list. Its Main field carries the item rows.
         */
        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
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

        /**
         * Holds Total and the Main list, both stored exactly as given.
         */
        public static class ResultBean {
            /**
             * Total : 1
             * Main : [{"CompanyCode":"5700","Description":null,"DueTime":null,"HighMoney":0,"ID":"7","IsChange":null,"IsImportant":true,"ItemId":null,"LastDescription":null,"LastReason":null,"LastUrl":null,"LowMoney":0,"Name":"门店营业时间","PunishmentMoney":null,"PunishmentProcess":null,"PunishmentType":null,"Reason":"1.标配：堂食开业时间早于7:003.10门外卖时间，外卖外送时间（不超过8小时）统一按开业:11:30-接单截止时间，9.半夜营业的需大于等于6小时，晚于00:30需填写原因，除半夜营业外，其他营业需大于4小时。","Score":6,"SortId":57,"StarRatingLevel":null}]
             */

            private int Total;
            /**
             * Total is not derived from Main. The sample shows Total 1 with one Main entry, but
             * nothing here keeps the two equal.
             */
            private List<MainBean> Main;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            /**
             * One item row. Compared with the detail item, IsChange, ItemId, LastReason,
             * LastDescription, PunishmentMoney, PunishmentType, DueTime and StarRatingLevel are
             * Object here. Numbers or text read from them must be cast after a type check.
             */
            public static class MainBean {
                /**
                 * CompanyCode : 5700
                 * Description : null
                 * DueTime : null
                 * HighMoney : 0
                 * ID : 7
                 * IsChange : null
                 * IsImportant : true
                 * ItemId : null
                 * LastDescription : null
                 * LastReason : null
                 * LastUrl : null
                 * LowMoney : 0
                 * Name : 门店营业时间
                 * PunishmentMoney : null
                 * PunishmentProcess : null
                 * PunishmentType : null
                 * Reason : 1.标配：堂食开业时间早于7:003.10门外卖时间，外卖外送时间（不超过8小时）统一按开业:11:30-接单截止时间，9.半夜营业的需大于等于6小时，晚于00:30需填写原因，除半夜营业外，其他营业需大于4小时。
                 * Score : 6
                 * SortId : 57
                 * StarRatingLevel : null
                 */

                private String CompanyCode;
                /**
                 * Object fields stay null when never set and accept whatever value is assigned.
                 */
                private Object Description;
                private Object DueTime;
                /**
                 * HighMoney and LowMoney are ints that default to 0, so an unset amount cannot be
                 * told apart from a real zero.
                 */
                private int HighMoney;
                /**
                 * ID is a String even though the sample value is digits, so it compares as text.
                 */
                private String ID;
                private Object IsChange;
                /**
                 * A primitive boolean, so an unset value reads as false and null cannot be stored.
                 */
                private boolean IsImportant;
                /**
                 * ItemId is Object here but String in the detail item, so code shared between the
                 * two types cannot read it the same way.
                 */
                private Object ItemId;
                private Object LastDescription;
                private Object LastReason;
                /**
                 * Stored and returned as the raw object. Unlike in the detail item, it is not
                 * split into a list.
                 */
                private Object LastUrl;
                private int LowMoney;
                private String Name;
                /**
                 * PunishmentMoney is Object while HighMoney and LowMoney are int. Read it as a
                 * Number only after checking for null.
                 */
                private Object PunishmentMoney;
                private Object PunishmentProcess;
                private Object PunishmentType;
                /**
                 * Reason is a String here, while the detail item keeps it as Object.
                 */
                private String Reason;
                private int Score;
                private int SortId;
                /**
                 * Object rather than int, so a missing rating stays null instead of 0.
                 */
                private Object StarRatingLevel;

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

                public int getScore() {
                    return Score;
                }

                public void setScore(int Score) {
                    this.Score = Score;
                }

                public int getSortId() {
                    return SortId;
                }

                public void setSortId(int SortId) {
                    this.SortId = SortId;
                }

                public int getLowMoney() {
                    return LowMoney;
                }

                public void setLowMoney(int LowMoney) {
                    this.LowMoney = LowMoney;
                }

                public int getHighMoney() {
                    return HighMoney;
                }

                public void setHighMoney(int HighMoney) {
                    this.HighMoney = HighMoney;
                }

                public String getReason() {
                    return Reason;
                }

                public void setReason(String Reason) {
                    this.Reason = Reason;
                }

                public Object getDescription() {
                    return Description;
                }

                public void setDescription(Object Description) {
                    this.Description = Description;
                }

                /**
                 * Returns a primitive boolean, whereas the detail item's method of the same name
                 * returns Object.
                 */
                public boolean isIsImportant() {
                    return IsImportant;
                }

                public void setIsImportant(boolean IsImportant) {
                    this.IsImportant = IsImportant;
                }

                public String getCompanyCode() {
                    return CompanyCode;
                }

                public void setCompanyCode(String CompanyCode) {
                    this.CompanyCode = CompanyCode;
                }

                public Object getItemId() {
                    return ItemId;
                }

                public void setItemId(Object ItemId) {
                    this.ItemId = ItemId;
                }

                public Object getLastReason() {
                    return LastReason;
                }

                public void setLastReason(Object LastReason) {
                    this.LastReason = LastReason;
                }

                /**
                 * Returns whatever was set, possibly null. Callers that need separate URLs must
                 * split it themselves.
                 */
                public Object getLastUrl() {
                    return LastUrl;
                }

                public void setLastUrl(Object LastUrl) {
                    this.LastUrl = LastUrl;
                }

                public Object getLastDescription() {
                    return LastDescription;
                }

                public void setLastDescription(Object LastDescription) {
                    this.LastDescription = LastDescription;
                }

                /**
                 * May return null, so test it before unboxing or casting.
                 */
                public Object getStarRatingLevel() {
                    return StarRatingLevel;
                }

                public void setStarRatingLevel(Object StarRatingLevel) {
                    this.StarRatingLevel = StarRatingLevel;
                }

                public Object getPunishmentProcess() {
                    return PunishmentProcess;
                }

                public void setPunishmentProcess(Object PunishmentProcess) {
                    this.PunishmentProcess = PunishmentProcess;
                }

                public Object getPunishmentType() {
                    return PunishmentType;
                }

                public void setPunishmentType(Object PunishmentType) {
                    this.PunishmentType = PunishmentType;
                }

                public Object getPunishmentMoney() {
                    return PunishmentMoney;
                }

                public void setPunishmentMoney(Object PunishmentMoney) {
                    this.PunishmentMoney = PunishmentMoney;
                }

                public Object getIsChange() {
                    return IsChange;
                }

                public void setIsChange(Object IsChange) {
                    this.IsChange = IsChange;
                }

                public Object getDueTime() {
                    return DueTime;
                }

                public void setDueTime(Object DueTime) {
                    this.DueTime = DueTime;
                }
            }
        }
    }
}
