/*
 * Encodes a string as UTF-8 URL form encoding, where a space becomes "+". Null gives an empty
 * string, and so would the encoding failure, which cannot happen because UTF-8 is always
 * supported.
 */
package com.quavitia.frame.dept.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 编码工具
 */
public class urlUtils {

    /**
     * 按 UTF-8 做 URL 编码；null 返回空串
     */
    public static String getURLEncoderString(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
