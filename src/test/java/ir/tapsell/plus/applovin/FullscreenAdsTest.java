/*
 * Drives the AppLovin interstitial and rewarded adapters through request and then show, with one
 * RecordingListener, and compares the ordered callback list with what an app should receive. setUp
 * puts a key in the shared ConfigManager, builds a fresh network and registers the zone
 * "rewarded". Interstitial zones are registered per test. Each show takes the AdResponse the
 * listener kept from the last request, so a show depends on the request just before it.
 */
package ir.tapsell.plus.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ir.tapsell.plus.adnetworks.base.AdResponse;
import ir.tapsell.plus.config.ConfigManager;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Interstitials and rewarded videos, requested and shown as an app does.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenAdsTest {
    private Activity activity;
    private AppLovinNetwork network;
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty call
     * list.
     */
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() {
        ConfigManager.getInstance().adNetworkIds.appLovinId = "key";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        network = new AppLovinNetwork(activity.getApplicationContext());
        network.registerRewardedVideo("rewarded");
    }

    /**
     * Registers the zone first, since getAdapter returns null for a zone that was never
     * registered.
     */
    private AppLovinInterstitial interstitial(String zoneId) {
        network.registerInterstitial(zoneId);
        return (AppLovinInterstitial) network.getAdapter(zoneId);
    }

    private AppLovinRewardedVideo rewardedVideo() {
        return (AppLovinRewardedVideo) network.getAdapter("rewarded");
    }

    @Test
    public void interstitialIsLoadedThenShownAndClosed() {
        AppLovinInterstitial interstitial = interstitial("interstitial");
        interstitial.requestInterstitialAd2(new GeneralAdRequestParams(activity, "interstitial"), listener);
        // listener.response is the response the previous line's request delivered.
        interstitial.showInterstitialAd2(new AdNetworkShowParams(activity, "interstitial", listener.response, listener));

        assertEquals(Arrays.asList("response interstitial", "shown interstitial", "closed interstitial"), listener.calls);
    }

    @Test
    public void interstitialErrors() {
        // An empty zone id is expected to fail the load with code 204. The empty zone leaves two
        // spaces after "error".
        interstitial("").requestInterstitialAd2(new GeneralAdRequestParams(activity, ""), listener);
        AppLovinInterstitial interstitial = interstitial("interstitial");
        // A freshly built AdResponse that no load produced is expected to be rejected as not an
        // AppLovin response.
        interstitial.showInterstitialAd2(new AdNetworkShowParams(activity, "interstitial", new AdResponse("interstitial"), listener));
        rewardedVideo().requestRewardedVideoAd(new GeneralAdRequestParams(activity, "rewarded"), listener);
        // The response here came from the rewarded adapter, and the interstitial is expected to
        // report that it has no ad to show.
        interstitial.showInterstitialAd2(new AdNetworkShowParams(activity, "interstitial", listener.response, listener));

        assertEquals(Arrays.asList(
                "error  204 onInterstitialFailedToLoad",
                "show error interstitial null The Ad Response Is Not Instance of APPLOVIN",
                "response rewarded",
                "show error interstitial null The Ad Is Null to Show!"), listener.calls);
    }

    @Test
    public void rewardedVideoIsPreloadedThenShownRewardedAndClosed() {
        AppLovinRewardedVideo rewardedVideo = rewardedVideo();
        rewardedVideo.requestRewardedVideoAd(new GeneralAdRequestParams(activity, "rewarded"), listener);
        // onAdLoaded sets the response's context to the request's activity.
        assertSame(activity, listener.response.getContext());
        rewardedVideo.showRewardedVideoAd2(new AdNetworkShowParams(activity, "rewarded", listener.response, listener));

        // The reward is expected after the ad is shown and before it is closed.
        assertEquals(Arrays.asList("response rewarded", "shown rewarded", "rewarded rewarded", "closed rewarded"), listener.calls);
    }

    @Test
    public void rewardedVideoShownTwiceIsNotReady() {
        AppLovinRewardedVideo rewardedVideo = rewardedVideo();
        rewardedVideo.requestRewardedVideoAd(new GeneralAdRequestParams(activity, "rewarded"), listener);
        // The same parameters and response are used for both shows.
        AdNetworkShowParams showParams = new AdNetworkShowParams(activity, "rewarded", listener.response, listener);
        rewardedVideo.showRewardedVideoAd2(showParams);
        // Cleared so that only the second show's callbacks are compared.
        listener.calls.clear();
        rewardedVideo.showRewardedVideoAd2(showParams);

        assertEquals(Arrays.asList("show error rewarded null Ad is not ready to display."), listener.calls);
    }
}
