/*
 * Resolves a resource id at run time from a type and a name, such as "drawable" and "icon",
 * against the context's own package.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;

/**
 * Describe:资源工具类
 */
public class TwUtils {

    /**
     * 按类型和名称取本应用包内资源的 id，没有时为 0
     */
    public static int addRInfo(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
