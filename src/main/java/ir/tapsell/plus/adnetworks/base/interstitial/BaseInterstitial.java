/*
 * Interstitial adapter base. A request and a show each only store their listener in
 * AdNetworkAdapter for the load and show callbacks that follow.
 */
package ir.tapsell.plus.adnetworks.base.interstitial;

import ir.tapsell.plus.adnetworks.base.AdNetworkAdapter;
import ir.tapsell.plus.adnetworks.base.AdRequestListener;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public abstract class BaseInterstitial extends AdNetworkAdapter {

    /**
     * A new request replaces the stored parameters and listener of the one before.
     */
    public void requestInterstitialAd2(GeneralAdRequestParams generalAdRequestParams, AdRequestListener interstitialRequestListener) {
        keepRequest(generalAdRequestParams, interstitialRequestListener);
    }

    public void showInterstitialAd2(AdNetworkShowParams adNetworkShowParams) {
        keepShow(adNetworkShowParams);
    }
}
