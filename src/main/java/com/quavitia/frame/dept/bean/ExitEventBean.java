/*
 * Holds one int exitEvent, set by the constructor or the setter; the no-argument constructor
 * leaves it at 0.
 */
package com.quavitia.frame.dept.bean;

public class ExitEventBean {
    private int exitEvent;

    public ExitEventBean(){

    }

    public ExitEventBean(int exitEvent) {
        this.exitEvent = exitEvent;
    }

    public int getExitEvent() {
        return exitEvent;
    }

    public void setExitEvent(int exitEvent) {
        this.exitEvent = exitEvent;
    }
}
