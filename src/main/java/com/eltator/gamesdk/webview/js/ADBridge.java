/*
 * Bridges rewarded-video ads to a web page. A process-wide singleton keeps the Activity and
 * WebView passed to init(Activity, WebView). requestAd shows an ad through TwAdvApi and reports
 * each ad event through callback, which runs twSDK.adRewordAndCall with a JSON argument on the UI
 * thread. The status values sent are 0 for failure, 1 for start, 2 for close and 3 for a granted
 * reward. callback does nothing while no WebView has been registered.
 */
package com.eltator.gamesdk.webview.js;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.eltator.adv.OnShowRewardVideoAdvListener;
import com.eltator.adv.Reward;
import com.eltator.adv.TwAdvApi;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ADBridge {

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static ADBridge adBridge;

    /**
     * %s takes the raw JSON text, so a close event yields twSDK.adRewordAndCall({"status":2}).
     */
    private static final String script = "twSDK.adRewordAndCall(%s)";

    private Activity activity;

    private WebView webView;


    public static ADBridge getInstance() {
        synchronized (ADBridge.class) {
            if (adBridge == null) {
                adBridge = new ADBridge();
            }
        }
        return adBridge;
    }

    public static void init(Activity activity, WebView webView) {
        // Each call overwrites both fields, so the most recently registered Activity and WebView
        // receive later callbacks.
        getInstance().webView = webView;
        getInstance().activity = activity;
        TwAdvApi.getInstance().onMainActivityInit(activity);

    }

    public static void init(Application application) {
        TwAdvApi.getInstance().init(application);
    }

    public void callback(final String state) {
        if (null == webView) {
            return;
        }
        // The script is posted to the stored Activity's UI thread so the WebView is touched only
        // there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The value the script returns is ignored.
                webView.evaluateJavascript(String.format(Locale.getDefault(), script, state), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    public void requestAd(final Context context, String adtype) {
        TwAdvApi.getInstance().showRewardVideoAdv(activity, "1212", new OnShowRewardVideoAdvListener() {
            @Override
            public void onArrived(Reward reward) {
                // An unsuccessful reward sends nothing to the page.
                if (reward.isSuccess()) {
                    Log.i("TwAdvRealize", "发放奖励 " + reward.getTaskId());
                    Toast.makeText(context, "发放奖励", Toast.LENGTH_SHORT).show();
                    // The reward is serialised with Gson and re-parsed so that status 3 can be
                    // added beside the reward's own fields.
                    String json = new Gson().toJson(reward);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        jsonObject.put("status", 3);
                        callback(jsonObject.toString());
                    } catch (JSONException e) {
                        // JSON errors are rethrown unchecked, inside the ad SDK's callback.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", 0);
                    callback(jsonObject.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onClose() {
                Log.i("TwAdvRealize", "广告关闭");
                Toast.makeText(context, "广告关闭", Toast.LENGTH_SHORT).show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", 2);
                    callback(jsonObject.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onStart() {
                Log.i("TwAdvRealize", "广告播放");
                Toast.makeText(context, "广告播放", Toast.LENGTH_SHORT).show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", 1);
                    callback(jsonObject.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }


}
