/*
 * Runs UserGuidanceUtils in Robolectric. It covers building the agreement line from cached
 * keywords, opening a title's page on click, leaving the text untouched when two titles are
 * missing, and the two paint passes of StrokeSpan.
 */
package com.eltator.gamesdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltator.gamesdk.activity.TwCommonWebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserGuidanceUtilsTest {

    /**
     * The %s slot takes PRIVACY to add a second keyword, or "" to leave a single keyword.
     */
    private static final String INIT_DATA = "{\"data\":{\"userOnceDetail\":{\"keyword\":["
            + "{\"name\":\"《用户服务协议》\",\"url\":\"https://example.com/service\"}"
            + "%s]}}}";
    /**
     * The leading comma lets this entry drop straight into the %s slot after the first keyword.
     */
    private static final String PRIVACY = ",{\"name\":\"《隐私政策》\",\"url\":\"https://example.com/privacy\"}";

    private Activity activity;
    private TextView textView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        textView = new TextView(activity);
        // This starting text shows whether a call left the TextView untouched.
        textView.setText("原文");
    }

    @Test
    public void agreementLineLinksBothTitlesToTheirPages() {
        SPUtils.put(activity, "initbeforebean数据", String.format(INIT_DATA, PRIVACY));
        UserGuidanceUtils.handlerAgreementOnUserGuidance(activity, textView);

        // The 《》 marks are dropped. The line reads 已同意 (0 to 3), 用户服务协议 (3 to 9), 并阅读 (9 to 12),
        // 隐私政策 (12 to 16).
        assertEquals("已同意用户服务协议并阅读隐私政策", textView.getText().toString());
        Spanned text = (Spanned) textView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // The links cover exactly the two title ranges, [3, 9) and [12, 16). The assertion relies
        // on getSpans returning spans in the order they were set.
        assertArrayEquals(new int[]{3, 9, 12, 16}, new int[]{text.getSpanStart(links[0]),
                text.getSpanEnd(links[0]), text.getSpanStart(links[1]), text.getSpanEnd(links[1])});
        assertArrayEquals(new int[]{3, 9, 12, 16}, new int[]{text.getSpanStart(colours[0]),
                text.getSpanEnd(colours[0]), text.getSpanStart(colours[1]), text.getSpanEnd(colours[1])});
        // The title colour is #1E6FD9; only the second span's colour is checked.
        assertEquals(Color.parseColor("#1E6FD9"), colours[1].getForegroundColor());

        // Clicking the second link starts TwCommonWebActivity with the privacy URL as the url
        // extra.
        links[1].onClick(textView);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwCommonWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/privacy", started.getStringExtra("url"));

        // Robolectric only records the intent, so the page is built from it here to check that the
        // URL is loaded.
        TwCommonWebActivity page = Robolectric.buildActivity(TwCommonWebActivity.class, started).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/privacy",
                shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
    }

    @Test
    public void withoutTwoTitlesTheTextStays() {
        // With nothing cached yet, the text stays as it was.
        UserGuidanceUtils.handlerAgreementOnUserGuidance(activity, textView);
        assertEquals("原文", textView.getText().toString());

        // A single keyword is not enough to build the line either.
        SPUtils.put(activity, "initbeforebean数据", String.format(INIT_DATA, ""));
        UserGuidanceUtils.handlerAgreementOnUserGuidance(activity, textView);
        assertEquals("原文", textView.getText().toString());
    }

    @Test
    public void strokeSpanDrawsOutlineThenFill() {
        final List<Object[]> drawn = new ArrayList<>();
        // This canvas records the style, colour and stroke width of the paint at each drawText
        // call, in call order.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add(new Object[]{paint.getStyle(), paint.getColor(), paint.getStrokeWidth()});
            }
        };
        // The arguments are text 得分, start 0, end 2, x 0, top 0, baseline 10, bottom 20 and a
        // fresh Paint.
        new UserGuidanceUtils.StrokeSpan(activity, Color.WHITE)
                .draw(canvas, "得分", 0, 2, 0, 0, 10, 20, new Paint());

        assertArrayEquals(new Object[]{Paint.Style.STROKE, Color.parseColor("#2B2B2B"), 2f}, drawn.get(0));
        // The fill pass keeps the stroke width of 2, because only the style and colour change
        // between the passes.
        assertArrayEquals(new Object[]{Paint.Style.FILL, Color.WHITE, 2f}, drawn.get(1));
    }
}
