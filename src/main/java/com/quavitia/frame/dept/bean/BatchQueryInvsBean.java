/*
 * Has the same reply shape as BatchQueryInvs, but Qty is an Integer, so a product with no stock
 * yields null. Unboxing that null into an int throws a NullPointerException, so callers check for
 * null first. Gdgid stays text for matching.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 批量查询库存（HDStoreApp.Service.BatchQueryInvs）的返回，报货页用：Qty 按数值取，没有库存时为 null。
 */
public class BatchQueryInvsBean {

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

        public static class RowsBean {

            private String Gdgid;
            /**
             * For example, treat a null Qty as 0 before adding, while a Qty of 7 unboxes to 7.
             */
            private Integer Qty;

            public String getGdgid() {
                return Gdgid;
            }

            public void setGdgid(String Gdgid) {
                this.Gdgid = Gdgid;
            }

            public Integer getQty() {
                return Qty;
            }

            public void setQty(Integer Qty) {
                this.Qty = Qty;
            }
        }
    }
}
