/*
 * Holds the parsed reply of the historical check-item query. The reply has an error flag and a
 * message wrapped around Data, and Data's Result is a flat list of check items. Each item carries
 * its pass flags, its scores and a list of deduction details. The detail list uses
 * HistoryCheckDetailBean's nested MainBean as its element type, so both beans share one detail
 * shape. Values are only stored here; nothing checks or computes them.
 */
package com.quavitia.frame.dept.domain;

import java.util.List;

/**
 * 历史巡店的检查项（StoreBusiness.Service.ShopVisitCheckHistory）：每项带它的扣分明细
 */
public class HistoryCheckMainBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * JavaBean getter for IsError: the is-prefix added to the field name gives the doubled
     * isIsError.
     */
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

    public static class DataBean {

        private List<ResultBean> Result;

        public List<ResultBean> getResult() {
            return Result;
        }

        public void setResult(List<ResultBean> Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            private String ItemId;
            private String ItemName;
            /**
             * These two are primitive ints, so if never set they stay 0. By the meanings noted
             * beside them, that reads as the old version and as not qualified.
             */
            private int IsOld;//0 为旧版：只显示合格/不合格
            private int IsQualified;//0 不合格，1 合格
            /**
             * Score and GetScore are Integer rather than int, so a value never set stays null
             * instead of 0. Unboxing without a null check would throw.
             */
            private Integer Score;//总分
            private Integer GetScore;//得分
            private String LastReason;
            /**
             * The field is named List, like the imported java.util.List. Java keeps type names and
             * variable names apart, so the declaration and getList both compile. The element type
             * comes from HistoryCheckDetailBean.
             */
            private List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> List;

            public String getItemId() {
                return ItemId;
            }

            public void setItemId(String ItemId) {
                this.ItemId = ItemId;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public int getIsOld() {
                return IsOld;
            }

            public void setIsOld(int IsOld) {
                this.IsOld = IsOld;
            }

            public int getIsQualified() {
                return IsQualified;
            }

            public void setIsQualified(int IsQualified) {
                this.IsQualified = IsQualified;
            }

            public Integer getScore() {
                return Score;
            }

            public void setScore(Integer Score) {
                this.Score = Score;
            }

            public Integer getGetScore() {
                return GetScore;
            }

            public void setGetScore(Integer GetScore) {
                this.GetScore = GetScore;
            }

            public String getLastReason() {
                return LastReason;
            }

            public void setLastReason(String LastReason) {
                this.LastReason = LastReason;
            }

            public List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> getList() {
                return List;
            }

            public void setList(List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> List) {
                this.List = List;
            }
        }
    }
}
