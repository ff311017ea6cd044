/*
 * An empty class. Its only use shown is as the type of canRequestAd's third parameter.
 */
package ir.tapsell.plus.adnetworks.base;

public class TapsellPlusAdModel {
}
