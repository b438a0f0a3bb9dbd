/*
 * Holds one int status, left at 0 by the empty constructor until setStatus assigns another.
 */
package com.quavitia.frame.dept.bean;

public class UpdateStatusBean {
    private int status;

    public UpdateStatusBean (int status) {
        this.status = status;
    }

    public UpdateStatusBean () {

    }
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
