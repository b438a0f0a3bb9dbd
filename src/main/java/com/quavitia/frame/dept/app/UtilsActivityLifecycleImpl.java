/*
 * Counts started Activities in one process-wide enum singleton. An EventBus event is posted only
 * when the count crosses between zero and one. Lifecycle callbacks arrive on the main thread, so
 * the plain int counter is not locked.
 */
package com.quavitia.frame.dept.app;

import android.app.Activity;
import android.os.Bundle;

import com.quavitia.frame.dept.bean.IfShopBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听应用前后台切换：第一个 Activity 可见时发送 IfShopBean(1)（回到前台），
 * 最后一个 Activity 不可见时发送 IfShopBean(0)（进入后台）。巡店计时（SingleShopVisitFragment）据此启停。
 */
public enum UtilsActivityLifecycleImpl implements android.app.Application.ActivityLifecycleCallbacks {

    /**
     * The single enum constant gives exactly one shared counter per process.
     */
    INSTANCE;

    /** 处于 started 状态的 Activity 数 */
    private int mStartedCount;

    /**
     * 每个进程调用一次；计数从 0 开始。
     */
    public void init(android.app.Application application) {
        // Resets the counter before registering, so counting starts from Activities started after
        // this call.
        mStartedCount = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value. With A then B started, A's start goes 0→1 and
        // posts 1, while B's start only raises the count to 2.
        if (mStartedCount++ == 0) {
            EventBus.getDefault().post(new IfShopBean(1));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Continuing that trace, stops go 2→1 silently and 1→0 posts 0. The >0 guard keeps a stop
        // whose start was never counted from driving the count negative, and posts nothing in that
        // case.
        if (mStartedCount > 0 && --mStartedCount == 0) {
            EventBus.getDefault().post(new IfShopBean(0));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
