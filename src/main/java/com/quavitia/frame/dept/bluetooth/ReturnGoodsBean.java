/*
 * Holds one goods row with a name, a code and two quantities, all kept as Strings. It only stores
 * and returns them, with no conversion or checks.
 */
package com.quavitia.frame.dept.bluetooth;

public class ReturnGoodsBean {
    private String goodsName;
    private String goodsCode;
    private String needValue;
    private String returnValue;

    public ReturnGoodsBean() {
    }

    /**
     * All four parameters are Strings, so nothing enforces the order goodsName, goodsCode,
     * needValue, returnValue, and a swap compiles unnoticed.
     */
    public ReturnGoodsBean(String goodsName, String goodsCode, String needValue, String returnValue) {
        this.goodsName = goodsName;
        this.goodsCode = goodsCode;
        this.needValue = needValue;
        this.returnValue = returnValue;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getNeedValue() {
        return needValue;
    }

    public void setNeedValue(String needValue) {
        this.needValue = needValue;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }
}
