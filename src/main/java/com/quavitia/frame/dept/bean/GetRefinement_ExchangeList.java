/*
 * Holds a single error flag with plain accessors; it defaults to false when never set.
 */
package com.quavitia.frame.dept.bean;

/**
 * 指导员的报货权限（HDStoreApp.Service.GetRefinement_ExchangeList）：IsError 为 false 才加载智能推荐。
 */
public class GetRefinement_ExchangeList {

    private boolean IsError;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }
}
