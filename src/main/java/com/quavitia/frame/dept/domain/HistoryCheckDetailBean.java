/*
 * Models a history inspection response as nested holders. The outer object has an error flag, a
 * message and Data; Data has a code, a message and Result; Result has Total and the Main list,
 * where each entry describes one inspection item. Field names copy the capitalised keys of the
 * sample record. Every class here only stores values, except that MainBean.getLastUrl splits its
 * stored value into a list. Nothing checks that Total matches the size of Main or that IsError
 * agrees with Code.
 */
package com.quavitia.frame.dept.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 历史巡检数据
 */

public class HistoryCheckDetailBean {

    /**
     * A boolean field that is never set stays false, so an absent flag reads as no error.
     */
    private boolean IsError;
    /**
     * Typed Object so it can hold null or any value, and callers must check its type before use.
     */
    private Object Message;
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
     * Code is a String, so compare it as text, for example the sample's 0 as the String "0", and
     * not as a number.
     */
    public static class DataBean {
        /**
         * Code : 0
         * Msg : 获取成功
         */

        private String Code;
        private String Msg;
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
         * Total and Main are set independently. Total may differ from Main.size(), and Main is
         * null if never set.
         */
        public static class ResultBean {

            private int Total;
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
             * One inspection item. Int fields stay 0 and Object fields stay null when never set.
             * Object is used where the sample shows null or the value type is not fixed, so
             * readers must test a value before casting it.
             */
            public static class MainBean {
                /**
                 * CompanyCode : 5700
                 * Description : null
                 * DueTime : null
                 * HighMoney : 0
                 * ID : 1061189
                 * IsChange : 0
                 * IsImportant : null
                 * IsOld : 2
                 * IsQualified : 2
                 * IsUplaodImg : 0
                 * ItemId : 567
                 * LastDescription : 巡检正常
                 * LastReason : 拍摄巡检照片>门店营业时间
                 * LetterUrl : null
                 * LowMoney : 0
                 * Name : 门店营业时间
                 * PunishmentMoney : 0
                 * PunishmentProcess : null
                 * PunishmentType : null
                 * Reason : 1.标配：堂食开业时间早于7:003.10门外卖时间，外卖外送时间（不超过8小时）统一按开业:11:30-接单截止时间，9.半夜营业的需大于等于6小时，晚于00:30需填写原因，除半夜营业外，其他营业需大于4小时。
                 * Score : 6
                 * SortId : 57
                 * StarRatingLevel : 0
                 * HasLetter : 0
                 */

                private String CompanyCode;
                private Object Description;
                private String DueTime;
                /**
                 * Money amounts are ints, so a fractional part cannot be held in them.
                 */
                private int HighMoney;
                /**
                 * ID and ItemId are Strings although the sample shows digits, so leading zeros
                 * survive and comparisons are textual.
                 */
                private String ID;
                private int IsChange;
                private Object IsImportant;
                private int IsOld;
                private int IsQualified;
                private int IsUplaodImg;
                private String ItemId;
                private String LastDescription;
                private String LastReason;
                /**
                 * Holds the raw stored value. Read it through getLastUrl, which returns a list
                 * rather than this object.
                 */
                private Object LastUrl;
                private String LetterUrl;
                private int LowMoney;
                private String Name;
                private int PunishmentMoney;
                private Object PunishmentProcess;
                private String PunishmentType;
                /**
                 * Reason is Object here though the sample shows text, so cast it only after
                 * checking that it is a String.
                 */
                private Object Reason;
                private int Score;
                private int SortId;
                private int StarRatingLevel;
                private int HasLetter;

                public int getIsUplaodImg() {
                    return IsUplaodImg;
                }

                /**
                 * The parameter differs from the field only by case, so the assignment without
                 * this still writes the field.
                 */
                public void setIsUplaodImg(int isUplaodImg) {
                    IsUplaodImg = isUplaodImg;
                }

                public int getIsQualified() {
                    return IsQualified;
                }

