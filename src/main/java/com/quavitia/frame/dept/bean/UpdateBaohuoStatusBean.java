/*
 * Wraps one int; the no-argument constructor leaves it at 0 until the other constructor or the
 * setter supplies a value.
 */
package com.quavitia.frame.dept.bean;

public class UpdateBaohuoStatusBean {
    private int updateBaoHuo;

    public UpdateBaohuoStatusBean() {
    }

    public UpdateBaohuoStatusBean(int updateBaoHuo) {
        this.updateBaoHuo = updateBaoHuo;
    }

    public int getUpdateBaoHuo() {
        return updateBaoHuo;
    }

    public void setUpdateBaoHuo(int updateBaoHuo) {
        this.updateBaoHuo = updateBaoHuo;
    }
}
