/*
 * The answer sits one level down in Data.IsNewStore. Both booleans are primitives and read false
 * until set, so a null Data has to be checked separately rather than taken as not new.
 */
package com.quavitia.frame.dept.bean;

/**
 * 是否新店（StoreBusiness.Service.ShopVisit_IsNewStore）
 */
public class ShopVisit_IsNewStoreBean {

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

        private boolean IsNewStore;

        public boolean isIsNewStore() {
            return IsNewStore;
        }

        public void setIsNewStore(boolean IsNewStore) {
            this.IsNewStore = IsNewStore;
        }
    }
}
