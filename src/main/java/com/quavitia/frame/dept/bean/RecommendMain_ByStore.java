/*
 * An error flag and message wrap a DataBean whose Rows list holds category rows, each with an int
 * code, a name, two int counts, an int remind flag and a boolean selection flag. Every level
 * implements Serializable, so the whole tree can be written with Java serialization. The selection
 * flag is changed through setSelect like any other field.
 */
package com.quavitia.frame.dept.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店的智能推荐类别（StoreBusiness.Service.RecommendMain_ByStore）。
 * 行列表经 Bundle 传给 BaoHuoFragment，所以各层都实现 Serializable。
 */
public class RecommendMain_ByStore implements Serializable {

    /**
     * None of the levels declares serialVersionUID, so Java derives one from the class shape;
     * adding or removing fields changes it, and data serialized earlier then fails to read.
     */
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

    public static class DataBean implements Serializable {

        /**
         * Java serialization also writes the List object, so whatever List implementation is
         * stored, such as ArrayList, must itself be serializable.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * 一个推荐类别：CLS 类别号（20 单品超低价，21 组合超低价），RECCNT 推荐数，DEALCNT 已报数。
         * IsRemind 是否可提醒门店，Select 是左侧菜单的选中状态，都由页面设置。
         */
        public static class RowsBean implements Serializable {

            private int CLS;
            private String CLSNAME;
            /**
             * Both counts are ints that default to 0 when unset.
             */
            private int RECCNT;
            private int DEALCNT;
            private int IsRemind;
            /**
             * This field is not transient, so its current value is saved and restored along with
             * the row.
             */
            private boolean Select;

            public int getCLS() {
                return CLS;
            }

            public void setCLS(int CLS) {
                this.CLS = CLS;
            }

            public String getCLSNAME() {
                return CLSNAME;
            }

            public void setCLSNAME(String CLSNAME) {
                this.CLSNAME = CLSNAME;
            }

            public int getRECCNT() {
                return RECCNT;
            }

            public void setRECCNT(int RECCNT) {
                this.RECCNT = RECCNT;
            }

            public int getDEALCNT() {
                return DEALCNT;
            }

            public void setDEALCNT(int DEALCNT) {
                this.DEALCNT = DEALCNT;
            }

            public int getIsRemind() {
                return IsRemind;
            }

            public void setIsRemind(int IsRemind) {
                this.IsRemind = IsRemind;
            }

            public boolean isSelect() {
                return Select;
            }

            public void setSelect(boolean Select) {
                this.Select = Select;
            }
        }
    }
}
