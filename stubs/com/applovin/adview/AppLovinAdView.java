// Stand-in for the AppLovin SDK's class of this name: AppLovin's ad servers can't be reached here.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * A banner view that loads its zone's ads through the SDK's ad service. Once destroyed, it loads
 * no more.
 */
public class AppLovinAdView extends View {
    private final AppLovinSdk sdk;
    private final String zoneId;
    private AppLovinAdLoadListener adLoadListener;
    private AppLovinAdDisplayListener adDisplayListener;
    private boolean destroyed;

    /**
     * This stub ignores the size argument, whereas the SDK sizes its view by it.
     */
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.sdk = sdk;
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener) {
        this.adDisplayListener = adDisplayListener;
    }

    /**
     * The stand-in's ads never open full screen nor fail to display, so there is nothing to tell
     * this listener.
     */
    public void setAdViewEventListener(AppLovinAdViewEventListener adViewEventListener) {
    }

    public void loadNextAd() {
        if (destroyed) {
            return;
        }
        sdk.getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                adLoadListener.adReceived(ad);
                adDisplayListener.adDisplayed(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                adLoadListener.failedToReceiveAd(errorCode);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
