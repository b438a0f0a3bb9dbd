/*
 * Totals sit two levels down: Data holds a Table list, and each TableBean carries three sums. The
 * quantity sum is an int while both money sums are doubles, so an amount such as 12.5 keeps its
 * fraction but a quantity cannot. Every sum reads 0 until set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 单品超低价小结（HDStoreApp.Service.GetDailyDealsBHTotal）：报货数量、报货金额和新品金额合计。
 */
public class SuggestSingleBean {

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
         * A list rather than a single object, so the sums are read from list rows; null until set,
         * and it must be checked before indexing.
         */
        private List<TableBean> Table;

        public List<TableBean> getTable() {
            return Table;
        }

        public void setTable(List<TableBean> Table) {
            this.Table = Table;
        }

        public static class TableBean {

            private int BaoHuoNumSum;
            private double BHmoenySum;
            private double NewMoenySum;

            public int getBaoHuoNumSum() {
                return BaoHuoNumSum;
            }

            public void setBaoHuoNumSum(int BaoHuoNumSum) {
                this.BaoHuoNumSum = BaoHuoNumSum;
            }

            public double getBHmoenySum() {
                return BHmoenySum;
            }

            public void setBHmoenySum(double BHmoenySum) {
                this.BHmoenySum = BHmoenySum;
            }

            public double getNewMoenySum() {
                return NewMoenySum;
            }

            public void setNewMoenySum(double NewMoenySum) {
                this.NewMoenySum = NewMoenySum;
            }
        }
    }
}
