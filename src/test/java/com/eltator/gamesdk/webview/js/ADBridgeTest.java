/*
 * Checks the order of the status scripts that ADBridge sends to the bound page through
 * evaluateJavascript, before and after the bridge is given the Application.
 */
package com.eltator.gamesdk.webview.js;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADBridgeTest {

    @Test
    public void rewardVideoReportsEachStepToThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> scripts = new ArrayList<>();
        WebView webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        };

        // This callback comes before any page is bound and is not replayed later: the first
        // request below yields only its own status 0 call.
        ADBridge.getInstance().callback("{\"status\":1}");
        ADBridge.init(activity, webView);
        ADBridge.getInstance().requestAd(activity, "reward");
        // Without the Application init the ad request fails, and only status 0 reaches the page.
        assertEquals(Arrays.asList("twSDK.adRewordAndCall({\"status\":0})"), scripts);

        scripts.clear();
        ADBridge.init(RuntimeEnvironment.getApplication());
        ADBridge.getInstance().requestAd(activity, "reward");
        // The statuses 1, 3 and 2 follow the ad SDK's onStart, onArrived and onClose. The taskId
        // is 1212 rather than the "reward" key, so the ad id that reaches the ad SDK is not the
        // string passed to requestAd.
        assertEquals(Arrays.asList("twSDK.adRewordAndCall({\"status\":1})",
                "twSDK.adRewordAndCall({\"success\":true,\"taskId\":\"1212\",\"status\":3})",
                "twSDK.adRewordAndCall({\"status\":2})"), scripts);
    }
}
