/*
 * Shows a message as a short Toast through a single static method, keeping no state.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示工具（检查更新用）
 */
public class ToastUtils {

    /**
     * 短时间提示一条消息
     */
    public static void i(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
