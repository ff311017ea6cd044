/*
 * Rewarded video adapter base. Like the interstitial base, it only stores the request and show
 * listeners, and it adds a reward callback.
 */
package ir.tapsell.plus.adnetworks.base.rewarded;

import ir.tapsell.plus.adnetworks.base.AdNetworkAdapter;
import ir.tapsell.plus.adnetworks.base.AdNetworkEvent;
import ir.tapsell.plus.adnetworks.base.AdRequestListener;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public abstract class BaseRewardedVideo extends AdNetworkAdapter {

    public void requestRewardedVideoAd(GeneralAdRequestParams generalAdRequestParams, AdRequestListener rewardedVideoRequestListener) {
        keepRequest(generalAdRequestParams, rewardedVideoRequestListener);
    }

    public void showRewardedVideoAd2(AdNetworkShowParams adNetworkShowParams) {
        keepShow(adNetworkShowParams);
    }

    /**
     * Goes to the listener of the last show, so it needs showRewardedVideoAd2 to have run first.
     */
    protected void onRewarded(AdNetworkEvent event) {
        adShowListener.onRewarded(event);
    }
}
