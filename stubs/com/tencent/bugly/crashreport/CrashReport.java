/*
 * Stand-in for Tencent Bugly (crash reporting service, not served here): init does nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private CrashReport() {
    }

    /**
     * Empty here; real Bugly starts crash reporting.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
