/*
 * Shares one Gson instance through a holder class whose static initializer runs once, on the first
 * getInstance call.
 */
package com.quavitia.frame.dept.utils;

import com.google.gson.Gson;

/**
 * Json 管理器
 */
public class JsonManager {
    private Gson gson = new Gson();
    private static class Nest{
        static JsonManager instance = new JsonManager();
    }

    public static JsonManager getInstance(){
        return Nest.instance;
    }

    public Gson getJson(){
        return gson;
    }
}
