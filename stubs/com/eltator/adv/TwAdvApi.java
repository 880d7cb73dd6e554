// Stand-in for the maker's ad SDK (not served by any registry): plays no real video, only reports
// the events that a finished reward video gives.
package com.eltator.adv;

import android.app.Activity;
import android.app.Application;

public class TwAdvApi {

    private static final TwAdvApi INSTANCE = new TwAdvApi();

    private Application application;

    public static TwAdvApi getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void onMainActivityInit(Activity activity) {
    }

    public void showRewardVideoAdv(Activity activity, String adId, OnShowRewardVideoAdvListener listener) {
        if (application == null) {
            listener.onFail(-1, "TwAdvApi is not initialised");
            return;
        }
        listener.onStart();
        listener.onArrived(new Reward(true, adId));
        listener.onClose();
    }
}
