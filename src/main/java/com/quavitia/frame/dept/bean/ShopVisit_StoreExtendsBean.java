/*
 * Holds one response whose Data is a list of DataBean entries held directly, with no Total or Rows
 * wrapper, plus an error flag and a Message typed Object. Each DataBean keeps per-store values,
 * counts included, as Strings, so callers parse them and must handle null or non-numeric text
 * themselves.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class ShopVisit_StoreExtendsBean {
    private boolean IsError;
    /**
     * Typed Object, so any assigned value is held as is; callers must check its runtime type
     * before treating it as text.
     */
    private Object Message;
    /**
     * Null until set, and getData returns that null unchanged.
     */
    private List<DataBean> Data;
    public boolean isIsError() {
        return IsError;
    }
    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }
    public Object getMessage() {
        return Message;
    }
    public void setMessage(Object Message) {
        this.Message = Message;
    }
    public List<DataBean> getData() {
        return Data;
    }
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }
    public static class DataBean {
        private String StoreCode;
        private String OPCNT;
        private String OPDayCNT;
        private String InvalidWarnCount;
        private String SpotCheckCount;
        private String LastUpdateDate;
        public String getStoreCode() {
            return StoreCode;
        }
        public void setStoreCode(String StoreCode) {
            this.StoreCode = StoreCode;
        }
        public String getOPCNT() {
            return OPCNT;
        }
        public void setOPCNT(String OPCNT) {
            this.OPCNT = OPCNT;
        }
        public String getOPDayCNT() {
            return OPDayCNT;
        }
        public void setOPDayCNT(String OPDayCNT) {
            this.OPDayCNT = OPDayCNT;
        }
        public String getInvalidWarnCount() {
            return InvalidWarnCount;
        }
        public void setInvalidWarnCount(String InvalidWarnCount) {
            this.InvalidWarnCount = InvalidWarnCount;
        }
        public String getSpotCheckCount() {
            return SpotCheckCount;
        }
        public void setSpotCheckCount(String SpotCheckCount) {
            this.SpotCheckCount = SpotCheckCount;
            }
        public String getLastUpdateDate() {
            return LastUpdateDate;
        }
        public void setLastUpdateDate(String LastUpdateDate) {
            this.LastUpdateDate = LastUpdateDate;
        }
    }
}
