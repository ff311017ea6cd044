/*
 * Registers AppLovin as an ad network. The constructor tags the network as APPLOVIN and starts the
 * SDK with the key from the config. The gating checks report whether the AppLovin library is
 * present. Each register method binds a zone id to a fresh interstitial, rewarded-video or banner
 * adapter.
 */
package ir.tapsell.plus.applovin;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.Utils;
import ir.tapsell.plus.adnetworks.base.AdNetwork;
import ir.tapsell.plus.adnetworks.base.TapsellPlusAdModel;
import ir.tapsell.plus.config.ConfigManager;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.report.ErrorReporter;

public class AppLovinNetwork extends AdNetwork {

    public AppLovinNetwork(Context context) {
        super.setAdNetworkEnum(AdNetworkEnum.APPLOVIN);
        // The returned SDK is discarded; the call is made for its initialization side effect.
        initSdk(context, ConfigManager.getInstance().adNetworkIds.appLovinId);
    }

    public AppLovinSdk initSdk(Context applicationContext, String applovinSdkKey) {
        Logger.log(false, "AppLovinImp", "initialize");
        // Probing for a class by name lets the app run without the AppLovin library; when the
        // class is absent nothing is initialized and null is returned.
        if (!Utils.isClassAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.error("AppLovinImp", "applovin imp error");
            return null;
        }

        // A key that Utils.isEmpty reports as empty also returns null without touching the SDK.
        if (Utils.isEmpty(applovinSdkKey))
            return null;

        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(applovinSdkKey, new AppLovinSdkSettings(), applicationContext);
        appLovinSdk.initializeSdk();
        return appLovinSdk;
    }

    /**
     * Request gating checks only that the library is present; the activity, parameters and ad
     * model are not inspected.
     */
    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, TapsellPlusAdModel tapsellPlusAdModel) {
        // see if applovin is in imported libraries
        if (!Utils.isClassAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.error("AppLovinImp", "applovin imp error");
            return false;
        }

        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        // see if applovin is in imported libraries
        if (!Utils.isClassAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.error("AppLovinImp", "applovin imp error");
            // Unlike the request check, a failed show check is also sent to ErrorReporter.
            ErrorReporter.report(activity, "applovin imp error", "PLUS_SHOW_ERROR");
            return false;
        }

        return true;
    }

    @Override
    public void registerInterstitial(String adNetworkZoneId) {
        // Each registration pairs the base bookkeeping with a newly constructed adapter for that
        // zone.
        super.registerInterstitial(adNetworkZoneId);
        this.addAdapter(adNetworkZoneId, new AppLovinInterstitial());
    }

    @Override
    public void registerRewardedVideo(String adNetworkZoneId) {
        super.registerRewardedVideo(adNetworkZoneId);
        this.addAdapter(adNetworkZoneId, new AppLovinRewardedVideo());
    }

    @Override
    public void registerBanner(String adNetworkZoneId) {
        super.registerBanner(adNetworkZoneId);
        this.addAdapter(adNetworkZoneId, new AppLovinStandardBanner());
    }

}
