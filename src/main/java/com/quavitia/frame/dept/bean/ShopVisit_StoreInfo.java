/*
 * Holds one store-information response: an error flag, a message, and a DataBean wrapping a list
 * of RowsBean. Unlike the cart response there is no Total, so the only count available is the size
 * of Rows. Every RowsBean value, contact names and phone numbers included, is a String stored and
 * returned unchanged, with no parsing, trimming or validation.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class ShopVisit_StoreInfo {

    /**
     * Null until setData is called, and Rows inside it is null until setRows, so reading the first
     * row needs two null checks and an empty-list check.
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

    public static class DataBean {
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * All fields default to null, so a getter returns null for any value never set, and
         * display code must supply its own fallback.
         */
        public static class RowsBean {

            private String FeiSmoke;
            private String KuCunDays;
            private String XiaoPei;
            private String PeiSongZhuangTai;
            private String HeTongDaoQi;
            private String StoreManagerName;
            /**
             * Phone numbers are kept as Strings, so leading zeros and separators survive exactly
             * as given.
             */
            private String StoreManagerCellNumber;
            private String StoreMasterName;
            private String StoreMasterCellNumber;

            /**
             * Declared apart from the other fields. Its setter assigns a lower-case parameter
             * without this., which works because the parameter and field names differ in case.
             */
            private String InvalidWarnReason;

            public String getInvalidWarnReason() {
                return InvalidWarnReason;
            }

            public void setInvalidWarnReason(String invalidWarnReason) {
                InvalidWarnReason = invalidWarnReason;
            }

            public String getFeiSmoke() {
                return FeiSmoke;
            }

            public void setFeiSmoke(String feiSmoke) {
                FeiSmoke = feiSmoke;
            }

            public String getKuCunDays() {
                return KuCunDays;
            }

            public void setKuCunDays(String kuCunDays) {
                KuCunDays = kuCunDays;
            }

            public String getXiaoPei() {
                return XiaoPei;
            }

            public void setXiaoPei(String xiaoPei) {
                XiaoPei = xiaoPei;
            }

            public String getStoreManagerName() {
                return StoreManagerName;
            }

            public void setStoreManagerName(String StoreManagerName) {
                this.StoreManagerName = StoreManagerName;
            }

            public String getStoreManagerCellNumber() {
                return StoreManagerCellNumber;
            }

            public void setStoreManagerCellNumber(String StoreManagerCellNumber) {
                this.StoreManagerCellNumber = StoreManagerCellNumber;
            }

            public String getStoreMasterName() {
                return StoreMasterName;
            }

            public void setStoreMasterName(String StoreMasterName) {
                this.StoreMasterName = StoreMasterName;
            }

            public String getStoreMasterCellNumber() {
                return StoreMasterCellNumber;
            }

            public void setStoreMasterCellNumber(String StoreMasterCellNumber) {
                this.StoreMasterCellNumber = StoreMasterCellNumber;
            }

            public String getPeiSongZhuangTai() {
                return PeiSongZhuangTai;
            }

            public void setPeiSongZhuangTai(String PeiSongZhuangTai) {
                this.PeiSongZhuangTai = PeiSongZhuangTai;
            }

            public String getHeTongDaoQi() {
                return HeTongDaoQi;
            }

            public void setHeTongDaoQi(String HeTongDaoQi) {
                this.HeTongDaoQi = HeTongDaoQi;
            }
        }
    }
}
