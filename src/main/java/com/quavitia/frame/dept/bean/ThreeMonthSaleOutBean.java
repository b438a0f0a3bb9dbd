/*
 * The figures are reached through Data, then the Rows list, then Sale90 and Out90 on each row.
 * Both are strings, not numbers, so any arithmetic or comparison needs parsing first, and a
 * non-numeric value would fail that parse.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 商品 90 天的销量和出货（StoreBusiness.Service.SearchSaleOut90）。
 */
public class ThreeMonthSaleOutBean {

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
         * Stays null until set; an empty list means no rows to show.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean {

            private String Sale90;
            private String Out90;

            public String getSale90() {
                return Sale90;
            }

            public void setSale90(String Sale90) {
                this.Sale90 = Sale90;
            }

            public String getOut90() {
                return Out90;
            }

            public void setOut90(String Out90) {
                this.Out90 = Out90;
            }
        }
    }
}
