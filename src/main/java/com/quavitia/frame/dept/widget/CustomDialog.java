/*
 * Builds a themed Dialog that sets its layout in the constructor, so its views can be found right
 * after construction.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 按给定主题和布局显示的对话框；布局里的控件由调用方 findViewById 取用
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
