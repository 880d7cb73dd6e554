/*
 * Reports whether Build.MANUFACTURER equals huawei in any letter case, so HUAWEI matches.
 */
package com.eltator.gamesdk.webview.util;

import android.os.Build;

/**
 * Describe:判断手机系统
 */
public class RomUtils {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
