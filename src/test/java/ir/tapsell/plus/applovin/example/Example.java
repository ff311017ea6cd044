/*
 * Runs one real request and show through the AppLovin adapters under Robolectric and prints each
 * callback to standard output. The SDK key, format, zone and banner type come from system
 * properties. run() puts the key in ConfigManager, builds an activity with a FrameLayout as its
 * content, registers the zone for the chosen format and requests. The request callback then shows
 * the ad on the same zone. For a banner, it also loads the next ad and destroys the view. Since
 * shows start from onResponse, a failed request shows nothing.
 */
package ir.tapsell.plus.applovin.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ir.tapsell.plus.adnetworks.base.AdNetworkAdapter;
import ir.tapsell.plus.adnetworks.base.AdNetworkError;
import ir.tapsell.plus.adnetworks.base.AdNetworkEvent;
import ir.tapsell.plus.adnetworks.base.AdRequestListener;
import ir.tapsell.plus.adnetworks.base.AdResponse;
import ir.tapsell.plus.adnetworks.base.AdShowListener;
import ir.tapsell.plus.applovin.AppLovinInterstitial;
import ir.tapsell.plus.applovin.AppLovinNetwork;
import ir.tapsell.plus.applovin.AppLovinRewardedVideo;
import ir.tapsell.plus.applovin.AppLovinStandardBanner;
import ir.tapsell.plus.config.ConfigManager;
import ir.tapsell.plus.model.TapsellPlusBannerType;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

/**
 * The app's part, run under Robolectric: requests one ad of the given format and shows it,
 * printing every callback. Not a test: it asserts nothing. Reads the system properties sdk.key,
 * format (interstitial, rewarded or banner), zone and banner.type.
 */
@RunWith(RobolectricTestRunner.class)
public class Example implements AdRequestListener, AdShowListener {
    /**
     * Read when the instance is built, before run(). It defaults to interstitial.
     */
    private final String format = System.getProperty("format", "interstitial");
    /**
     * Defaults to an empty zone id, which FullscreenAdsTest and StandardBannerTest expect to fail
     * with code 204.
     */
    private final String zone = System.getProperty("zone", "");
    private Activity activity;
    private FrameLayout container;
    /**
     * Kept so that onResponse can tell which format was requested.
     */
    private AdNetworkAdapter adapter;

    @Test
    public void run() {
        // Sends android.util.Log output, and so Logger's lines, to standard output next to the
        // printed callbacks.
        ShadowLog.stream = System.out;
        // Without sdk.key the key is empty, and AppLovinNetworkTest expects every request and show
        // to fail then.
        ConfigManager.getInstance().adNetworkIds.appLovinId = System.getProperty("sdk.key", "");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Makes the container part of the activity's view tree.
        activity.setContentView(container);

        AppLovinNetwork network = new AppLovinNetwork(activity.getApplicationContext());
        // Null parameters, as in AppLovinNetworkTest.
        System.out.println("canRequestAd: " + network.canRequestAd(activity, null, null));
        System.out.println("canShowAd: " + network.canShowAd(activity, null));

        switch (format) {
            case "interstitial":
                network.registerInterstitial(zone);
                adapter = network.getAdapter(zone);
                ((AppLovinInterstitial) adapter).requestInterstitialAd2(new GeneralAdRequestParams(activity, zone), this);
                break;
            case "rewarded":
                network.registerRewardedVideo(zone);
                adapter = network.getAdapter(zone);
                ((AppLovinRewardedVideo) adapter).requestRewardedVideoAd(new GeneralAdRequestParams(activity, zone), this);
                break;
            case "banner":
                network.registerBanner(zone);
                adapter = network.getAdapter(zone);
                // valueOf throws IllegalArgumentException for a name that is not a
                // TapsellPlusBannerType constant.
                TapsellPlusBannerType type = TapsellPlusBannerType.valueOf(System.getProperty("banner.type", "BANNER_320x50"));
                ((AppLovinStandardBanner) adapter).requestStandardBannerAd2(new StandardBannerAdRequestParams(activity, zone, type), this);
                break;
            default:
                // An unknown format fails before anything is registered or requested.
                throw new IllegalArgumentException("format must be interstitial, rewarded or banner, not " + format);
        }
        // Runs the tasks queued on the main looper before run() returns, so callbacks posted
        // there, as ThreadUtils.postOnUiThread does, get printed too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onResponse(AdResponse adResponse) {
        System.out.println("response, zone " + adResponse.getAdNetworkZoneId());
        // The adapter's class picks the show call. Anything that is neither interstitial nor
        // rewarded video is cast to the banner adapter.
        if (adapter instanceof AppLovinInterstitial) {
            ((AppLovinInterstitial) adapter).showInterstitialAd2(new AdNetworkShowParams(activity, zone, adResponse, this));
        } else if (adapter instanceof AppLovinRewardedVideo) {
            ((AppLovinRewardedVideo) adapter).showRewardedVideoAd2(new AdNetworkShowParams(activity, zone, adResponse, this));
        } else {
            AppLovinStandardBanner banner = (AppLovinStandardBanner) adapter;
            // The container starts empty, so this show is not rejected for an existing child.
            banner.showStandardBannerAd(new AdNetworkStandardShowParams(activity, zone, adResponse, this, container));
            ((AppLovinAdView) container.getChildAt(0)).loadNextAd();
            // Prints 1 if the show added the ad view.
            System.out.println("container children: " + container.getChildCount());
            // Empties the container. StandardBannerTest expects no refresh callbacks after this.
            banner.destroyAdView(adResponse, container);
            System.out.println("container children after destroyAdView: " + container.getChildCount());
        }
    }

    @Override
    public void onError(AdNetworkError error) {
        // The error's toString gives network, zone, code and message, for example "APPLOVIN error
        // on zone z: code null, m".
        System.out.println("request error: " + error);
    }

    @Override
    public void onShown(AdNetworkEvent event) {
        System.out.println("shown, zone " + event.getAdNetworkZoneId());
    }

    @Override
    public void onClosed(AdNetworkEvent event) {
        System.out.println("closed, zone " + event.getAdNetworkZoneId());
    }

    @Override
    public void onRewarded(AdNetworkEvent event) {
        System.out.println("rewarded, zone " + event.getAdNetworkZoneId());
    }

    @Override
    public void onRefreshed(AdNetworkEvent event) {
        System.out.println("refreshed, zone " + event.getAdNetworkZoneId());
    }

    @Override
    public void onShowError(AdNetworkError error) {
        // Uses the same toString layout as request errors, behind a different prefix.
        System.out.println("show error: " + error);
    }
}
