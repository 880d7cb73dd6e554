/*
 * Saves and loads single values in one private SharedPreferences file. The stored type is chosen
 * at run time by instanceof: put checks the value and get checks the default. A key must therefore
 * always be read with a default of the same type it was saved with.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Describe:SharedPreferences 存取工具类
 */
public class SPUtils {

    /**
     * All keys of the SDK share this one file.
     */
    private static final String FILE_NAME = "eltator_gamesdk";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按 value 的类型保存
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type lands here as text, so a Double 1.5 is saved as "1.5" and a null
            // value becomes the string "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after put already sees the value.
        editor.apply();
    }

    /**
     * 按 defaultValue 的类型读取，没有保存过时返回 defaultValue
     */
    public static Object get(Context context, String key, Object defaultValue) {
        // If the key holds another type than defaultValue's, SharedPreferences throws
        // ClassCastException. For example, put(k, 5) followed by get(k, "") fails.
        SharedPreferences sp = getSp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Every other default is cast to String. A Double default throws here; a null default
        // returns null when the key is absent.
        return sp.getString(key, (String) defaultValue);
    }
}
