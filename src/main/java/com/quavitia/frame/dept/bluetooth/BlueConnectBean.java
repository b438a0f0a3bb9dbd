/*
 * type is fixed by the constructor and has no setter; the order to print is attached afterwards
 * through setBluePrintBean and stays null for a connect-only event.
 */
package com.quavitia.frame.dept.bluetooth;

/**
 * EventBus 事件：H5 要打印小票。type 为 "蓝牙打印"（已连过打印机，带着要打的单子）
 * 或 "蓝牙连接"（先选打印机）。
 */
public class BlueConnectBean {

    private String type;
    private BluePrintBean bluePrintBean;

    public BlueConnectBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public BluePrintBean getBluePrintBean() {
        return bluePrintBean;
    }

    public void setBluePrintBean(BluePrintBean bluePrintBean) {
        this.bluePrintBean = bluePrintBean;
    }
}
