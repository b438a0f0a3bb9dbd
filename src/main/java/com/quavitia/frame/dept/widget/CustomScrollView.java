/*
 * A ScrollView subclass that adds no behaviour: both constructors pass straight to ScrollView, so
 * it lays out and scrolls exactly as ScrollView does.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 巡店页面外层的 ScrollView：页面里的列表都不自己滚动，由它整体滚动
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
