/*
 * Loads and shows AppLovin rewarded videos for one zone on behalf of the shared rewarded base
 * class. The request step creates an incentivized interstitial for the zone and preloads it. On
 * success it hands that same object back inside an AppLovinAdResponse. The show step takes the
 * response back and checks its type, presence and readiness, then shows it with four listeners.
 * Display events drive shown and closed, a verified reward drives rewarded, and a failed
 * validation request drives a show failure.
 */
package ir.tapsell.plus.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.ThreadUtils;
import ir.tapsell.plus.adnetworks.base.AdNetworkError;
import ir.tapsell.plus.adnetworks.base.AdNetworkEvent;
import ir.tapsell.plus.adnetworks.base.AdRequestListener;
import ir.tapsell.plus.adnetworks.base.rewarded.BaseRewardedVideo;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import java.util.Map;

public class AppLovinRewardedVideo extends BaseRewardedVideo {

    public AppLovinRewardedVideo() {
    }

    @Override
    public void requestRewardedVideoAd(GeneralAdRequestParams generalAdRequestParams, AdRequestListener rewardedVideoRequestListener) {
        super.requestRewardedVideoAd(generalAdRequestParams, rewardedVideoRequestListener);
        Logger.log(false, "AppLovinRewardedVideo", "requestRewardedVideoAd");

        final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(generalAdRequestParams.getActivity());
        // Without an SDK instance the request fails at once and no interstitial is created.
        if (appLovinSdk == null) {
            Logger.error("AppLovinRewardedVideo", "sdk not initialized");
            onRequestFailed(new AdNetworkError(generalAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }

        // The interstitial is created before the listener so the listener can capture it; the
        // response stores this object, not the AppLovinAd passed to adReceived.
        final AppLovinIncentivizedInterstitial incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(generalAdRequestParams.getAdNetworkZoneId(), appLovinSdk);
        final AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Logger.log(false, "AppLovinRewardedVideo", "onRewardedVideoAdLoaded");
                AppLovinRewardedVideo.this.onAdLoaded(new AppLovinAdResponse(incentivizedInterstitial, generalAdRequestParams.getAdNetworkZoneId()));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Logger.error("AppLovinRewardedVideo", "onRewardedVideoAdFailedToLoad " + errorCode);
                AppLovinRewardedVideo.this.onRequestFailed(new AdNetworkError(generalAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "onRewardedVideoAdFailedToLoad"));
            }
        };

        // Preloading is started on the UI thread and finishes later through the listener above.
        ThreadUtils.runOnUiThread(() -> incentivizedInterstitial.preload(appLovinAdLoadListener));
    }

    @Override
    public void showRewardedVideoAd2(AdNetworkShowParams adNetworkShowParams) {
        super.showRewardedVideoAd2(adNetworkShowParams);
        Logger.log(false, "AppLovinRewardedVideo", "showRewardedVideoAd() Called.");

        final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(adNetworkShowParams.getActivity());
        if (appLovinSdk == null) {
            Logger.error("AppLovinRewardedVideo", "sdk not initialized");
            onShowFailed(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }

        // Responses from other networks are rejected before the cast below.
        if (!(adNetworkShowParams.getAdResponse() instanceof AppLovinAdResponse)) {
            Logger.log(false, "AppLovinRewardedVideo", "The Ad Response Is Not Instance of " + AdNetworkEnum.APPLOVIN.name());
            onShowFailed(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "The Ad Response Is Not Instance of " + AdNetworkEnum.APPLOVIN.name()));
            return;
        }

        final AppLovinAdResponse adResponse = (AppLovinAdResponse) adNetworkShowParams.getAdResponse();
        // A response made by the interstitial or banner path carries no incentivized interstitial
        // and fails here.
        if (adResponse.getIncentivizedInterstitial() == null) {
            Logger.log(false, "AppLovinRewardedVideo", "The Ad Is Null to Show!");
            onShowFailed(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "The Ad Is Null to Show!"));
            return;
        }

        // Of the five reward outcomes, only a verified reward and a failed validation request
        // reach the base class; the over-quota, rejected and declined cases are only logged.
        final AppLovinAdRewardListener appLovinAdRewardListener = new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified(AppLovinAd ad, Map response) {
                Logger.log(false, "AppLovinRewardedVideo", "userRewardVerified");
                // Each verified reward raises onRewarded with only the zone id; the response map
                // is not passed on.
                AppLovinRewardedVideo.this.onRewarded(new AdNetworkEvent(adNetworkShowParams.getAdNetworkZoneId()));
            }

            @Override
            public void userOverQuota(AppLovinAd ad, Map response) {
                Logger.log(false, "AppLovinRewardedVideo", "Reward validation request exceeded quota with response: " + response);
            }

            @Override
            public void userRewardRejected(AppLovinAd ad, Map response) {
                Logger.log(false, "AppLovinRewardedVideo", "Reward validation request was rejected with response: " + response);
            }

            @Override
            public void validationRequestFailed(AppLovinAd ad, int errorCode) {
                Logger.log(false, "AppLovinRewardedVideo", "Reward validation request failed with error code: " + errorCode);
                // A failed validation request is reported through onShowFailed with AppLovin's
                // error code.
                AppLovinRewardedVideo.this.onShowFailed(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "validationRequestFailed"));
            }

            @Override
            public void userDeclinedToViewAd(AppLovinAd ad) {
                Logger.log(false, "AppLovinRewardedVideo", "User declined to view ad");
            }
        };

        // Playback start and end are only logged; the percent viewed and the fully-watched flag
        // are ignored.
        final AppLovinAdVideoPlaybackListener appLovinAdVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                Logger.log(false, "AppLovinRewardedVideo", "Video Started");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double pctViewed, boolean fullyWatched) {
                Logger.log(false, "AppLovinRewardedVideo", "Video Ended");
            }
        };

        // Display and hide map to the base class's shown and closed callbacks.
        final AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                Logger.log(false, "AppLovinRewardedVideo", "Ad Displayed");
                AppLovinRewardedVideo.this.onShown(new AdNetworkEvent(adNetworkShowParams.getAdNetworkZoneId()));
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                Logger.log(false, "AppLovinRewardedVideo", "Ad Dismissed");
                AppLovinRewardedVideo.this.onClosed(new AdNetworkEvent(adNetworkShowParams.getAdNetworkZoneId()));
            }
        };

        // Clicks are logged with the first flag set to true, unlike the other log calls here.
        final AppLovinAdClickListener appLovinAdClickListener = ad -> {
            Logger.log(true, "AppLovinRewardedVideo", "Ad Click");
        };

        // Readiness is checked after the listeners are built but before anything is scheduled, so
        // an ad that is not ready fails synchronously and nothing is shown.
        if (!adResponse.getIncentivizedInterstitial().isAdReadyToDisplay()) {
            Logger.error("AppLovinRewardedVideo", "Ad is not ready to display.");
            onShowFailed(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "Ad is not ready to display."));
            return;
        }

        // The show call runs on the UI thread with the context taken from the response and all
        // four listeners.
        ThreadUtils.runOnUiThread(() -> adResponse.getIncentivizedInterstitial()
                .show(adResponse.getContext(), appLovinAdRewardListener, appLovinAdVideoPlaybackListener, appLovinAdDisplayListener, appLovinAdClickListener));
    }
}
