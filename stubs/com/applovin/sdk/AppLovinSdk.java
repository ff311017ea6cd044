// Stand-in for the AppLovin SDK's class of this name: AppLovin's ad servers can't be reached here.
package com.applovin.sdk;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One instance per application, made by the first getInstance call that gives a key.
 */
public class AppLovinSdk {
    private static final Map<Context, AppLovinSdk> instances = new WeakHashMap<>();

    private final AppLovinAdService adService = new AppLovinAdService();

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = instances.get(context.getApplicationContext());
        if (sdk == null) {
            sdk = new AppLovinSdk();
            instances.put(context.getApplicationContext(), sdk);
        }
        return sdk;
    }

    /**
     * Returns null until an instance was made for the context's application.
     */
    public static synchronized AppLovinSdk getInstance(Context context) {
        return instances.get(context.getApplicationContext());
    }

    /**
     * The stand-in has no servers to contact, so there is nothing to set up.
     */
    public void initializeSdk() {
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
