/*
 * Holds a weekly totals result in the same envelope shape as the other beans: an error flag, a
 * message and one DataBean. The DataBean pairs an int counter with two lists, WeekMain and
 * WeekDetail, whose elements carry only String fields for counts and rates. Nothing is computed or
 * checked, and every reference field remains null until its setter runs.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class ShopVisit_StoreTotalsBean {

    private boolean IsError;
    /**
     * Typed Object rather than String, so a caller gets back whatever was stored and must check
     * its type or call toString before treating it as text; it is null when unset.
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

    public static class DataBean {

        private int NOOPCNT2;
        /**
         * WeekMain and WeekDetail are separate lists: nothing keeps them the same length or links
         * an entry in one to an entry in the other.
         */
        private List<WeekMainBean> WeekMain;
        private List<WeekDetailBean> WeekDetail;

        public int getNOOPCNT2() {
            return NOOPCNT2;
        }

        public void setNOOPCNT2(int NOOPCNT2) {
            this.NOOPCNT2 = NOOPCNT2;
        }

        public List<WeekMainBean> getWeekMain() {
            return WeekMain;
        }

        /**
         * Keeps the given list reference rather than a copy, so later changes to that list show
         * through getWeekMain.
         */
        public void setWeekMain(List<WeekMainBean> WeekMain) {
            this.WeekMain = WeekMain;
        }

        public List<WeekDetailBean> getWeekDetail() {
            return WeekDetail;
        }

        public void setWeekDetail(List<WeekDetailBean> WeekDetail) {
            this.WeekDetail = WeekDetail;
        }

        /**
         * Four string figures; the counts and rates are text, so a caller computing with them must
         * parse them and handle null.
         */
        public static class WeekMainBean {

            private String WeekShopCount;
            private String WeekFinishShopCount;
            private String SpotCheckRate;
            private String ReChangeSuccessRate;

            public String getWeekShopCount() {
                return WeekShopCount;
            }

            public void setWeekShopCount(String WeekShopCount) {
                this.WeekShopCount = WeekShopCount;
            }

            public String getWeekFinishShopCount() {
                return WeekFinishShopCount;
            }

            public void setWeekFinishShopCount(String WeekFinishShopCount) {
                this.WeekFinishShopCount = WeekFinishShopCount;
            }

            public String getSpotCheckRate() {
                return SpotCheckRate;
            }

            public void setSpotCheckRate(String SpotCheckRate) {
                this.SpotCheckRate = SpotCheckRate;
            }

            public String getReChangeSuccessRate() {
                return ReChangeSuccessRate;
            }

            public void setReChangeSuccessRate(String ReChangeSuccessRate) {
                this.ReChangeSuccessRate = ReChangeSuccessRate;
            }
        }

        /**
         * Carries SpotCheckId and SpotCheckName as strings, so comparing ids is a string
         * comparison in which "07" and "7" are different values.
         */
        public static class WeekDetailBean {

            private String SpotCheckName;
            private String ShopCount;
            private String ShopFinishRate;
            private String ShopSuccessRate;
            private String SpotCheckId;

            public String getSpotCheckName() {
                return SpotCheckName;
            }

            public void setSpotCheckName(String SpotCheckName) {
                this.SpotCheckName = SpotCheckName;
            }

            public String getShopCount() {
                return ShopCount;
            }

            public void setShopCount(String ShopCount) {
                this.ShopCount = ShopCount;
            }

            public String getShopFinishRate() {
                return ShopFinishRate;
            }

            public void setShopFinishRate(String ShopFinishRate) {
                this.ShopFinishRate = ShopFinishRate;
            }

            public String getShopSuccessRate() {
                return ShopSuccessRate;
            }

            public void setShopSuccessRate(String ShopSuccessRate) {
                this.ShopSuccessRate = ShopSuccessRate;
            }

            public String getSpotCheckId() {
                return SpotCheckId;
            }

            public void setSpotCheckId(String SpotCheckId) {
                this.SpotCheckId = SpotCheckId;
            }
        }
    }
}
