package ir.tapsell.plus.adnetworks.base;

/**
 * The app's callback for one ad request.
 */
public interface AdRequestListener {
    /**
     * Gets the loaded ad; pass this same response back to show it.
     */
    void onResponse(AdResponse adResponse);

    void onError(AdNetworkError error);
}