                public void setIsQualified(int isQualified) {
                    IsQualified = isQualified;
                }

                public int getIsOld() {
                    return IsOld;
                }

                public void setIsOld(int isOld) {
                    IsOld = isOld;
                }

                public String getLetterUrl() {
                    return LetterUrl;
                }

                public void setLetterUrl(String letterUrl) {
                    LetterUrl = letterUrl;
                }

                public int getHasLetter() {
                    return HasLetter;
                }

                public void setHasLetter(int hasLetter) {
                    HasLetter = hasLetter;
                }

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

                public Object getReason() {
                    return Reason;
                }

                public void setReason(Object Reason) {
                    this.Reason = Reason;
                }

                public Object getDescription() {
                    return Description;
                }

                public void setDescription(Object Description) {
                    this.Description = Description;
                }

                /**
                 * Despite the boolean-style name, returns the stored Object unchanged, which may
                 * be null or any type.
                 */
                public Object isIsImportant() {
                    return IsImportant;
                }

                public void setIsImportant(Object IsImportant) {
                    this.IsImportant = IsImportant;
                }

                public String getCompanyCode() {
                    return CompanyCode;
                }

                public void setCompanyCode(String CompanyCode) {
                    this.CompanyCode = CompanyCode;
                }

                public String getItemId() {
                    return ItemId;
                }

                public void setItemId(String ItemId) {
                    this.ItemId = ItemId;
                }

                public String getLastReason() {
                    return LastReason;
                }

                public void setLastReason(String LastReason) {
                    this.LastReason = LastReason;
                }

                // LastUrl holds a comma-separated list of image URLs
                public List<String> getLastUrl() {
                    // Builds a fresh list on every call, so the result is never null and edits to
                    // it never reach the field.
                    List<String> urlList = new ArrayList<>();
                    if (LastUrl != null) {
                        // String.valueOf first turns any stored object into text. Splitting on
                        // commas does not trim spaces and drops trailing empty pieces, so "a.jpg,
                        // b.jpg," gives "a.jpg" and " b.jpg".
                        String[] urlSplit = String.valueOf(LastUrl).split(",");
                        // A value made only of commas splits into zero pieces; for example ","
                        // gives length 0 and leaves the list empty.
                        if (urlSplit.length > 0) {
                            urlList.addAll(Arrays.asList(urlSplit));
                        }
                    }

                    return urlList;
                }

                /**
                 * Accepts any object. getLastUrl later converts it with String.valueOf, so a value
                 * that is not a String is split on its text form.
                 */
                public void setLastUrl(Object LastUrl) {
                    this.LastUrl = LastUrl;
                }

                public String getLastDescription() {
                    return LastDescription;
                }

                public void setLastDescription(String LastDescription) {
                    this.LastDescription = LastDescription;
                }

                public int getStarRatingLevel() {
                    return StarRatingLevel;
                }

                public void setStarRatingLevel(int StarRatingLevel) {
                    this.StarRatingLevel = StarRatingLevel;
                }

                public Object getPunishmentProcess() {
                    return PunishmentProcess;
                }

                public void setPunishmentProcess(Object PunishmentProcess) {
                    this.PunishmentProcess = PunishmentProcess;
                }

                public String getPunishmentType() {
                    return PunishmentType;
                }

                public void setPunishmentType(String PunishmentType) {
                    this.PunishmentType = PunishmentType;
                }

                public int getPunishmentMoney() {
                    return PunishmentMoney;
                }

                public void setPunishmentMoney(int PunishmentMoney) {
                    this.PunishmentMoney = PunishmentMoney;
                }

                public int getIsChange() {
                    return IsChange;
                }

                public void setIsChange(int IsChange) {
                    this.IsChange = IsChange;
                }

                public String getDueTime() {
                    return DueTime;
                }

                public void setDueTime(String DueTime) {
                    this.DueTime = DueTime;
                }
            }
        }
    }
}
