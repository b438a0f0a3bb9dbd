/*
 * A reply with a single text Code, compared as "0".equals(getCode()).
 */
package com.quavitia.frame.dept.bean;

/**
 * 删除退货单的一行商品（HDStoreApp.Service.DelPHTHRecord）的返回：Code 为 "0" 表示成功。
 */
public class DeleteReturnDetailBean {

    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
