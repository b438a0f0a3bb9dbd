/*
 * Holds an error flag and a boolean result, both primitive, so an unset bean reads false for each.
 */
package com.quavitia.frame.dept.bean;

/**
 * 是否老手（StoreBusiness.Service.IsOldHand）的返回：Data 为 true 是老手，不再显示引导气泡。
 */
public class IfOldBean2 {

    private boolean IsError;
    private boolean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
