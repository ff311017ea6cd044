/*
 * Banner adapter base. A request only stores its parameters and listener, and a show only stores
 * the show listener, for the callbacks that fire later.
 */
package ir.tapsell.plus.adnetworks.base.banner;

import android.view.ViewGroup;

import ir.tapsell.plus.adnetworks.base.AdNetworkAdapter;
import ir.tapsell.plus.adnetworks.base.AdNetworkEvent;
import ir.tapsell.plus.adnetworks.base.AdRequestListener;
import ir.tapsell.plus.adnetworks.base.AdResponse;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

public abstract class BaseStandardBanner extends AdNetworkAdapter {
    /**
     * Changed only through setAdShown. Nothing in this class reads or sets it on its own.
     */
    private boolean adShown;

    /**
     * Keeps the listener that onAdLoaded and onRequestFailed will call. A later request replaces
     * the one before.
     */
    public void requestStandardBannerAd2(StandardBannerAdRequestParams standardBannerAdRequestParams, AdRequestListener standardBannerRequestListener) {
        keepRequest(standardBannerAdRequestParams, standardBannerRequestListener);
    }

    public void showStandardBannerAd(AdNetworkStandardShowParams adNetworkStandardShowParams) {
        keepShow(adNetworkStandardShowParams);
    }

    /**
     * Empties the container whatever it holds. The ad argument is not read here.
     */
    public void destroyAdView(AdResponse ad, ViewGroup adContainer) {
        adContainer.removeAllViews();
    }

    public boolean isAdShown() {
        return adShown;
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    /**
     * Sends the refresh to the listener stored by the last showStandardBannerAd call, so a show
     * must come before any refresh.
     */
    protected void onAdRefreshed(AdNetworkEvent event) {
        adShowListener.onRefreshed(event);
    }
}
