/*
 * A reply nested three deep: the top level holds IsError and Data, Data holds the Result list, and
 * each ResultBean is one check item with its previous outcome. Data and Result stay null until
 * set, so a reader has to walk the chain with null checks before iterating. Scores and flags are
 * ints and read 0 until set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 上期检查评价（StoreBusiness.Service.ShopCheckEvalution）：每行一个检查项上次的结果、原因、图片和当班人。
 */
public class ShopCheckLastEvaluate {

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

        /**
         * Stays null until set, so an absent list must be told apart from an empty one before
         * iterating.
         */
        private List<ResultBean> Result;

        public List<ResultBean> getResult() {
            return Result;
        }

        public void setResult(List<ResultBean> Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            private String ItemName;
            private int IsQualified;//上期是否合格 0不合格 1合格
            private String LastReason;
            /**
             * Splitting on commas gives the separate images: a value holding two comma-separated
             * URLs yields two entries.
             */
            private String LastUrl;//上期图片，逗号分隔
            private int StarRatingLevel;
            private String CurrentWorkPeople;

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public int getIsQualified() {
                return IsQualified;
            }

            public void setIsQualified(int IsQualified) {
                this.IsQualified = IsQualified;
            }

            public String getLastReason() {
                return LastReason;
            }

            public void setLastReason(String LastReason) {
                this.LastReason = LastReason;
            }

            public String getLastUrl() {
                return LastUrl;
            }

            public void setLastUrl(String LastUrl) {
                this.LastUrl = LastUrl;
            }

            public int getStarRatingLevel() {
                return StarRatingLevel;
            }

            public void setStarRatingLevel(int StarRatingLevel) {
                this.StarRatingLevel = StarRatingLevel;
            }

            public String getCurrentWorkPeople() {
                return CurrentWorkPeople;
            }

            public void setCurrentWorkPeople(String CurrentWorkPeople) {
                this.CurrentWorkPeople = CurrentWorkPeople;
            }
        }
    }
}
