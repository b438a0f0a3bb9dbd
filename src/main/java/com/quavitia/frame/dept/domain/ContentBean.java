/*
 * Bundles a uri, a platformId and a userCode as plain Strings. They can be filled through setters
 * after the empty constructor or all at once.
 */
package com.quavitia.frame.dept.domain;

public class ContentBean {

    private String uri;
    private String platformId;
    private String userCode;

    public ContentBean() {
    }

    /**
     * The parameter order is uri, platformId, userCode. All are Strings, so a swap compiles
     * unnoticed.
     */
    public ContentBean(String uri, String platformId, String userCode) {
        this.uri = uri;
        this.platformId = platformId;
        this.userCode = userCode;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
