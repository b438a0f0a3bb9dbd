/*
 * Holds a reply with a status code, a message and a list of rows, each pairing an int gid with a
 * text productcode; unlike the other reply classes, it has no RecordCount.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class GetProductGIDBean {

    private String Code;
    private String Msg;
    private List<ResultBaohuoBean> Result;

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

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    public static class ResultBaohuoBean {

        private int gid;
        /**
         * Getters return values as stored, so productcode may be null and gid defaults to 0;
         * nothing trims it, unlike getProductCode in GetDuiTouProduct.
         */
        private String productcode;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getProductcode() {
            return productcode;
        }

        public void setProductcode(String productcode) {
            this.productcode = productcode;
        }
    }
}
