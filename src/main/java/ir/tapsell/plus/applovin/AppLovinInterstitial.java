/*
 * Loads and shows AppLovin interstitials for one zone on behalf of the shared interstitial base
 * class. The request method gets the SDK for the activity and loads the next ad for the zone. It
 * reports success by wrapping the AppLovinAd in an AppLovinAdResponse, or failure with the SDK
 * error code. The show method later gets that response back through the show parameters, checks it
 * and builds a dialog. It maps the dialog's display and hide events to the base class's shown and
 * closed callbacks.
 */
package ir.tapsell.plus.applovin;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.ThreadUtils;
import ir.tapsell.plus.adnetworks.base.AdNetworkError;
import ir.tapsell.plus.adnetworks.base.AdNetworkEvent;
import ir.tapsell.plus.adnetworks.base.AdRequestListener;
import ir.tapsell.plus.adnetworks.base.interstitial.BaseInterstitial;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class AppLovinInterstitial extends BaseInterstitial {

    public AppLovinInterstitial() {
    }

    @Override
    public void requestInterstitialAd2(GeneralAdRequestParams generalAdRequestParams, AdRequestListener interstitialRequestListener) {
        super.requestInterstitialAd2(generalAdRequestParams, interstitialRequestListener);
        Logger.log(false, "AppLovinInterstitial", "requestInterstitialAd() Called.");

        // A null SDK ends the request at once with a failure, and no load is scheduled.
        final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(generalAdRequestParams.getActivity());
        if (appLovinSdk == null) {
            Logger.error("AppLovinInterstitial", "sdk not initialized");
            onRequestFailed(new AdNetworkError(generalAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }

        final AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Logger.log(false, "AppLovinInterstitial", "onInterstitialLoaded");
                // Only the loaded ad is kept in the response; showInterstitialAd2 later checks
                // getAd() and passes that ad to the dialog.
                AppLovinInterstitial.this.onAdLoaded(new AppLovinAdResponse(ad, generalAdRequestParams.getAdNetworkZoneId()));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Logger.error("AppLovinInterstitial", "onInterstitialFailedToLoad " + errorCode);
                // The numeric AppLovin error code is carried in the error together with the fixed
                // message.
                AppLovinInterstitial.this.onRequestFailed(new AdNetworkError(generalAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "onInterstitialFailedToLoad"));
            }
        };

        // The load starts on the UI thread, and the listener reports the result later, so this
        // method returns before either callback fires.
        ThreadUtils.runOnUiThread(() -> appLovinSdk.getAdService().loadNextAdForZoneId(generalAdRequestParams.getAdNetworkZoneId(), appLovinAdLoadListener));
    }

    @Override
    public void showInterstitialAd2(AdNetworkShowParams adNetworkShowParams) {
        super.showInterstitialAd2(adNetworkShowParams);
        Logger.log(false, "AppLovinInterstitial", "showInterstitialAd() Called.");

        final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(adNetworkShowParams.getActivity());
        if (appLovinSdk == null) {
            Logger.error("AppLovinInterstitial", "sdk not initialized");
            onShowFailed(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }

        // The response comes from the caller, so it must belong to AppLovin before the cast below;
        // a response from another network fails the show.
        if (!(adNetworkShowParams.getAdResponse() instanceof AppLovinAdResponse)) {
            Logger.log(false, "AppLovinInterstitial", "The Ad Response Is Not Instance of " + AdNetworkEnum.APPLOVIN.name());
            onShowFailed(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "The Ad Response Is Not Instance of " + AdNetworkEnum.APPLOVIN.name()));
            return;
        }

        final AppLovinAdResponse adResponse = (AppLovinAdResponse) adNetworkShowParams.getAdResponse();
        // A response built by the banner or rewarded path has a null ad and fails here.
        if (adResponse.getAd() == null) {
            Logger.log(false, "AppLovinInterstitial", "The Ad Is Null to Show!");
            onShowFailed(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "The Ad Is Null to Show!"));
            return;
        }

        // A new dialog is created on each show, so the listeners set below apply to this one
        // display only.
        final AppLovinInterstitialAdDialog appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(appLovinSdk, adNetworkShowParams.getActivity());

        // Shown and closed are driven only by AppLovin's display and hide events; clicks and video
        // playback below are just logged.
        appLovinInterstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                Logger.log(false, "AppLovinInterstitial", "onInterstitialDisplayed");
                AppLovinInterstitial.this.onShown(new AdNetworkEvent(adNetworkShowParams.getAdNetworkZoneId()));
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                Logger.log(false, "AppLovinInterstitial", "onInterstitialHidden");
                AppLovinInterstitial.this.onClosed(new AdNetworkEvent(adNetworkShowParams.getAdNetworkZoneId()));
            }
        });

        appLovinInterstitialAdDialog.setAdClickListener(ad -> Logger.log(true, "AppLovinInterstitial", "onInterstitialClicked"));

        appLovinInterstitialAdDialog.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                Logger.log(false, "AppLovinInterstitial", "onInterstitialVideoPlaybackBegan");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                Logger.log(false, "AppLovinInterstitial", "onInterstitialVideoPlaybackEnded");
            }
        });

        // Rendering is scheduled on the UI thread after every listener is attached, so they are in
        // place before the ad renders.
        ThreadUtils.runOnUiThread(() -> appLovinInterstitialAdDialog.showAndRender(adResponse.getAd()));
    }
}
