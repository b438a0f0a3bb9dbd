/*
 * Holds a single int startFlag, which is 0 unless set through the one-argument constructor or
 * setStartFlag.
 */
package com.quavitia.frame.dept.bean;

public class IfShopBean {
    private int startFlag;


    public IfShopBean() {

    }

    public IfShopBean(int startFlag) {
        this.startFlag = startFlag;
    }

    public int getStartFlag() {
        return startFlag;
    }

    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }
}
