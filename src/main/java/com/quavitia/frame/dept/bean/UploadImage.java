/*
 * Three strings at one level: Code for the outcome, Msg for its text, and Result for the uploaded
 * file's address. Result should only be used once Code shows success.
 */
package com.quavitia.frame.dept.bean;

/**
 * 图片上传（CommonUploadFile.ashx）的返回：Code 为 "0" 表示成功，Result 为图片的访问地址。
 */
public class UploadImage {

    private String Code;
    private String Msg;
    private String Result;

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

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
