/*
 * An ad network failure tied to a zone: which network, an optional numeric code and a message.
 * Request and show listeners receive it.
 */
package ir.tapsell.plus.adnetworks.base;

import ir.tapsell.plus.model.AdNetworkEnum;

public class AdNetworkError {
    private final String adNetworkZoneId;
    private final AdNetworkEnum adNetworkEnum;
    /**
     * Boxed so that null can mean the network gave no code. The message-only constructor passes
     * null here.
     */
    private final Integer errorCode;
    private final String errorMessage;

    /**
     * An error of the adapter's own, with no code from the ad network.
     */
    public AdNetworkError(String adNetworkZoneId, AdNetworkEnum adNetworkEnum, String errorMessage) {
        this(adNetworkZoneId, adNetworkEnum, null, errorMessage);
    }

    public AdNetworkError(String adNetworkZoneId, AdNetworkEnum adNetworkEnum, int errorCode, String errorMessage) {
        // Boxes the primitive code, so an error built through this constructor always has a
        // non-null code.
        this(adNetworkZoneId, adNetworkEnum, Integer.valueOf(errorCode), errorMessage);
    }

    private AdNetworkError(String adNetworkZoneId, AdNetworkEnum adNetworkEnum, Integer errorCode, String errorMessage) {
        this.adNetworkZoneId = adNetworkZoneId;
        this.adNetworkEnum = adNetworkEnum;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    /**
     * Null where the ad network gave no code.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // For example, network APPLOVIN, zone "z", no code and message "m" give "APPLOVIN error on
        // zone z: code null, m".
        return adNetworkEnum + " error on zone " + adNetworkZoneId + ": code " + errorCode + ", " + errorMessage;
    }
}
