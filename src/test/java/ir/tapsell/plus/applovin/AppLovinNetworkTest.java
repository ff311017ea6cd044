/*
 * Checks the AppLovin network. A non-empty SDK key lets requests and shows through, and an empty
 * key makes both fail with "sdk not initialized". Each register call leaves an adapter of the
 * matching format under its zone. ErrorReporter posts its form body to a local HTTP server.
 * ConfigManager is one shared instance that keeps its values between tests, so the tests that
 * depend on the key or the URL set it themselves.
 */
package ir.tapsell.plus.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import ir.tapsell.plus.config.ConfigManager;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.report.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class AppLovinNetworkTest {
    /**
     * A fresh Robolectric activity for each test, built in setUp.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void setUpWithKeyAllowsRequestsAndShows() {
        ConfigManager.getInstance().adNetworkIds.appLovinId = "key";
        // The network is built from the application context, while each request gets the activity
        // itself.
        AppLovinNetwork network = new AppLovinNetwork(activity.getApplicationContext());

        assertTrue(network.canRequestAd(activity, null, null));
        assertTrue(network.canShowAd(activity, null));
        network.registerInterstitial("zone");
        RecordingListener listener = new RecordingListener();
        ((AppLovinInterstitial) network.getAdapter("zone")).requestInterstitialAd2(new GeneralAdRequestParams(activity, "zone"), listener);
        // The listener must hold the response as soon as the request call returns, because nothing
        // runs in between.
        assertEquals(Arrays.asList("response zone"), listener.calls);
    }

    @Test
    public void withoutKeyRequestsAndShowsFail() {
        // An empty key, the same as leaving sdk.key unset in Example.
        ConfigManager.getInstance().adNetworkIds.appLovinId = "";
        AppLovinNetwork network = new AppLovinNetwork(activity.getApplicationContext());
        network.registerRewardedVideo("zone");
        AppLovinRewardedVideo rewardedVideo = (AppLovinRewardedVideo) network.getAdapter("zone");
        RecordingListener listener = new RecordingListener();

        rewardedVideo.requestRewardedVideoAd(new GeneralAdRequestParams(activity, "zone"), listener);
        // The response is null because the request failed. The test expects a show error, not a
        // crash.
        rewardedVideo.showRewardedVideoAd2(new AdNetworkShowParams(activity, "zone", null, listener));

        // Both errors carry a null code, which the listener prints as "null" between zone and
        // message.
        assertEquals(Arrays.asList("error zone null sdk not initialized", "show error zone null sdk not initialized"), listener.calls);
    }

    @Test
    public void registeredZonesGetTheirFormatsAdapter() {
        // No key is set here, so the network sees whatever an earlier test left in ConfigManager.
        // Only the adapter types are checked.
        AppLovinNetwork network = new AppLovinNetwork(activity.getApplicationContext());
        network.registerInterstitial("interstitial");
        network.registerRewardedVideo("rewarded");
        network.registerBanner("banner");

        assertTrue(network.getAdapter("interstitial") instanceof AppLovinInterstitial);
        assertTrue(network.getAdapter("rewarded") instanceof AppLovinRewardedVideo);
        assertTrue(network.getAdapter("banner") instanceof AppLovinStandardBanner);
    }

    @Test
    public void errorReportIsPostedToTheConfiguredUrl() throws Exception {
        // Capacity one: exactly one report is expected.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port. A backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copies until read returns -1 at the end of the body.
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                bodies.add(exchange.getRequestMethod() + " " + body.toString("UTF-8"));
            }
            // Status 204 with length -1 sends headers only, with no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            // Built from the port the server actually got.
            ConfigManager.getInstance().errorReportUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
            ErrorReporter.report(activity, "applovin imp error", "PLUS_SHOW_ERROR");

            // poll waits up to ten seconds because the report goes out on its own thread. If
            // nothing arrives, it returns null and the assertion fails.
            assertEquals("POST type=PLUS_SHOW_ERROR&message=applovin+imp+error&packageName=" + activity.getPackageName(),
                    bodies.poll(10, TimeUnit.SECONDS));
        } finally {
            // Cleared so that reports from later tests are only logged and never sent.
            ConfigManager.getInstance().errorReportUrl = null;
            server.stop(0);
        }
    }
}
