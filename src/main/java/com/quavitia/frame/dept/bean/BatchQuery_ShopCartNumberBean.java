/*
 * A reply nesting Data → Rows, one row per product code with the quantity already in the cart. It
 * has no Message field, only IsError.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 商品在购物车中的已报数量（HDStoreApp.Service.BatchQuery_ShopCartNumber）。
 */
public class BatchQuery_ShopCartNumberBean {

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

        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean {

            /**
             * A text key matched to the shown product by exact string comparison.
             */
            private String ProductCode;
            /**
             * A primitive int, so a row whose count is absent reads as 0, the same as nothing in
             * the cart.
             */
            private int BaoHuoNum;

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }
        }
    }
}
