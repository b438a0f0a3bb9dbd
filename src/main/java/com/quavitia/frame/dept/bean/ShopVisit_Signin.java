/*
 * Data holds the visit ID as a plain string rather than a nested object and stays null until set;
 * IsError and Message report a failure alongside it.
 */
package com.quavitia.frame.dept.bean;

/**
 * 巡店签到（StoreBusiness.Service.ShopVisit_Signin）：Data 是本次巡店的 VisitID
 */
public class ShopVisit_Signin {

    private boolean IsError;
    private String Message;
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
