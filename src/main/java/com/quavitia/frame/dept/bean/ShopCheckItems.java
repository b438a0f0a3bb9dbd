/*
 * Holds one shop check-item response, nested four levels deep: a top-level error flag and message;
 * a DataBean with its own Code and Msg; a ResultBean with a Total and a list of MainBean; and one
 * MainBean per check item. MainBean gathers the item's definition (name, score, sort order, money
 * range, reasons), its earlier results in the Last-prefixed and shangqi fields, qualification and
 * image-upload flags, punishment fields, and two fold flags for display. Every accessor stores or
 * returns its field unchanged. Nothing here derives one field from another or checks that values
 * agree, such as Total against the size of Main.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class ShopCheckItems {
    /**
     * Status is reported at two levels: IsError and Message here, and Code and Msg inside Data. No
     * code here ties them together, so one can signal failure while the other does not, and a
     * caller deciding success has to look at both.
     */
    private DataBean Data;
    private boolean IsError;
    private String Message;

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
     * Code is a String rather than a number, so any check against a particular code must compare
     * strings, and a null Code must be handled before calling methods on it.
     */
    public static class DataBean {

        private ResultBean Result;
        private String Code;
        private String Msg;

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
         * Total is an independent int that reads 0 until set. It is not recomputed from Main, so
         * after items are added to or removed from the list returned by getMain, it must be
         * updated separately if anything relies on it.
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
             * One check item. The int flags, such as IsAddCheck, IsQualified and IsSubmit, read 0
             * and the booleans read false until set. The list fields stay null until set, and the
             * eleven-argument constructor fills only imageList.
             */
            public static class MainBean {

                private String ID;
                private String Name;
                private int Score;
                private int SortId;
                /**
                 * Nothing checks that LowMoney is not above HighMoney, or that either is
                 * non-negative; both are stored exactly as given.
                 */
                private double LowMoney;
                private double HighMoney;
                private String Reason;
                private String Description;
                private Object IsImportant;
                private String CompanyCode;
                private String CurrentWorkPeople;//当前操作人
                private int IsAddCheck;//新增的检查项 0表示性质 1表示新增
                /**
                 * reasonList, imageList and imageListQualified are stored and returned by
                 * reference without copying, so edits to a list that a caller passed in or got
                 * back show up in this item.
                 */
                private List<String> reasonList;//敲定的可选原因
                private List<String> imageList;
                private String ItemId;
                private String LastReason;
                private String LastUrl;
                private String LastDescription;
                private int LastRatingLevel;
                private String shangqiReason;
                private String shangqiPic;
                private int StarRatingLevel;//敲定星级评级 0路边 1五星 2四星 3三星 4二星 5不合格
                private String currentPerson;
                private String DueTime;//最迟上传合格日期
                private int IsQualified;//是否勾选为合格
                private int IsQualifiedUplaodImg;//是否上传了合格图更新
                private List<String> imageListQualified;//合格图片

                /**
                 * The three PunishmentType_ fields start as empty strings through their
                 * initializers, which run in both constructors. Their getters therefore return an
                 * empty string rather than null, unless a setter is later passed null.
                 */
                private String PunishmentType_zhenggai="";//该项原则上对应的惩罚方式  整改
                private String PunishmentType_peixun ="";//该项原则上对应的惩罚方式  培训
                private String PunishmentType_weiyuejin ="";//该项原则上对应的惩罚方式  违约金

                /**
                 * PunishmentType and PunishmentMoney are separate from the three PunishmentType_
                 * fields and start as null. PunishmentMoney is a String, so any arithmetic on it
                 * needs parsing by the caller.
                 */
                private String PunishmentType;
                private String PunishmentMoney;
                private int IsSubmit;


                /**
                 * Exposed through isRemark and setRemark, so its bean property name is remark, not
                 * IsRemark.
                 */
                private boolean IsRemark;//是否需要强制备注
                private String RemarkTip;//未上传图片提示
                /**
                 * isUnfold and isFold are two independent flags, and setting one never changes the
                 * other, so code that toggles folding must keep both consistent itself.
                 */
                private boolean isUnfold;//展开还是折叠

                private boolean isFold;//是否折叠

                private String BreakPromiseTime;

                public boolean isFold() {
                    return isFold;
                }

                public void setFold(boolean fold) {
                    isFold = fold;
                }

                /**
                 * Nothing here sets IsUplaodImg or IsQualifiedUplaodImg from imageList or
                 * imageListQualified, so a flag and its list can disagree unless callers update
                 * both.
                 */
                private int IsUplaodImg;

                public int getIsUplaodImg() {
                    return IsUplaodImg;
                }

                public void setIsUplaodImg(int isUplaodImg) {
                    IsUplaodImg = isUplaodImg;
                }

                public String getCurrentWorkPeople() {
                    return CurrentWorkPeople;
                }

                public void setCurrentWorkPeople(String currentWorkPeople) {
                    CurrentWorkPeople = currentWorkPeople;
                }

                public int getIsQualified() {
                    return IsQualified;
                }

                public void setIsQualified(int isQualified) {
                    IsQualified = isQualified;
                }

                /**
                 * Fills only these eleven fields; every other field keeps its default: null, 0,
                 * false, or the empty strings of the PunishmentType_ fields. Lower-case parameters
                 * are assigned to capitalized fields without this., which works because Java names
                 * differ by case. imageList keeps the very list passed, and isImportant, being an
                 * Object, accepts any value.
                 */
                public MainBean(String ID, String name, int score, int sortId, double lowMoney, double highMoney, String reason, String description, Object isImportant, String companyCode, List<String> imageList) {
                    this.ID = ID;
                    Name = name;
                    Score = score;
                    SortId = sortId;
                    LowMoney = lowMoney;
                    HighMoney = highMoney;
                    Reason = reason;
                    Description = description;
                    IsImportant = isImportant;
                    CompanyCode = companyCode;
                    this.imageList = imageList;
                }

                /**
                 * Declaring the eleven-argument constructor removes Java's implicit no-argument
                 * one. This empty constructor is what lets code call new MainBean() or create an
                 * instance reflectively with no arguments, and removing it breaks both.
                 */
                public MainBean() {
                }

                public String getBreakPromiseTime() {
                    return BreakPromiseTime;
                }

                public void setBreakPromiseTime(String breakPromiseTime) {
                    BreakPromiseTime = breakPromiseTime;
                }

                public boolean isRemark() {
                    return IsRemark;
                }

                public void setRemark(boolean remark) {
                    IsRemark = remark;
                }

                public String getRemarkTip() {
                    return RemarkTip;
                }

                public void setRemarkTip(String remarkTip) {
                    RemarkTip = remarkTip;
                }

                public boolean isUnfold() {
                    return isUnfold;
                }

                public void setUnfold(boolean unfold) {
                    isUnfold = unfold;
                }

                public int getIsSubmit() {
                    return IsSubmit;
                }

                public void setIsSubmit(int isSubmit) {
                    IsSubmit = isSubmit;
                }

                /**
                 * Returns an int under an is-prefix. JavaBeans introspection treats an is-prefixed
                 * getter as a property getter only when it returns boolean, so property tools will
                 * not pair this with setAddCheck. Per the field's comment, the value is 0 or 1.
                 */
                public int isAddCheck() {
                    return IsAddCheck;
                }

                public void setAddCheck(int addCheck) {
                    IsAddCheck = addCheck;
                }
                public String getPunishmentType_zhenggai() {
                    return PunishmentType_zhenggai;
                }

                public void setPunishmentType_zhenggai(String punishmentType_zhenggai) {
                    PunishmentType_zhenggai = punishmentType_zhenggai;
                }

                public String getPunishmentType_peixun() {
                    return PunishmentType_peixun;
                }

                public void setPunishmentType_peixun(String punishmentType_peixun) {
                    PunishmentType_peixun = punishmentType_peixun;
                }

                public String getPunishmentType_weiyuejin() {
                    return PunishmentType_weiyuejin;
                }

                public void setPunishmentType_weiyuejin(String punishmentType_weiyuejin) {
                    PunishmentType_weiyuejin = punishmentType_weiyuejin;
                }

                public List<String> getImageListQualified() {
                    return imageListQualified;
                }

                public void setImageListQualified(List<String> imageListQualified) {
                    this.imageListQualified = imageListQualified;
                }

                public int getIsQualifiedUplaodImg() {
                    return IsQualifiedUplaodImg;
                }

                public void setIsQualifiedUplaodImg(int isQualifiedUplaodImg) {
                    IsQualifiedUplaodImg = isQualifiedUplaodImg;
                }

                public String getCurrentPerson() {
                    return currentPerson;
                }

                public void setCurrentPerson(String currentPerson) {
                    this.currentPerson = currentPerson;
                }

                public int getLastQualified() {
                    return LastQualified;
                }

                public void setLastQualified(int lastQualified) {
                    LastQualified = lastQualified;
                }

                /**
                 * Declared below its accessors; field position does not matter in Java, and like
                 * the other int flags it reads 0 until set.
                 */
                private int LastQualified;

                public String getShangqiReason() {
                    return shangqiReason;
                }

                public void setShangqiReason(String shangqiReason) {
                    this.shangqiReason = shangqiReason;
                }

                public String getShangqiPic() {
                    return shangqiPic;
                }

                public void setShangqiPic(String shangqiPic) {
                    this.shangqiPic = shangqiPic;
                }

                public int getLastRatingLevel() {
                    return LastRatingLevel;
                }

                public void setLastRatingLevel(int lastRatingLevel) {
                    LastRatingLevel = lastRatingLevel;
                }

                public String getPunishmentType() {
                    return PunishmentType;
                }

                public void setPunishmentType(String punishmentType) {
                    PunishmentType = punishmentType;
                }

                public String getPunishmentMoney() {
                    return PunishmentMoney;
                }

                public void setPunishmentMoney(String punishmentMoney) {
                    PunishmentMoney = punishmentMoney;
                }

                /**
                 * The read accessor is getIsChange but the write accessor is setChange. Bean
                 * introspection therefore sees a read-only property isChange and a separate
                 * write-only property change. Unlike the int Is-prefixed flags, IsChange is a
                 * String.
                 */
                private String IsChange;

                public String getIsChange() {
                    return IsChange;
                }

                public void setChange(String change) {
                    IsChange = change;
                }

                public String getDueTime() {
                    return DueTime;
                }

                public void setDueTime(String dueTime) {
                    DueTime = dueTime;
                }

                /**
                 * Returns an Object under an is-prefix, so it is not a bean boolean getter. The
                 * value is whatever was stored, and callers must check its runtime type before
                 * using it as a flag.
                 */
                public Object isImportant() {
                    return IsImportant;
                }

                public void setImportant(Object important) {
                    IsImportant = important;
                }

                public String getItemId() {
                    return ItemId;
                }

                public void setItemId(String itemId) {
                    ItemId = itemId;
                }

                public String getLastReason() {
                    return LastReason;
                }

                public void setLastReason(String lastReason) {
                    LastReason = lastReason;
                }

                public String getLastUrl() {
                    return LastUrl;
                }

                public void setLastUrl(String lastUrl) {
                    LastUrl = lastUrl;
                }

                public String getLastDescription() {
                    return LastDescription;
                }

                public void setLastDescription(String lastDescription) {
                    LastDescription = lastDescription;
                }

                public int getStarRatingLevel() {
                    return StarRatingLevel;
                }

                public void setStarRatingLevel(int starRatingLevel) {
                    StarRatingLevel = starRatingLevel;
                }

                public List<String> getReasonList() {
                    return reasonList;
                }

                public void setReasonList(List<String> reasonList) {
                    this.reasonList = reasonList;
                }

                public List<String> getImageList() {
                    return imageList;
                }

                public void setImageList(List<String> imageList) {
                    this.imageList = imageList;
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

                public double getLowMoney() {
                    return LowMoney;
                }

                public void setLowMoney(double LowMoney) {
                    this.LowMoney = LowMoney;
                }

                public double getHighMoney() {
                    return HighMoney;
                }

                public void setHighMoney(double HighMoney) {
                    this.HighMoney = HighMoney;
                }

                public String getReason() {
                    return Reason;
                }

                public void setReason(String Reason) {
                    this.Reason = Reason;
                }

                public String getDescription() {
                    return Description;
                }

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public String getCompanyCode() {
                    return CompanyCode;
                }

                public void setCompanyCode(String CompanyCode) {
                    this.CompanyCode = CompanyCode;
                }

            }
        }
    }
}
