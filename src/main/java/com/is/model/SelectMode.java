/*
 * Two selection modes; parse maps null to MULTIPLE and throws on any name that is not an exact
 * constant.
 */
package com.is.model;

public enum SelectMode {
    SINGLE,
    MULTIPLE;

    public static SelectMode parse(String selectMode){
        return null==selectMode?MULTIPLE:valueOf(selectMode);
    }
}
