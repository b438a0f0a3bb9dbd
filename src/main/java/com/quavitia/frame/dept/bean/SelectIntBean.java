/*
 * One-int event payload; after the no-argument constructor i is 0 until setI is called.
 */
package com.quavitia.frame.dept.bean;

/**
 * EventBus 事件：组合套餐明细里选中的商品数 i。
 */
public class SelectIntBean {
    private int i;

    public SelectIntBean() {
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
