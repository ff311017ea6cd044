// Stand-in for the AppLovin SDK's class of this name: AppLovin's ad servers can't be reached here.
package com.applovin.sdk;

/**
 * One ad that a load delivered.
 */
public interface AppLovinAd {
}
