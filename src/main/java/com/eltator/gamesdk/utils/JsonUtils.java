/*
 * Parses JSON into a new instance of clazz using a fresh default Gson, and leaves the cast of the
 * Object result to the caller.
 */
package com.eltator.gamesdk.utils;

import com.google.gson.Gson;

/**
 * Describe:Json 解析工具类
 */
public class JsonUtils {

    public static Object fromJson(String json, Class<?> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
