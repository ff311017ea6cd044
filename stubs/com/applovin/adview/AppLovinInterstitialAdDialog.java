// Stand-in for the AppLovin SDK's class of this name: AppLovin's ad servers can't be reached here.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Plays an ad through at once: displayed, video began, video ended, hidden. Nobody clicks it.
 */
public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener adDisplayListener;
    private AppLovinAdVideoPlaybackListener adVideoPlaybackListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener) {
        this.adDisplayListener = adDisplayListener;
    }

    /**
     * This stub drops the listener, whereas the SDK calls it when the user clicks.
     */
    public void setAdClickListener(AppLovinAdClickListener adClickListener) {
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener adVideoPlaybackListener) {
        this.adVideoPlaybackListener = adVideoPlaybackListener;
    }

    public void showAndRender(AppLovinAd ad) {
        adDisplayListener.adDisplayed(ad);
        adVideoPlaybackListener.videoPlaybackBegan(ad);
        adVideoPlaybackListener.videoPlaybackEnded(ad, 100, true);
        adDisplayListener.adHidden(ad);
    }
}
