/*
 * Shows one WebView as the activity's whole content and loads the address carried in the starting
 * Intent's "url" extra.
 */
package com.eltator.gamesdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;

/**
 * Describe:通用网页页面，打开 extra "url" 指向的网页
 */
public class TwCommonWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the WebView is the only content view, it is child 0 of android.R.id.content,
        // which the tests rely on to find it.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
