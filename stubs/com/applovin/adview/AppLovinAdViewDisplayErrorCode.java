// Stand-in for the AppLovin SDK's class of this name: AppLovin's ad servers can't be reached here.
package com.applovin.adview;

/**
 * The stand-in's views never fail to display, so it has no codes.
 */
public enum AppLovinAdViewDisplayErrorCode {
}
