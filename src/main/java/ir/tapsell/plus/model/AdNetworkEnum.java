/*
 * The ad networks that errors and register log lines can name. APPLOVIN is the only constant.
 */
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    APPLOVIN
}
