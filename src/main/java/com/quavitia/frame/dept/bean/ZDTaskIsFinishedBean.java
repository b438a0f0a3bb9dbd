/*
 * The answer is the bare boolean Data, with no error flag or message; it reads false until set.
 */
package com.quavitia.frame.dept.bean;

/**
 * 门店指导任务是否完成（StoreBusiness.Service.ZDTaskIsFinished）
 */
public class ZDTaskIsFinishedBean {

    private boolean Data;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
