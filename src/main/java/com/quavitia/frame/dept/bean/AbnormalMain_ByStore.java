/*
 * Nests the reply as Data → Rows, one RowsBean per abnormality class, beside the IsError flag and
 * Message. Callers go through getData().getRows(), and either level can be null because nothing
 * here initializes them.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 门店异常汇总（StoreBusiness.Service.AbnormalMain_ByStore）：每类异常的件数和已处理数
 */
public class AbnormalMain_ByStore {

    private boolean IsError;
    private String Message;
    /**
     * Stays null when the reply has no Data.
     */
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

            private String CLS;//异常类别：库存、价格、上下限、不入机、不动销、嫌疑外购
            /**
             * Counts are text, so arithmetic needs a parse first. For example, CLSCNT "5" and
             * DEALCNT "3", parsed with Integer.parseInt, leave 2 unhandled.
             */
            private String CLSCNT;//异常件数
            private String DEALCNT;//已处理件数

            public String getCLS() {
                return CLS;
            }

            public void setCLS(String CLS) {
                this.CLS = CLS;
            }

            public String getCLSCNT() {
                return CLSCNT;
            }

            public void setCLSCNT(String CLSCNT) {
                this.CLSCNT = CLSCNT;
            }

            public String getDEALCNT() {
                return DEALCNT;
            }

            public void setDEALCNT(String DEALCNT) {
                this.DEALCNT = DEALCNT;
            }
        }
    }
}
