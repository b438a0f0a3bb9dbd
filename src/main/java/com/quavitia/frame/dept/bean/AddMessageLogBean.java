/*
 * A reply holding a single flag. A flag never set stays false, which reads as success.
 */
package com.quavitia.frame.dept.bean;

/**
 * 记录消息已读（StoreBusiness.Service.AddMessageLog）：IsError 为 false 时已记下。
 */
public class AddMessageLogBean {

    private boolean IsError;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }
}
