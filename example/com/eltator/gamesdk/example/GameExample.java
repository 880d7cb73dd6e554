/*
 * Walks the SDK through one Robolectric test the way a game would use it, and prints each result
 * instead of asserting it. It seeds the cached pre-init data and lets UserGuidanceUtils turn a
 * TextView into the agreement line. It clicks the first title and opens the recorded
 * TwCommonWebActivity intent by hand. It then outlines a word with StrokeSpan, binds ADBridge to a
 * page that only prints scripts, requests a reward ad and prints both push tokens. The cached data
 * must be written before the agreement line is built.
 */
package com.eltator.gamesdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltator.gamesdk.activity.TwCommonWebActivity;
import com.eltator.gamesdk.utils.SPUtils;
import com.eltator.gamesdk.utils.UserGuidanceUtils;
import com.eltator.gamesdk.webview.js.ADBridge;
import com.eltator.gamesdk.webview.util.AppUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game's part, run under Robolectric: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The SDK's init caches this data.
        SPUtils.put(activity, "initbeforebean数据", "{\"data\":{\"userOnceDetail\":{\"keyword\":["
                + "{\"name\":\"《用户服务协议》\",\"url\":\"https://example.com/service\"},"
                + "{\"name\":\"《隐私政策》\",\"url\":\"https://example.com/privacy\"}]}}}");
        TextView agreement = new TextView(activity);
        // Given two cached titles, this replaces the text with 已同意用户服务协议并阅读隐私政策, with both titles
        // coloured and clickable; with fewer titles the text is left as it was.
        UserGuidanceUtils.handlerAgreementOnUserGuidance(activity, agreement);
        System.out.println("agreement line: " + agreement.getText());

        Spanned line = (Spanned) agreement.getText();
        // Index 0 is the first title, 用户服务协议, so this click records an intent for
        // TwCommonWebActivity whose url extra is the service page.
        line.getSpans(0, line.length(), ClickableSpan.class)[0].onClick(agreement);
        // Robolectric records started intents without launching them, so the next line builds the
        // page from the recorded intent.
        Intent open = shadowOf(activity).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(TwCommonWebActivity.class, open).setup().get();
        WebView pageView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("page opened: " + shadowOf((android.webkit.WebView) pageView.getView()).getLastLoadedUrl());

        SpannableString word = new SpannableString("胜利");
        // As UserGuidanceUtilsTest shows, the span draws the text twice: first as a 2 px #2B2B2B
        // outline, then filled with the colour given here.
        UserGuidanceUtils.StrokeSpan stroke = new UserGuidanceUtils.StrokeSpan(activity, Color.YELLOW);
        word.setSpan(stroke, 0, word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new TextView(activity).setText(word);
        // toHexString prints the whole ARGB int, so an opaque colour gives eight digits starting
        // with ff.
        System.out.println("outline: " + stroke.strokeWidth + "px #" + Integer.toHexString(stroke.strokeColor));

        // The game's page; here it prints each script that it gets.
        WebView gamePage = new WebView(activity) {
            // This override replaces script evaluation, so nothing runs in the page and the
            // bridge's twSDK.adRewordAndCall(...) calls only reach stdout.
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                System.out.println("page got: " + script);
            }
        };
        // ADBridgeTest shows that without this init a reward request only reports status 0. The
        // next init binds the page that receives the status scripts.
        ADBridge.init(activity.getApplication());
        ADBridge.init(activity, gamePage);
        // Following ADBridgeTest, this prints status 1, then the reward with taskId 1212 and
        // status 3, then status 2.
        ADBridge.getInstance().requestAd(activity, "reward");

        System.out.println("push token: " + AppUtils.getPushToken(activity));
        // The token is empty unless the manufacturer is Huawei; the quotes make an empty token
        // visible.
        System.out.println("third token: '" + AppUtils.getThirdToken(activity) + "'");
    }
}
