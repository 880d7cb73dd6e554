/*
 * Checks AppUtils' push tokens. The JPush id must be non-empty and stable. The third-party token
 * must be empty off Huawei, fetched in the background from the HMS app id, or taken from the Honor
 * field and kept once seen.
 */
package com.eltator.gamesdk.webview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import cn.jpush.android.thirdpush.honor.a;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The Honor field is static and outlives a test, so it is reset here to keep one test's
        // token out of the next.
        a.f = null;
    }

    @Test
    public void pushTokenIsTheKeptRegistrationId() {
        String token = AppUtils.getPushToken(context);
        assertFalse(token.isEmpty());
        // A second call must return the same id, because the registration id is kept in
        // SharedPreferences.
        assertEquals(token, AppUtils.getPushToken(context));
    }

    @Test
    public void thirdTokenIsEmptyOffHuawei() {
        a.f = "honor-token";
        // Off Huawei the Honor token is ignored and the result is the empty string.
        assertEquals("", AppUtils.getThirdToken(context));
    }

    @Test
    public void huaweiTokenIsFetchedInTheBackgroundForLaterCalls() throws InterruptedException {
        ShadowBuild.setManufacturer("HUAWEI");
        Bundle metaData = new Bundle();
        metaData.putString("com.huawei.hms.client.appid", "10086");
        // getThirdToken builds the token from this app id, 10086.
        context.getApplicationInfo().metaData = metaData;

        // The first call only starts the background fetch and returns "" at once.
        assertEquals("", AppUtils.getThirdToken(context));
        String token = "";
        // This polls for at most 100 × 20 ms, which is 2 seconds.
        for (int i = 0; i < 100 && token.isEmpty(); i++) {
            Thread.sleep(20);
            token = AppUtils.getThirdToken(context);
        }
        // The token is the app id, then scope HCM, then a random part.
        assertTrue(token.startsWith("10086:HCM:"));
        // HmsInstanceId gives a new random token on every call, so an equal value here means
        // AppUtils kept the first one.
        assertEquals(token, AppUtils.getThirdToken(context));
    }

    @Test
    public void honorTokenIsGivenAndCachedWhileHuaweiHasNone() {
        ShadowBuild.setManufacturer("HUAWEI");
        // No app id meta-data is set in this test, so Huawei yields no token and the Honor one is
        // used.
        a.f = "honor-token";
        assertEquals("honor-token", AppUtils.getThirdToken(context));
        a.f = null;
        // The token is still returned after the field is cleared, which shows it was cached on the
        // first call.
        assertEquals("honor-token", AppUtils.getThirdToken(context));
    }
}
