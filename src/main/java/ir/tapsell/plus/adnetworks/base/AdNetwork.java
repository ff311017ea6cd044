/*
 * Base of one ad network, with a map from each zone id to the adapter that serves that zone.
 * Callers register a zone by format, then fetch its adapter with getAdapter and request and show
 * through it. Whether requests and shows may go ahead at all is left to each subclass through
 * canRequestAd and canShowAd.
 */
package ir.tapsell.plus.adnetworks.base;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * One ad network, holding the adapter of each zone registered with it.
 */
public abstract class AdNetwork {
    /**
     * One adapter per zone id. Adding a second adapter under the same id replaces the first.
     * Looking up an id that was never added gives null.
     */
    private final Map<String, AdNetworkAdapter> adapters = new HashMap<>();
    /**
     * Used only in the register log lines. Until setAdNetworkEnum is called, those lines print
     * "null" in its place.
     */
    private AdNetworkEnum adNetworkEnum;

    public void setAdNetworkEnum(AdNetworkEnum adNetworkEnum) {
        this.adNetworkEnum = adNetworkEnum;
    }

    public abstract boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, TapsellPlusAdModel tapsellPlusAdModel);

    public abstract boolean canShowAd(Activity activity, ShowParameter showParameter);

    /**
     * The base register methods only log. A zone gets an adapter only when a subclass calls
     * addAdapter, so without that getAdapter returns null for it.
     */
    public void registerInterstitial(String adNetworkZoneId) {
        Logger.log(false, "AdNetwork", adNetworkEnum + " interstitial registered for zone " + adNetworkZoneId);
    }

    public void registerRewardedVideo(String adNetworkZoneId) {
        Logger.log(false, "AdNetwork", adNetworkEnum + " rewarded video registered for zone " + adNetworkZoneId);
    }

    public void registerBanner(String adNetworkZoneId) {
        Logger.log(false, "AdNetwork", adNetworkEnum + " banner registered for zone " + adNetworkZoneId);
    }

    protected void addAdapter(String adNetworkZoneId, AdNetworkAdapter adapter) {
        adapters.put(adNetworkZoneId, adapter);
    }

    /**
     * The adapter registered for the zone, or null.
     */
    public AdNetworkAdapter getAdapter(String adNetworkZoneId) {
        return adapters.get(adNetworkZoneId);
    }
}
