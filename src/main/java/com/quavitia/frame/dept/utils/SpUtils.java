/*
 * Static getters and setters for string and boolean values, all stored in the private preferences
 * file "myj", which is looked up on each call.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的静态读写工具，所有键都存放在同一个文件 "myj" 中。
 */
public class SpUtils {

    private static final String SP_NAME = "myj";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        // defValue is returned only when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getString already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // Same apply behaviour as putString.
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
