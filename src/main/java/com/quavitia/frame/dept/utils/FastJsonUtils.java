/*
 * One shared Gson, built with HTML escaping turned off, serves all three methods. The parse
 * methods treat null or whitespace-only input as "nothing", giving null for an object and an empty
 * list for an array.
 */
package com.quavitia.frame.dept.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 工具（fastjson 风格的接口，用 Gson 实现）
 */
public class FastJsonUtils {

    // 不转义 < > = & 等字符，输出与原文一致
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * JSON 字符串转对象；空串或 null 返回 null
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        // Whitespace-only text counts as empty too, e.g. "  " returns null instead of reaching
        // Gson.
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    /**
     * JSON 数组转列表；空串或 null 返回空列表（调用方直接调用 isEmpty）
     */
    public static <T> List<T> getObjectsList(String json, Class<T> clazz) {
        if (json == null || json.trim().length() == 0) {
            return new ArrayList<T>();
        }
        // TypeToken.getParameterized builds List<clazz> at runtime, so the elements come out as
        // clazz instances rather than generic maps.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        // Gson yields null for the JSON literal null; that case is turned into an empty list as
        // well.
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * 对象转 JSON 字符串
     */
    public static String toJSONString(Object object) {
        // A null object serialises to the text "null".
        return gson.toJson(object);
    }
}
