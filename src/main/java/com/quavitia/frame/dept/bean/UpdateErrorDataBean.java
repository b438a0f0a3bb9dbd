/*
 * Carries a single int that stays 0 when built with the no-argument constructor and never set.
 */
package com.quavitia.frame.dept.bean;

public class UpdateErrorDataBean {
    private int updateError;

    public UpdateErrorDataBean() {
    }

    public UpdateErrorDataBean(int updateError) {
        this.updateError = updateError;
    }

    public int getUpdateError() {
        return updateError;
    }

    public void setUpdateError(int updateError) {
        this.updateError = updateError;
    }
}
