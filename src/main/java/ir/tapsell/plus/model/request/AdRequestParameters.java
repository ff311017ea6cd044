/*
 * An empty base type, so canRequestAd can take any kind of request parameters.
 */
package ir.tapsell.plus.model.request;

public class AdRequestParameters {
}
