/*
 * Wraps an error flag, a message and a list of records that each carry one QR-code flag. The flag
 * lives inside list entries, so an empty or null list yields no flag at all.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 巡店签退（StoreBusiness.Service.ShopVisit_SignOut）：门店是否要扫码签退
 */
public class GetIf2ExitBean {

    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * This is a primitive boolean, so an entry whose value was never set reads false.
         */
        private boolean IsQRCode;

        public boolean isIsQRCode() {
            return IsQRCode;
        }

        public void setIsQRCode(boolean IsQRCode) {
            this.IsQRCode = IsQRCode;
        }
    }
}
