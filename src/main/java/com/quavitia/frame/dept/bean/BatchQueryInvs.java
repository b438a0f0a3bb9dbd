/*
 * Nests the stock reply as Data → Rows, one RowsBean per product, beside IsError and Message. Both
 * Gdgid and Qty are text, so callers match products by string equality on Gdgid and parse Qty only
 * when they need a number.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 批量查询库存（HDStoreApp.Service.BatchQueryInvs）的返回，异常页和报货详情页用。
 * Qty 按文本取（页面直接显示、写进 INV）；按数值取的是 BatchQueryInvsBean。
 */
public class BatchQueryInvs {

    private boolean IsError;
    private String Message;
    private DataBean Data;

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
         * 一个商品的库存：Gdgid 是商品 GID（文本），Qty 是库存数。
         */
        public static class RowsBean {

            /**
             * Matched as text, so "0012" and "12" count as different products.
             */
            private String Gdgid;
            /**
             * A missing quantity stays null rather than "0", so code that parses it must check for
             * null first.
             */
            private String Qty;

            public String getGdgid() {
                return Gdgid;
            }

            public void setGdgid(String Gdgid) {
                this.Gdgid = Gdgid;
            }

            public String getQty() {
                return Qty;
            }

            public void setQty(String Qty) {
                this.Qty = Qty;
            }
        }
    }
}
