/*
 * Turns off swiping on a ViewPager by returning false from both touch hooks. It never intercepts,
 * so children get their touches, and it never consumes a touch itself. Pages change only through
 * code such as setCurrentItem.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager：页面只随标签切换（setCurrentItem）
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截，触摸交给页面里的控件
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 不消费滑动
        return false;
    }
}
