/*
 * A reply whose Result list holds the words. A null Result means there are no words to show, which
 * ReMenTagAdapter's getCount already treats as zero tags.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 热搜词（ShopApp.Service.GetHotWords）：Result 是词的列表。
 */
public class BaoHuoReMenBean {

    private String Code;
    private String Msg;
    /**
     * Null when the reply carries no list.
     */
    private List<String> Result;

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

    public List<String> getResult() {
        return Result;
    }

    public void setResult(List<String> Result) {
        this.Result = Result;
    }
}
