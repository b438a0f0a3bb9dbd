/*
 * Static helpers for the device's IPv4 address, the current date and time as text, and short
 * number formatting with 万, 亿 or k units.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

/**
 * 系统工具：IP 地址、当前日期时间、数字格式化
 */
public class SystemUtil {

    /**
     * 本机 IPv4 地址。WiFi 下取 WiFi 的地址，其它网络取第一个非回环的 IPv4 地址；
     * 没有网络时返回空串
     */
    public static String getIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one that is not connected, gives an empty string without scanning
        // interfaces.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // A WiFi address of 0 means none is assigned yet, so the code falls through to the
                // interface scan.
                if (wifiInfo != null && wifiInfo.getIpAddress() != 0) {
                    return intIP2StringIP(wifiInfo.getIpAddress());
                }
            }
        }
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order; IPv6
            // addresses are skipped. An empty scan or a SocketException ends with an empty string.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en != null && en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> addresses = intf.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * WifiInfo 给出的 int（低位在前）转成 a.b.c.d
     */
    private static String intIP2StringIP(int ip) {
        // Lowest byte first, e.g. 0x0101A8C0 becomes 192.168.1.1.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentData() {
        // Uses the device default time zone, as do the other two time methods.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 当前时间 HH:mm:ss
     */
    public static String nowTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 当前日期时间 yyyy-MM-dd HH:mm:ss
     */
    public static String nowTimeCur() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 数字格式化：一万以下原样（去掉多余的 0），一万起以“万”、一亿起以“亿”为单位，保留两位小数。
     * kBool 为 true 时，一千到一万之间以“k”为单位。不是数字的原样返回
     */
    public static String formatNum(String num, boolean kBool) {
        BigDecimal value;
        try {
            // A null num throws NullPointerException, which is caught here too, so null and
            // non-numeric text such as "abc" come back unchanged; "1e5" parses as a number.
            value = new BigDecimal(num.trim());
        } catch (Exception e) {
            return num;
        }
        // The thresholds are compared on the absolute value, so negative numbers get the same
        // units with their sign kept.
        BigDecimal abs = value.abs();
        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal tenThousand = new BigDecimal("10000");
        BigDecimal hundredMillion = new BigDecimal("100000000");
        if (abs.compareTo(hundredMillion) >= 0) {
            // Dividing by a power of ten always terminates, so divide without a MathContext cannot
            // throw here.
            return scale(value.divide(hundredMillion)) + "亿";
        } else if (abs.compareTo(tenThousand) >= 0) {
            // Example: "123456" becomes 12.3456, which scale turns into "12.35万".
            return scale(value.divide(tenThousand)) + "万";
        } else if (kBool && abs.compareTo(thousand) >= 0) {
            // Example: "2500" gives "2.5k" when kBool is true and "2500" when it is false.
            return scale(value.divide(thousand)) + "k";
        }
        return scale(value);
    }

    /**
     * 四舍五入到两位小数，去掉末尾的 0
     */
    private static String scale(BigDecimal value) {
        // stripTrailingZeros can leave a negative scale, e.g. 1200.00 becomes 1.2E+3 (scale -2);
        // setScale(0) brings it back to 1200, so toPlainString prints "1200".
        BigDecimal v = value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        if (v.scale() < 0) {
            v = v.setScale(0);
        }
        return v.toPlainString();
    }
}
