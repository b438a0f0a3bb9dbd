/*
 * Static helpers for URLs and server data that keep no state between calls. One swaps the scheme,
 * host and port of a URL while keeping its path and query. Another trims server timestamps for
 * display, and another checks that a string is made only of digits. The IP lookup is passed
 * straight through to SystemUtil.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;

/**
 * 系统工具：IP 地址、替换链接的域名和端口、服务器时间显示、整数判断
 */
public class SystemUtils {

    /**
     * 本机 IPv4 地址，同 SystemUtil.getIPAddress
     */
    public static String getIPAddress(Context context) {
        return SystemUtil.getIPAddress(context);
    }

    /**
     * 把 url 的协议、域名和端口换成 domain（可带协议，如 http://host；不带时沿用 url 的协议）和 port，
     * 路径和参数不变。port 为空时只用 domain（domain 里可以带端口）
     */
    public static String replaceDomainAndPort(String url, String domain, String port) {
        if (url == null || domain == null || domain.length() == 0) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        String scheme = schemeEnd != -1 ? url.substring(0, schemeEnd) : "http";
        int hostStart = schemeEnd != -1 ? schemeEnd + 3 : 0;
        int pathStart = url.indexOf("/", hostStart);
        String rest = pathStart != -1 ? url.substring(pathStart) : "";

        StringBuilder sb = new StringBuilder();
        if (domain.contains("://")) {
            sb.append(domain);
        } else {
            sb.append(scheme).append("://").append(domain);
        }
        // 去掉 domain 末尾的 /，避免与路径连成 //
        while (sb.length() > 0 && sb.charAt(sb.length() - 1) == '/') {
            sb.deleteCharAt(sb.length() - 1);
        }
        // An empty or null port leaves whatever port domain itself carries.
        if (port != null && port.length() > 0) {
            sb.append(":").append(port);
        }
        sb.append(rest);
        return sb.toString();
    }

    /**
     * 服务器时间转显示格式：2020-01-02T08:30:00.123 -> 2020-01-02 08:30:00。null 返回空串
     */
    public static String processTime(String time) {
        if (time == null) {
            return "";
        }
        // Only the text before the first dot is kept, so fractional seconds are dropped, and every
        // T becomes a space.
        if (time.contains(".")) {
            time = time.substring(0, time.indexOf("."));
        }
        return time.replace("T", " ");
    }

    /**
     * 是否全是数字（条码）
     */
    public static boolean isInteger(String str) {
        // The empty string does not match \d+, so it gives false, as null does.
        return str != null && str.matches("\\d+");
    }
}
