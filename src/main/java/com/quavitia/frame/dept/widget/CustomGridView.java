/*
 * Lets a GridView grow to the full height of all its rows so it can sit inside a scrolling parent;
 * only measurement changes.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不自己滚动的 GridView：按全部内容的高度测量，可放在列表的行里
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size must fit in the 30 bits a MeasureSpec keeps below its two mode bits, hence the
        // shift right by two.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
