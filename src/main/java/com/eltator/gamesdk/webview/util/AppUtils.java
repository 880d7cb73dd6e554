/*
 * Gets push tokens by reflection, so the listed push SDKs are not needed at compile time.
 * getPushToken reads the JPush registration ID. getThirdToken, on Huawei ROMs only, tries the
 * Huawei token first and then the Honor token. Tokens are cached through SPUtils under fixed keys.
 * Any reflection failure is logged and yields "".
 */
package com.eltator.gamesdk.webview.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.eltator.gamesdk.utils.SPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * A non-empty cached value wins. Otherwise the static field f of the named JPush class is
     * read, and a non-empty result is cached before being returned.
     */
    private static String getHonorToken(Context context) {
        String token = "";
        try {
            token=(String)SPUtils.get(context,"honor_push_token","");
            if(!TextUtils.isEmpty(token)){
                return token;
            }
            Class<?> honorClass = Class.forName("cn.jpush.android.thirdpush.honor.a");
            Field tokenField = honorClass.getDeclaredField("f");
            tokenField.setAccessible(true);
            // get(null) works only because the field is static; if it is not, the exception falls
            // to the catch and "" is returned.
            Object tokenValue = tokenField.get(null);
            if (tokenValue != null) {
                token = String.valueOf(tokenValue);
                if (!TextUtils.isEmpty(token)) {
                    SPUtils.put(context,"honor_push_token",token);
                    return token;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "get Honor token:" + e.getMessage());
        }
        return "";
    }

    private static String getHuaweiToken(final Context context) {
        try {
            // A cached token is returned at once. Without one, this method always returns "",
            // because the fetch below only fills the cache.
            String cachedToken=(String)SPUtils.get(context,"push_token_huawei","");
            if(!TextUtils.isEmpty(cachedToken)){
                return cachedToken;
            }
            Class<?> agcUtilsClass = Class.forName("com.huawei.hms.common.util.AGCUtils");
            Method getAppId = agcUtilsClass.getMethod("getAppId", Context.class);
            // newInstance needs an accessible no-argument constructor; if none exists, the catch
            // logs the error and "" is returned.
            Object agcUtils = agcUtilsClass.newInstance();
            Object appId=getAppId.invoke(agcUtils, context);
            if(appId==null){
                return "";
            }
            final String appIdText= appId.toString();
            Class<?> instanceIdClass = Class.forName("com.huawei.hms.aaid.HmsInstanceId");
            Method getInstanceMethod = instanceIdClass.getMethod("getInstance", Context.class);
            final Object hmsInstance = getInstanceMethod.invoke(null, context);

            final Method getToken = instanceIdClass.getMethod("getToken", String.class, String.class);
            // getToken runs on a new thread, and its token is only written to the cache. The token
            // reaches callers on a later call, after the thread has stored it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // "HCM" is passed as the scope argument together with the app ID text.
                        Object fetchedToken = getToken.invoke(hmsInstance, appIdText, "HCM");
                        if (fetchedToken != null) {
                            String token = String.valueOf(fetchedToken);
                            if (!TextUtils.isEmpty(token)) {
                                SPUtils.put(context,"push_token_huawei",token);

                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "exception:" + e.getMessage());
                    }

                }
            }).start();

        } catch (Exception e) {
            Log.e(TAG, "ex:" + e.getMessage());
        }
        return "";
    }

    public static String getPushToken(Context context) {
        try {
            Class<?> jPushClass = Class.forName("cn.jpush.android.api.JPushInterface");
            Object jPush = jPushClass.newInstance();

            Method getRegistrationID = jPushClass.getMethod("getRegistrationID", Context.class);
            Object registrationId = getRegistrationID.invoke(jPush, context);
            // A null registration ID falls through to "".
            if (registrationId != null) {
                return String.valueOf(registrationId);
            }

        } catch (Exception e) {
            Log.e(TAG, "pushToken:" + e.getMessage());
        }
        return "";

    }

    public static String getThirdToken(Context context) {

        // Other ROMs get "" without touching either SDK. On the first call with an empty Huawei
        // cache, the Honor lookup is used instead.
        if (RomUtils.isHuawei()) {
            String huaweiToken = getHuaweiToken(context);
            if (TextUtils.isEmpty(huaweiToken)) {
                return getHonorToken(context);
            }
            return huaweiToken;
        }
        return "";
    }


}
