/*
 * Shows one custom-layout toast that is reused across calls, filled from a string array. The first
 * call inflates the layout, caches its seven TextViews in static fields and shows it. Later calls
 * reuse those views, refill them through setTextView and show the same toast again. The previous
 * title and two timestamps are kept in static state to decide whether a repeat is shown.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitia.frame.dept.R;

/**
 * 类描述：包货自定义Toast
 */
public class ToastBaoHuoUtil {

    protected static Toast toast = null;

    private static TextView tv_00;

    private static TextView tv_01;

    private static TextView tv_02;

    private static TextView tv_03;

    private static TextView tv_04;

    private static TextView tv_05;

    private static TextView tv_06;

    private static String oldMsg;

    private static long oneTime = 0;

    private static long twoTime = 0;

    /**
     * arr needs at least seven entries: index 0 is the title, 1 is always shown, 2 to 6 are
     * optional rows. The context and layoutId are used only on the first call.
     */
    public static void showCustomToast(Context context, String[] arr, int layoutId) {
        String title = arr[0];
        // The toast and its views are built once and kept in static fields, so the layout must
        // contain all seven tv_0x_baohuo_toast ids.
        if (toast == null) {
            toast = new Toast(context);
            View view = View.inflate(context, layoutId, null);
            tv_00 = (TextView) view.findViewById(R.id.tv_00_baohuo_toast);
            tv_01 = (TextView) view.findViewById(R.id.tv_01_baohuo_toast);
            tv_02 = (TextView) view.findViewById(R.id.tv_02_baohuo_toast);
            tv_03 = (TextView) view.findViewById(R.id.tv_03_baohuo_toast);
            tv_04 = (TextView) view.findViewById(R.id.tv_04_baohuo_toast);
            tv_05 = (TextView) view.findViewById(R.id.tv_05_baohuo_toast);
            tv_06 = (TextView) view.findViewById(R.id.tv_06_baohuo_toast);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            setTextView(arr, title);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A repeated title is shown again only when twoTime is greater than oneTime; a new
            // title is stored in oldMsg and shown straight away.
            if (title.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    setTextView(arr, title);
                    toast.show();
                }
            } else {
                oldMsg = title;
                setTextView(arr, title);
                toast.show();
            }
        }
        // Carries this call's twoTime forward as the reference for the next call's comparison.
        oneTime = twoTime;
    }

    private static void setTextView(String[] arr, String title) {
        tv_00.setText(title);
        tv_01.setText(arr[1]);
        String temp = arr[2];
        // An empty string hides the row with GONE so it takes no space; any other value makes it
        // visible again, which is needed because the views are reused.
        if ("".equals(temp)) {
            tv_02.setVisibility(View.GONE);
        } else {
            tv_02.setVisibility(View.VISIBLE);
            tv_02.setText(temp);
        }
        temp = arr[3];
        if ("".equals(temp)) {
            tv_03.setVisibility(View.GONE);
        } else {
            tv_03.setVisibility(View.VISIBLE);
            tv_03.setText(temp);
        }
        temp = arr[4];
        if ("".equals(temp)) {
            tv_04.setVisibility(View.GONE);
        } else {
            tv_04.setVisibility(View.VISIBLE);
            tv_04.setText(temp);
        }
        temp = arr[5];
        if ("".equals(temp)) {
            tv_05.setVisibility(View.GONE);
        } else {
            tv_05.setVisibility(View.VISIBLE);
            tv_05.setText(temp);
        }
        temp = arr[6];
        if ("".equals(temp)) {
            tv_06.setVisibility(View.GONE);
        } else {
            tv_06.setVisibility(View.VISIBLE);
            tv_06.setText(temp);
        }
    }
}
