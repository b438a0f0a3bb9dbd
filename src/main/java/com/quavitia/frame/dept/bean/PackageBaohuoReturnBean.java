/*
 * Holds a string code and a message with plain accessors. Both are null until set, so compare the
 * code by calling equals on a constant.
 */
package com.quavitia.frame.dept.bean;

/**
 * 组合套餐加入/修改购物车（ShopApp.Service.AddPackageShopCart）的返回：Code 为 "0" 表示成功。
 */
public class PackageBaohuoReturnBean {

    private String Code;
    private String Msg;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
