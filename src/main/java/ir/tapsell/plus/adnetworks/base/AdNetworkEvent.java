/*
 * Carries the zone id of a show callback: shown, closed, rewarded or refreshed.
 */
package ir.tapsell.plus.adnetworks.base;

public class AdNetworkEvent {
    private final String adNetworkZoneId;

    public AdNetworkEvent(String adNetworkZoneId) {
        this.adNetworkZoneId = adNetworkZoneId;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }
}
