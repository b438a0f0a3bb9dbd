/*
 * Carries only Data → Rows with one class name per row. There is no error flag or message, so a
 * failed reply shows only as null Data or Rows.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 商品在本次拜访中的异常类别（StoreBusiness.Service.AbnormalProductGet）：每行的 CLS 是一个异常类别名。
 */
public class AbnormalProductGetBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Null when absent. Iterating it needs a null check first.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean {

            private String CLS;

            public String getCLS() {
                return CLS;
            }

            public void setCLS(String CLS) {
                this.CLS = CLS;
            }
        }
    }
}
