/*
 * Stands in for the app in the tests. It implements both listener interfaces and appends one line
 * per callback, so tests can assert the whole sequence and order of callbacks with a single list
 * comparison.
 */
package ir.tapsell.plus.applovin;

import java.util.ArrayList;
import java.util.List;

import ir.tapsell.plus.adnetworks.base.AdNetworkError;
import ir.tapsell.plus.adnetworks.base.AdNetworkEvent;
import ir.tapsell.plus.adnetworks.base.AdRequestListener;
import ir.tapsell.plus.adnetworks.base.AdResponse;
import ir.tapsell.plus.adnetworks.base.AdShowListener;

/**
 * The app's side in the tests: writes down every callback, in order, as "what zone [code message]".
 */
class RecordingListener implements AdRequestListener, AdShowListener {
    /**
     * One entry per callback, in arrival order. Tests compare it as a whole or clear it.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * The last loaded response, kept so a test can pass it to a show. It stays null until a
     * request succeeds.
     */
    AdResponse response;

    @Override
    public void onResponse(AdResponse adResponse) {
        response = adResponse;
        calls.add("response " + adResponse.getAdNetworkZoneId());
    }

    @Override
    public void onError(AdNetworkError error) {
        // A null code prints as "null". An empty zone id leaves two spaces, as in "error  204
        // ...".
        calls.add("error " + error.getAdNetworkZoneId() + " " + error.getErrorCode() + " " + error.getErrorMessage());
    }

    @Override
    public void onShown(AdNetworkEvent event) {
        calls.add("shown " + event.getAdNetworkZoneId());
    }

    @Override
    public void onClosed(AdNetworkEvent event) {
        calls.add("closed " + event.getAdNetworkZoneId());
    }

    @Override
    public void onRewarded(AdNetworkEvent event) {
        calls.add("rewarded " + event.getAdNetworkZoneId());
    }

    @Override
    public void onRefreshed(AdNetworkEvent event) {
        calls.add("refreshed " + event.getAdNetworkZoneId());
    }

    @Override
    public void onShowError(AdNetworkError error) {
        // The "show error" prefix tells show failures apart from request failures, which use
        // "error".
        calls.add("show error " + error.getAdNetworkZoneId() + " " + error.getErrorCode() + " " + error.getErrorMessage());
    }
}
