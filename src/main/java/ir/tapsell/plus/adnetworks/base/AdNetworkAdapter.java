package ir.tapsell.plus.adnetworks.base;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * One ad format of one network, attached to a zone. It keeps the app's listeners of the last
 * request and show, and hands each result to them.
 */
public abstract class AdNetworkAdapter {
    /**
     * Only the last request is kept, so a second request before the first answers sends the first
     * result to the newer listener.
     */
    private GeneralAdRequestParams adRequestParams;
    private AdRequestListener adRequestListener;
    protected AdShowListener adShowListener;

    protected void keepRequest(GeneralAdRequestParams adRequestParams, AdRequestListener adRequestListener) {
        this.adRequestParams = adRequestParams;
        this.adRequestListener = adRequestListener;
    }

    protected void keepShow(AdNetworkShowParams adNetworkShowParams) {
        this.adShowListener = adNetworkShowParams.getAdShowListener();
    }

    /**
     * Needs keepRequest first, or it throws NullPointerException; the response takes the request's
     * activity as its context.
     */
    protected void onAdLoaded(AdResponse adResponse) {
        adResponse.setContext(adRequestParams.getActivity());
        adRequestListener.onResponse(adResponse);
    }

    protected void onRequestFailed(AdNetworkError error) {
        adRequestListener.onError(error);
    }

    /**
     * Show callbacks need keepShow first; until then adShowListener is null.
     */
    protected void onShown(AdNetworkEvent event) {
        adShowListener.onShown(event);
    }

    protected void onClosed(AdNetworkEvent event) {
        adShowListener.onClosed(event);
    }

    protected void onShowFailed(AdNetworkError error) {
        adShowListener.onShowError(error);
    }
}
