/*
 * Holds a list of DataBean rows under an outer IsError and Message pair, each row a flat merge of
 * fields that NormSpeed spreads over separate row types. Five figures (ch, zb, cwtotal, lltotal,
 * rate) are doubles here and the rest are strings, so the two kinds behave differently when
 * absent: an unset double reads 0.0 and an unset string reads null. Callers walk getData and then
 * each row's getters. Nothing links or sorts the rows, so their order is the order of the list
 * that was set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class NormSpeedHistoryBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until setData is called, and getData returns the stored list itself, so a caller must
     * null-check it, and any change made through the returned list alters this bean.
     */
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean isError) {
        IsError = isError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One flat row: code and name identify it, settle and the doubles come first, then string
     * fields also found in NormSpeed's FYXSBean, HYXSBean, HYJYBean, SCBean, WMBean and BMBean;
     * name, hbrate, tbrate, xsezb and xsezbwcl appear only here.
     */
    public static class DataBean {

        private String code;
        private String name;
        private String settle;
        /**
         * Doubles default to 0.0, so a row where ch was never set cannot be told apart from one
         * where it was set to 0.
         */
        private double ch;
        private double zb;
        private double cwtotal;
        private double lltotal;
        /**
         * hbrate and tbrate are strings while rate below is a double, so they cannot be compared
         * or combined without parsing, e.g. Double.parseDouble("3.5") gives 3.5 to set beside
         * getRate().
         */
        private String hbrate;
        private String tbrate;
        /**
         * A primitive double, so setRate accepts any value, including NaN and infinities; nothing
         * here limits it to a range.
         */
        private double rate;

        /**
         * From here on the fields are strings only, so their getters may return null and any
         * number inside must be parsed by the caller.
         */
        private String xsezb;
        private String xsezbwcl;
        private String noxse;
        private String noxsezb;
        private String noxsezbwcl;
        private String hnoxse;
        private String tnoxse;
        private String xse;
        private String hxse;
        private String txse;
        private String member_xsezb;
        private String member_target;
        private String member_finish_rate;
        private String sc_dde;
        private String zywm_dde;
        private String zbjybs;
        private String sjjybs;

        public String getXsezb() {
            return xsezb;
        }

        public void setXsezb(String xsezb) {
            this.xsezb = xsezb;
        }

        public String getXsezbwcl() {
            return xsezbwcl;
        }

        public void setXsezbwcl(String xsezbwcl) {
            this.xsezbwcl = xsezbwcl;
        }

        public String getNoxse() {
            return noxse;
        }

        public void setNoxse(String noxse) {
            this.noxse = noxse;
        }

        public String getNoxsezb() {
            return noxsezb;
        }

        public void setNoxsezb(String noxsezb) {
            this.noxsezb = noxsezb;
        }

        public String getNoxsezbwcl() {
            return noxsezbwcl;
        }

        public void setNoxsezbwcl(String noxsezbwcl) {
            this.noxsezbwcl = noxsezbwcl;
        }

        public String getHnoxse() {
            return hnoxse;
        }

        public void setHnoxse(String hnoxse) {
            this.hnoxse = hnoxse;
        }

        public String getTnoxse() {
            return tnoxse;
        }

        public void setTnoxse(String tnoxse) {
            this.tnoxse = tnoxse;
        }

        public String getXse() {
            return xse;
        }

        public void setXse(String xse) {
            this.xse = xse;
        }

        public String getHxse() {
            return hxse;
        }

        public void setHxse(String hxse) {
            this.hxse = hxse;
        }

        public String getTxse() {
            return txse;
        }

        public void setTxse(String txse) {
            this.txse = txse;
        }

        public String getMember_xsezb() {
            return member_xsezb;
        }

        public void setMember_xsezb(String member_xsezb) {
            this.member_xsezb = member_xsezb;
        }

        public String getMember_target() {
            return member_target;
        }

        public void setMember_target(String member_target) {
            this.member_target = member_target;
        }

        public String getMember_finish_rate() {
            return member_finish_rate;
        }

        public void setMember_finish_rate(String member_finish_rate) {
            this.member_finish_rate = member_finish_rate;
        }

        public String getSc_dde() {
            return sc_dde;
        }

        public void setSc_dde(String sc_dde) {
            this.sc_dde = sc_dde;
        }

        public String getZywm_dde() {
            return zywm_dde;
        }

        public void setZywm_dde(String zywm_dde) {
            this.zywm_dde = zywm_dde;
        }

        public String getZbjybs() {
            return zbjybs;
        }

        public void setZbjybs(String zbjybs) {
            this.zbjybs = zbjybs;
        }

        public String getSjjybs() {
            return sjjybs;
        }

        public void setSjjybs(String sjjybs) {
            this.sjjybs = sjjybs;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSettle() {
            return settle;
        }

        public void setSettle(String settle) {
            this.settle = settle;
        }

        public double getCh() {
            return ch;
        }

        public void setCh(double ch) {
            this.ch = ch;
        }

        public double getZb() {
            return zb;
        }

        public void setZb(double zb) {
            this.zb = zb;
        }

        public double getCwtotal() {
            return cwtotal;
        }

        public void setCwtotal(double cwtotal) {
            this.cwtotal = cwtotal;
        }

        public double getLltotal() {
            return lltotal;
        }

        public void setLltotal(double lltotal) {
            this.lltotal = lltotal;
        }

        public String getHbrate() {
            return hbrate;
        }

        public void setHbrate(String hbrate) {
            this.hbrate = hbrate;
        }

        public String getTbrate() {
            return tbrate;
        }

        public void setTbrate(String tbrate) {
            this.tbrate = tbrate;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }
    }
}
