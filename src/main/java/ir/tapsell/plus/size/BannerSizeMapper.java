package ir.tapsell.plus.size;

import com.applovin.sdk.AppLovinAdSize;

import ir.tapsell.plus.model.TapsellPlusBannerType;

public class BannerSizeMapper {

    /**
     * Returns null for a banner type that AppLovin has no size for.
     */
    public static AppLovinAdSize toAppLovinAdSize(TapsellPlusBannerType bannerType) {
        // A null bannerType throws NullPointerException at the switch.
        switch (bannerType) {
            case BANNER_320x50:
                return AppLovinAdSize.BANNER;
            case BANNER_300x250:
                return AppLovinAdSize.MREC;
            case BANNER_728x90:
                return AppLovinAdSize.LEADER;
            // BANNER_320x100 lands here; callers must handle null.
            default:
                return null;
        }
    }
}
