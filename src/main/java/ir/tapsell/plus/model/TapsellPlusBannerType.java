/*
 * The four banner types a request may name. BannerSizeMapper gives an AppLovin size for three of
 * them.
 */
package ir.tapsell.plus.model;

public enum TapsellPlusBannerType {
    BANNER_320x50, BANNER_300x250, BANNER_728x90, BANNER_320x100
}
