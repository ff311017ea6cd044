/*
 * Everything a show needs: the activity, the zone, the response loaded earlier, and the listener
 * that keepShow stores for every show callback.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;

import ir.tapsell.plus.adnetworks.base.AdResponse;
import ir.tapsell.plus.adnetworks.base.AdShowListener;

public class AdNetworkShowParams extends ShowParameter {
    private final Activity activity;
    private final String adNetworkZoneId;
    /**
     * Normally the AdResponse that the request listener received. Tests pass a fresh one or a
     * response from another adapter to get show errors.
     */
    private final AdResponse adResponse;
    /**
     * keepShow stores this. A later show on the same adapter replaces it.
     */
    private final AdShowListener adShowListener;

    public AdNetworkShowParams(Activity activity, String adNetworkZoneId, AdResponse adResponse, AdShowListener adShowListener) {
        this.activity = activity;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adResponse = adResponse;
        this.adShowListener = adShowListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }

    public AdShowListener getAdShowListener() {
        return adShowListener;
    }
}
