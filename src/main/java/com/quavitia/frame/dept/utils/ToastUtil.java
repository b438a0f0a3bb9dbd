/*
 * Thin wrappers around Toast.makeText that show a message at once. showToast and Show both use the
 * short duration and showToast_LONG uses the long one; nothing is kept between calls.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示工具
 */
public class ToastUtil {

    /**
     * 短时间提示
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间提示
     */
    public static void showToast_LONG(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间提示（与 showToast 相同）
     */
    public static void Show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
