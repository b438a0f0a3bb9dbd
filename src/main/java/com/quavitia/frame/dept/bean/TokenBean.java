/*
 * Code and Msg sit at the top and the token one level down in Result, which stays null until set.
 * expires_in is an int count of seconds, so a value of 7200 means the token lasts two hours from
 * when it was fetched.
 */
package com.quavitia.frame.dept.bean;

/**
 * ClientToken 接口的返回：Result 中是 access_token 和有效期 expires_in（秒）。
 */
public class TokenBean {

    private String Code;
    private String Msg;
    private ResultBean Result;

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

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String access_token;
        private int expires_in;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }
    }
}
