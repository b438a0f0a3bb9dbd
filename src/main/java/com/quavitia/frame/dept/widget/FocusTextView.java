/*
 * Makes single-line text scroll as a marquee without real focus. The constructor sets single line,
 * marquee ellipsizing and endless repeats (-1), and isFocused always returning true keeps the
 * marquee running.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯 TextView：一直当作有焦点，单行的长文字自己滚动
 */
public class FocusTextView extends TextView {

    public FocusTextView(Context context) {
        this(context, null);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
