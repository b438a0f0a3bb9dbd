/*
 * Stand-in for TwinklingRefreshLayout (pull-to-refresh widget, not served here): the wave header;
 * a plain empty view here.
 */
package com.lcodecore.tkrefreshlayout.header.bezierlayout;

import android.content.Context;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class BezierLayout extends FrameLayout implements IHeaderView {

    public BezierLayout(Context context) {
        super(context);
    }
}
