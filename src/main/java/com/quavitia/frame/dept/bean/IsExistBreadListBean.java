/*
 * Holds a string code and a message with plain accessors. Both are null until set, so put the
 * constant first, as in constant.equals(code), to avoid a NullPointerException.
 */
package com.quavitia.frame.dept.bean;

/**
 * 彩田面包清单查询与上下架（ShopApp.Service.IsExistBreadList、OutBread）的返回：Code 为 "0" 表示在清单中/操作成功。
 */
public class IsExistBreadListBean {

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
