/*
 * Wraps an error flag and one DataBean holding a single boolean. The answer sits two levels down,
 * so getData must be non-null before it can be read.
 */
package com.quavitia.frame.dept.bean;

/**
 * 门店是否智能配货（StoreBusiness.Service.IsSmartDistribution）
 */
public class IsSmartDistributionBean {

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
         * This is a primitive boolean, so it reads false when never set, the same as an explicit
         * false.
         */
        private boolean IsSmartDistribution;

        public boolean isIsSmartDistribution() {
            return IsSmartDistribution;
        }

        public void setIsSmartDistribution(boolean IsSmartDistribution) {
            this.IsSmartDistribution = IsSmartDistribution;
        }
    }
}
