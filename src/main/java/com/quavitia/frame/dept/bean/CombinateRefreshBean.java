/*
 * An event object carrying one int. Subscribers are matched by this class, and success lets them
 * tell 200 from any other value.
 */
package com.quavitia.frame.dept.bean;

/**
 * EventBus 事件：组合套餐报货成功后发出（success 为 200），报货页收到后重新加载套餐列表。
 */
public class CombinateRefreshBean {
    private int success;

    public CombinateRefreshBean(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
