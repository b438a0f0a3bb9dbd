/*
 * Holds five String values, shopCode, visitId, curData, curTime and countSec, which are set either
 * all at once through the five-argument constructor or one by one through setters, and printed by
 * toString. Nothing is parsed, so countSec stays text even when it holds a number.
 */
package com.quavitia.frame.dept.bean;

public class RecordLocalBean {

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null prints as 'null'; for example, new
        // RecordLocalBean() shows shopCode='null'.
        return "RecordLocalBean{" +
                "shopCode='" + shopCode + '\'' +
                ", visitId='" + visitId + '\'' +
                ", curData='" + curData + '\'' +
                ", curTime='" + curTime + '\'' +
                ", countSec='" + countSec + '\'' +
                '}';
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public RecordLocalBean() {
    }

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles; the
     * order is shopCode, visitId, curData, curTime, countSec, the same order toString prints them
     * in.
     */
    public RecordLocalBean(String shopCode, String visitId,String curData,  String curTime, String countSec) {
        this.shopCode = shopCode;
        this.visitId = visitId;
        this.curData = curData;
        this.curTime = curTime;
        this.countSec = countSec;
    }

    private  String shopCode;
    private  String visitId;
    private  String curData;
    private  String curTime;
    private  String countSec;

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getCurData() {
        return curData;
    }

    public void setCurData(String curData) {
        this.curData = curData;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getCountSec() {
        return countSec;
    }

    public void setCountSec(String countSec) {
        this.countSec = countSec;
    }
}
