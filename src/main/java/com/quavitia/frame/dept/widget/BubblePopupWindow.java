/*
 * Shows caller-supplied content in a transparent, wrap-content PopupWindow placed against an
 * anchor view. setBubbleView swaps the single child of the inner FrameLayout. show works out
 * window coordinates from the anchor's position, measuring the content first when it must sit
 * above. Call setBubbleView before show so the measured height is that of the content being shown.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 气泡提示窗：新手引导时贴在某个控件的上方或下方显示一段说明
 */
public class BubblePopupWindow extends PopupWindow {

    private FrameLayout mBubble;

    public BubblePopupWindow(Context context) {
        super(context);
        mBubble = new FrameLayout(context);
        setContentView(mBubble);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 气泡里显示的内容
     */
    public void setBubbleView(View view) {
        mBubble.removeAllViews();
        mBubble.addView(view);
    }

    /**
     * 贴着 anchor 显示，左边与 anchor 对齐
     *
     * @param gravity Gravity.TOP 显示在 anchor 上方，其余显示在下方
     */
    public void show(View anchor, int gravity) {
        show(anchor, gravity, 0);
    }

    /**
     * 贴着 anchor 显示
     *
     * @param gravity Gravity.TOP 显示在 anchor 上方，其余显示在下方
     * @param offset  气泡左边相对 anchor 左边向右移的像素
     */
    public void show(View anchor, int gravity, float offset) {
        // anchor 已不在窗口里（页面已关闭）时没有可以贴的位置
        if (anchor.getWindowToken() == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + (int) offset;
        int y;
        if (gravity == Gravity.TOP) {
            // The popup content is not laid out yet, so it is measured unconstrained to learn its
            // height; e.g. an anchor top at y 500 and a bubble 120 px tall give y 380.
            mBubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            y = location[1] - mBubble.getMeasuredHeight();
        } else {
            y = location[1] + anchor.getHeight();
        }
        // x and y come from getLocationInWindow and are applied with LEFT|TOP gravity in the
        // anchor's window.
        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, y);
    }
}
