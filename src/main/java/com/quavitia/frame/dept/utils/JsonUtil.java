package com.quavitia.frame.dept.utils;

/**
 * Json 转换工具，使用 JsonManager 中共用的 Gson。
 */
public class JsonUtil {

    /**
     * 解析失败时抛出 Gson 的 JsonSyntaxException，由调用者处理。
     */
    public static <T> T jsonToObject(String json, Class<T> cls) {
        // A null json yields null rather than an exception.
        return JsonManager.getInstance().getJson().fromJson(json, cls);
    }
}
