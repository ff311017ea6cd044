/*
 * Checks the AppLovin banner adapter: a show places one ad view in the container and reports
 * refreshes, destroyAdView empties the container and stops refresh callbacks, and bad sizes, zones
 * and containers produce errors. setUp registers the zone "banner" on a fresh network with a key
 * set. show() always uses the last response the listener received.
 */
package ir.tapsell.plus.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ir.tapsell.plus.config.ConfigManager;
import ir.tapsell.plus.model.TapsellPlusBannerType;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

@RunWith(RobolectricTestRunner.class)
public class StandardBannerTest {
    private Activity activity;
    /**
     * Built on the activity but not set as its content. Shows add the ad view to it.
     */
    private FrameLayout container;
    private AppLovinStandardBanner banner;
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() {
        ConfigManager.getInstance().adNetworkIds.appLovinId = "key";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        AppLovinNetwork network = new AppLovinNetwork(activity.getApplicationContext());
        network.registerBanner("banner");
        banner = (AppLovinStandardBanner) network.getAdapter("banner");
    }

    private void request(String zoneId, TapsellPlusBannerType type) {
        banner.requestStandardBannerAd2(new StandardBannerAdRequestParams(activity, zoneId, type), listener);
    }

    private void show() {
        // The zone is fixed to "banner", and the response is the last one the listener got, so a
        // successful request must come first.
        banner.showStandardBannerAd(new AdNetworkStandardShowParams(activity, "banner", listener.response, listener, container));
    }

    @Test
    public void bannerIsShownInTheContainerAndRefreshed() {
        request("banner", TapsellPlusBannerType.BANNER_320x50);
        show();
        // The one child is the AppLovin ad view that the show added.
        assertEquals(1, container.getChildCount());
        ((AppLovinAdView) container.getChildAt(0)).loadNextAd();

        // Loading the next ad on that view is expected to report a refresh to the show listener.
        assertEquals(Arrays.asList("response banner", "shown banner", "refreshed banner"), listener.calls);
    }

    @Test
    public void destroyAdViewEmptiesTheContainerAndStopsTheView() {
        request("banner", TapsellPlusBannerType.BANNER_300x250);
        show();
        AppLovinAdView adView = (AppLovinAdView) container.getChildAt(0);
        banner.destroyAdView(listener.response, container);
        // After destroyAdView, loading on the old view is expected to produce no refresh callback.
        adView.loadNextAd();

        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("response banner", "shown banner"), listener.calls);
    }

    @Test
    public void bannerErrors() {
        // BannerSizeMapper has no AppLovin size for BANNER_320x100, and the test expects the size
        // error with no code.
        request("banner", TapsellPlusBannerType.BANNER_320x100);
        request("", TapsellPlusBannerType.BANNER_728x90);
        // Neither failed request left a response behind.
        assertNull(listener.response);
        request("banner", TapsellPlusBannerType.BANNER_728x90);
        // A child already in the container is expected to make the show fail.
        container.addView(new View(activity));
        show();

        assertEquals(Arrays.asList(
                "error banner null This Banner Size is not Valid for AppLovin!",
                "error  204 StandardBannerFailedToLoad",
                "response banner",
                "show error banner null adContainer should not have child!"), listener.calls);
    }
}
