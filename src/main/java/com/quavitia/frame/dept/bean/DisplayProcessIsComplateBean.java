/*
 * Holds a code and a message string with plain accessors; both stay null until set.
 */
package com.quavitia.frame.dept.bean;

/**
 * 可视化陈列核查是否完成（Visualization.Service.DisplayProcessIsComplate）：Code 为 "1" 时 Message 是状态
 */
public class DisplayProcessIsComplateBean {

    /**
     * This is a String, so compare it with equals, not ==.
     */
    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
