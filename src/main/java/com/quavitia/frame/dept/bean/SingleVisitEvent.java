/*
 * Carries a store name and a boolean flag, both set by the only constructor, so every instance
 * starts with values chosen by its creator; either can be changed later through its setter.
 */
package com.quavitia.frame.dept.bean;

public class SingleVisitEvent {
    private String StoreName;

    private boolean isLook;

    public SingleVisitEvent(String storeName, boolean isLook) {
        StoreName = storeName;
        this.isLook = isLook;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public boolean isLook() {
        return isLook;
    }

    public void setLook(boolean look) {
        isLook = look;
    }
}
