/*
 * Banner show parameters. They add the container that the banner view goes into and that
 * destroyAdView empties.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;
import android.view.ViewGroup;

import ir.tapsell.plus.adnetworks.base.AdResponse;
import ir.tapsell.plus.adnetworks.base.AdShowListener;

public class AdNetworkStandardShowParams extends AdNetworkShowParams {
    /**
     * StandardBannerTest expects a show into a container that already has a child to fail with an
     * error.
     */
    private final ViewGroup adContainer;

    public AdNetworkStandardShowParams(Activity activity, String adNetworkZoneId, AdResponse adResponse, AdShowListener adShowListener, ViewGroup adContainer) {
        super(activity, adNetworkZoneId, adResponse, adShowListener);
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
