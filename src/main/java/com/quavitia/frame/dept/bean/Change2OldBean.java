/*
 * A reply with IsError and an int Data. Any Data other than 1, including the default 0 when the
 * field is absent, means not recorded.
 */
package com.quavitia.frame.dept.bean;

/**
 * 标记员工为老手（StoreBusiness.Service.AddOldHand）的返回：Data 为 1 表示已记录。
 */
public class Change2OldBean {

    private boolean IsError;
    private int Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
