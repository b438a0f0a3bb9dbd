/*
 * Holds the parsed reply of the historical smart recommended-ordering query. Data.Result.Main is a
 * list of recommendation groups. Each group has its type, a product count, an ordering amount and
 * its products in Details. Each product carries code, name, ALCQTY, BaoHuoNum, BaoHuoPrice, WHSPRC
 * and a thumbnail address, all as Strings. Like HistoryErrorBean, it has IsError but no Message
 * field.
 */
package com.quavitia.frame.dept.domain;

import java.util.List;

/**
 * 历史巡店的智能推荐报货（StoreBusiness.Service.ShopVisitRecommendHistory）：按推荐类别分组的报货商品
 */
public class HistoryReportGoodsBean {

    private boolean IsError;
    private DataBean Data;

    /**
     * JavaBean getter for IsError, the only failure signal in this reply.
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

    public static class DataBean {

        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            /**
             * Main stays null if never set, so check it before iterating the groups.
             */
            private List<MainBean> Main;

            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            /**
             * DealCnt and BaoHuoMoney are Strings kept as sent. Nothing here derives them from
             * Details, so they need not equal a count or sum over that list.
             */
            public static class MainBean {

                private String RecommendType;
                private String DealCnt;//报货商品数
                private String BaoHuoMoney;//报货金额
                private List<DetailsBean> Details;

                public String getRecommendType() {
                    return RecommendType;
                }

                public void setRecommendType(String RecommendType) {
                    this.RecommendType = RecommendType;
                }

                public String getDealCnt() {
                    return DealCnt;
                }

                public void setDealCnt(String DealCnt) {
                    this.DealCnt = DealCnt;
                }

                public String getBaoHuoMoney() {
                    return BaoHuoMoney;
                }

                public void setBaoHuoMoney(String BaoHuoMoney) {
                    this.BaoHuoMoney = BaoHuoMoney;
                }

                public List<DetailsBean> getDetails() {
                    return Details;
                }

                public void setDetails(List<DetailsBean> Details) {
                    this.Details = Details;
                }

                /**
                 * All product values are Strings, numbers included. Parse them before doing
                 * arithmetic, and expect null for any value never set.
                 */
                public static class DetailsBean {

                    private String ProductCode;
                    private String ProductName;
                    private String ALCQTY;//配货单位
                    private String BaoHuoNum;
                    private String BaoHuoPrice;
                    private String WHSPRC;//批发价
                    /**
                     * ThumbnailAddress is plain text with no check here, so code that loads the
                     * image must cope with a null or empty value.
                     */
                    private String ThumbnailAddress;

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

                    public String getALCQTY() {
                        return ALCQTY;
                    }

                    public void setALCQTY(String ALCQTY) {
                        this.ALCQTY = ALCQTY;
                    }

                    public String getBaoHuoNum() {
                        return BaoHuoNum;
                    }

                    public void setBaoHuoNum(String BaoHuoNum) {
                        this.BaoHuoNum = BaoHuoNum;
                    }

                    public String getBaoHuoPrice() {
                        return BaoHuoPrice;
                    }

                    public void setBaoHuoPrice(String BaoHuoPrice) {
                        this.BaoHuoPrice = BaoHuoPrice;
                    }

                    public String getWHSPRC() {
                        return WHSPRC;
                    }

                    public void setWHSPRC(String WHSPRC) {
                        this.WHSPRC = WHSPRC;
                    }

                    public String getThumbnailAddress() {
                        return ThumbnailAddress;
                    }

                    public void setThumbnailAddress(String ThumbnailAddress) {
                        this.ThumbnailAddress = ThumbnailAddress;
                    }
                }
            }
        }
    }
}
