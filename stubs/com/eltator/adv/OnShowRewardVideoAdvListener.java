// Stand-in for the maker's ad SDK (not served by any registry): reward-video events.
package com.eltator.adv;

public interface OnShowRewardVideoAdvListener {

    void onStart();

    void onArrived(Reward reward);

    void onClose();

    void onFail(int errorCode, String errorMessage);
}
