/*
 * Styles a TextView as a badge in its constructors: centred white text over a red
 * GradientDrawable. The drawable's 100 px corner radius rounds the ends of small views into a pill
 * or circle. The text and size are left to the caller.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 角标：红底白字的小圆标，显示数目
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(100);
        setBackground(background);
    }
}
