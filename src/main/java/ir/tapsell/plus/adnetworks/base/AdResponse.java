/*
 * A loaded ad for a zone, handed to the request listener and later passed back in the show
 * parameters.
 */
package ir.tapsell.plus.adnetworks.base;

import android.content.Context;

public class AdResponse {
    private final String adNetworkZoneId;
    private Context context;

    public AdResponse(String adNetworkZoneId) {
        this.adNetworkZoneId = adNetworkZoneId;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    /**
     * The activity of the request that loaded this response.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Package-private, so only code in this package sets it. AdNetworkAdapter.onAdLoaded sets it
     * to the request's activity. Until then getContext returns null.
     */
    void setContext(Context context) {
        this.context = context;
    }
}
