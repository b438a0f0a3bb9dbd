package com.quavitia.frame.dept.utils;

import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 当前时间戳（毫秒）
     */
    public static String dateToStamp() {
        // Decimal string of epoch milliseconds.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 把日期选择器的年、月、日拼成 yyyy-MM-dd
     *
     * @param year  年
     * @param month 月，从 0 开始（DatePickerDialog 给出的 monthOfYear）
     * @param day   日
     * @param fill  true：月、日补足两位（2020-03-05）；false：不补（2020-3-5）
     */
    public static String format(int year, int month, int day, boolean fill) {
        if (fill) {
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
        }
        return year + "-" + (month + 1) + "-" + day;
    }
}
