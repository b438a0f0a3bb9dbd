/*
 * A reply with IsError, Message and Data holding two HTML texts. Set as plain text they show their
 * tags; Html.fromHtml or a WebView renders them as styled text.
 */
package com.quavitia.frame.dept.bean;

/**
 * 堆头陈列的重点说明（ShopApp.Service.DTImportIntro）：两段 HTML 文本。
 */
public class DTImportIntroBean {

    private boolean IsError;
    private String Message;
    /**
     * Null when the reply lacks Data, and either text inside may be null.
     */
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String DTzdsm;
        private String DTcontent;

        public String getDTzdsm() {
            return DTzdsm;
        }

        public void setDTzdsm(String DTzdsm) {
            this.DTzdsm = DTzdsm;
        }

        public String getDTcontent() {
            return DTcontent;
        }

        public void setDTcontent(String DTcontent) {
            this.DTcontent = DTcontent;
        }
    }
}
