// Stand-in for the AppLovin SDK's class of this name: AppLovin's ad servers can't be reached here.
package com.applovin.sdk;

/**
 * Serves every zone from memory: an empty zone id has no fill, any other zone gets an ad. The
 * listener is called back at once.
 */
public class AppLovinAdService {
    public static final int NO_FILL = 204;

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (zoneId == null || zoneId.isEmpty()) {
            listener.failedToReceiveAd(NO_FILL);
        } else {
            listener.adReceived(new AppLovinAd() {
            });
        }
    }
}
