package ir.tapsell.plus.adnetworks.base;

/**
 * The app's callback for one show of an ad.
 */
public interface AdShowListener {
    void onShown(AdNetworkEvent event);

    void onClosed(AdNetworkEvent event);

    /**
     * Reached through BaseRewardedVideo.onRewarded, between onShown and onClosed in the tests.
     */
    void onRewarded(AdNetworkEvent event);

    /**
     * A banner on screen has loaded a new ad.
     */
    void onRefreshed(AdNetworkEvent event);

    void onShowError(AdNetworkError error);
}
