/*
 * Requests, displays and tears down AppLovin banners on behalf of the shared standard-banner base
 * class. A request maps the Tapsell banner type to an AppLovin size. Then, on the UI thread, it
 * builds an AppLovinAdView with a fresh view id and listeners and starts loading. A successful
 * load before the banner is shown hands the view back in an AppLovinAdResponse. Showing adds that
 * view to an empty container and sets the shown flag; later loads on the same view are then
 * reported as refreshes, not new loads.
 */
package ir.tapsell.plus.applovin;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.ThreadUtils;
import ir.tapsell.plus.adnetworks.base.AdNetworkError;
import ir.tapsell.plus.adnetworks.base.AdNetworkEvent;
import ir.tapsell.plus.adnetworks.base.AdRequestListener;
import ir.tapsell.plus.adnetworks.base.AdResponse;
import ir.tapsell.plus.adnetworks.base.banner.BaseStandardBanner;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.plus.size.BannerSizeMapper;

import java.util.concurrent.atomic.AtomicInteger;

public class AppLovinStandardBanner extends BaseStandardBanner {

    /**
     * The counter is shared by all banner instances and starts at 1; it only feeds createViewId on
     * API levels below 17.
     */
    private static final AtomicInteger nextViewId = new AtomicInteger(1);

    private static int createViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        } else {
            // local counter for API levels without View.generateViewId()
            int result;
            int newValue;
            // Compare-and-set retries whenever another thread changed the counter in between, so
            // concurrent callers each take a different value; the id returned is the value read,
            // not the incremented one.
            do {
                result = nextViewId.get();
                newValue = result + 1;
                // Ids stay within 1 to 0x00FFFFFF and wrap: reading 0x00FFFFFF returns that value
                // and stores 1 for the next caller.
                if (newValue > 0x00FFFFFF) newValue = 1;
            } while (!nextViewId.compareAndSet(result, newValue));
            return result;
        }
    }

    public AppLovinStandardBanner() {
    }

    @Override
    public void destroyAdView(AdResponse ad, ViewGroup adContainer) {
        super.destroyAdView(ad, adContainer);
        // Only AppLovin responses hold a view to destroy; other responses get just the base
        // handling.
        if (ad instanceof AppLovinAdResponse) {
            ((AppLovinAdResponse) ad).getAdView().destroy();
        }
    }

    @Override
    public void requestStandardBannerAd2(StandardBannerAdRequestParams standardBannerAdRequestParams, AdRequestListener standardBannerRequestListener) {
        super.requestStandardBannerAd2(standardBannerAdRequestParams, standardBannerRequestListener);
        Logger.log(false, "AppLovinStandardBanner", "requestStandardBannerAd() Called.");

        final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(standardBannerAdRequestParams.getActivity());
        if (appLovinSdk == null) {
            Logger.error("AppLovinStandardBanner", "sdk not initialized");
            onRequestFailed(new AdNetworkError(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }

        // A banner type with no AppLovin size mapping fails the request before any view is built.
        AppLovinAdSize appLovinAdSize = BannerSizeMapper.toAppLovinAdSize(standardBannerAdRequestParams.getTapsellPlusBannerType());
        if (appLovinAdSize == null) {
            Logger.error("AppLovinStandardBanner", "This Banner Size is not Valid for AppLovin!");
            onRequestFailed(new AdNetworkError(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "This Banner Size is not Valid for AppLovin!"));
            return;
        }

        // The view and its listeners are built on the UI thread, so this method returns before the
        // load starts.
        ThreadUtils.runOnUiThread(() -> {
            final AppLovinAdView adView = new AppLovinAdView(appLovinSdk, appLovinAdSize, standardBannerAdRequestParams.getAdNetworkZoneId(), standardBannerAdRequestParams.getActivity());
            adView.setId(createViewId());
            adView.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    // a banner that is already on screen only reports the new ad
                    if (isAdShown())
                        AppLovinStandardBanner.this.onAdRefreshed(new AdNetworkEvent(standardBannerAdRequestParams.getAdNetworkZoneId()));
                    else
                        AppLovinStandardBanner.this.onAdLoaded(new AppLovinAdResponse(adView, standardBannerAdRequestParams.getAdNetworkZoneId()));
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    AppLovinStandardBanner.this.onRequestFailed(new AdNetworkError(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "StandardBannerFailedToLoad"));
                    // After a failed load, a view that was never shown is destroyed through a post
                    // to the UI thread; a shown banner keeps its view.
                    if (!isAdShown()) {
                        ThreadUtils.postOnUiThread(adView::destroy);
                    }
                }
            });
            // Display, hide and fullscreen events are only logged and do not reach the base class.
            adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {
                    Logger.log(false, "AppLovinStandardBanner", "Banner Displayed");
                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    Logger.log(false, "AppLovinStandardBanner", "Banner Hidden");
                }
            });
            adView.setAdViewEventListener(new AppLovinAdViewEventListener() {
                @Override
                public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
                    Logger.log(false, "AppLovinStandardBanner", "Banner opened fullscreen");
                }

                @Override
                public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
                    Logger.log(false, "AppLovinStandardBanner", "Banner closed fullscreen");
                }

                @Override
                public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
                    Logger.log(false, "AppLovinStandardBanner", "Banner left application");
                }

                @Override
                public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
                    Logger.log(false, "AppLovinStandardBanner", "Banner failed to display with error code" + code);
                }
            });
            // Loading starts only after every listener is attached, so the first result reaches
            // them.
            adView.loadNextAd();
        });
    }

    @Override
    public void showStandardBannerAd(AdNetworkStandardShowParams adNetworkStandardShowParams) {
        super.showStandardBannerAd(adNetworkStandardShowParams);

        // The response is read on the calling thread, while the checks and view work below run on
        // the UI thread.
        final AppLovinAdResponse adResponse = (AppLovinAdResponse) adNetworkStandardShowParams.getAdResponse();
        ThreadUtils.runOnUiThread(() -> {
            if (adResponse == null || adResponse.getAdView() == null) {
                onShowFailed(new AdNetworkError(adNetworkStandardShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "Banner is not Ready!"));
                return;
            }

            // A container that already holds any child is refused, so the banner view is only ever
            // added to an empty container.
            if (adNetworkStandardShowParams.getAdContainer().getChildCount() != 0) {
                onShowFailed(new AdNetworkError(adNetworkStandardShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "adContainer should not have child!"));
                return;
            }

            adNetworkStandardShowParams.getAdContainer().addView(adResponse.getAdView());
            onShown(new AdNetworkEvent(adNetworkStandardShowParams.getAdNetworkZoneId()));
            // The shown flag is set after onShown; from then on adReceived reports refreshes, and
            // a failed load no longer destroys the view.
            setAdShown(true);
        });
    }
}
