/*
 * Stand-in for the QQ open SDK's utilities (host program QQ, absent here): the package name of
 * this app, which is the name of its main process.
 */
package com.tencent.open.utils;

import android.app.Application;

public class Global {

    private Global() {
    }

    public static String getPackageName() {
        return Application.getProcessName();
    }
}
