/*
 * Holds whichever AppLovin object a load produced, with its zone id, so the matching show step can
 * read it back: a banner view, a rewarded incentivized interstitial, or a plain interstitial ad.
 * Each constructor sets exactly one of the three fields and leaves the other two null.
 */
package ir.tapsell.plus.applovin;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;

import ir.tapsell.plus.adnetworks.base.AdResponse;

public class AppLovinAdResponse extends AdResponse {
    /**
     * The getters for the two fields that the chosen constructor skipped return null, and the show
     * methods check for that before use.
     */
    private AppLovinAdView adView;
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;
    private AppLovinAd ad;

    protected AppLovinAdResponse(AppLovinAdView adView, String adNetworkZoneId) {
        super(adNetworkZoneId);
        this.adView = adView;
    }

    protected AppLovinAdResponse(AppLovinIncentivizedInterstitial incentivizedInterstitial, String adNetworkZoneId) {
        super(adNetworkZoneId);
        this.incentivizedInterstitial = incentivizedInterstitial;
    }

    protected AppLovinAdResponse(AppLovinAd ad, String adNetworkZoneId) {
        super(adNetworkZoneId);
        this.ad = ad;
    }

    protected AppLovinAdView getAdView() {
        return adView;
    }

    protected AppLovinAd getAd() {
        return ad;
    }

    protected AppLovinIncentivizedInterstitial getIncentivizedInterstitial() {
        return incentivizedInterstitial;
    }
}
