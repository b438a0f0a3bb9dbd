/*
 * Holds the five String values of a request: Sign, NonceStr, Content, Timestamp and PartnerId.
 * Only the all-arguments constructor is declared, so no no-argument constructor exists and every
 * instance starts with all five values passed in.
 */
package com.quavitia.frame.dept.domain;

public class RequestBean {

    private String Sign;
    private String NonceStr;
    private String Content;
    private String Timestamp;
    private String PartnerId;

    /**
     * All five parameters are Strings, so nothing checks the order sign, nonceStr, content,
     * timestamp, partnerId, and a swap compiles.
     */
    public RequestBean(String sign, String nonceStr, String content, String timestamp, String partnerId) {
        Sign = sign;
        NonceStr = nonceStr;
        Content = content;
        Timestamp = timestamp;
        PartnerId = partnerId;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public void setNonceStr(String NonceStr) {
        this.NonceStr = NonceStr;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public void setPartnerId(String PartnerId) {
        this.PartnerId = PartnerId;
    }
}
