/*
 * Lets a component report whether it consumed a back press.
 */
package com.quavitia.frame.dept.utils;

public interface IOnBackPressed {
    /**
     * 已处理返回键时返回true，否则返回false
     */
    boolean onBackPressed();
}
