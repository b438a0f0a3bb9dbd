/*
 * Holds a code, message and result as public strings, with checks that compare Code against fixed
 * values.
 */
package com.quavitia.frame.dept.bean;

public class HttpResult {

    public String Code;
    public String Msg;

    public String Result;

    public boolean isSuccess() {
        // Throws NullPointerException when Code is null, whereas isEmpty and isNoMore return false
        // in that case.
        return Code.equals("0");
    }
    /**
     * 返回值为“1”时表示保存成功
     * @return
     */
    public boolean isSaveSuccess(){
        return Code.equals("1");
    }
    public boolean isEmpty(){
        return "30012".equals(Code);
    }
    public boolean isNoMore(){
        return "402".equals(Code);
    }


}
