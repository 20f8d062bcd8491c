/*
 * Builds an adaptive banner for a given layout and shows the shared interstitial every Nth counted
 * event, both through one InterstitialManager. Both methods read global settings from AdConfig,
 * which SplashNavigationObserver fills in from the loaded app config. loadBanner also needs the
 * manager's context, activity and adRequest to be set first, and throws the uninitialized-property
 * exception for whichever is missing. The banner width is the container's width, or the screen's
 * width when the container reports 0, converted to dp. The height is chosen by width band and then
 * clamped.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import app.ads2.InterstitialManager;
import app.config.AdConfig;

import b.d.b.a.a.e_2;
import b.d.b.a.a.f_2;
import b.d.b.a.a.h_2;
import b.d.b.a.a.j_2;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobManager {
    /**
     * Shared manager whose context, activity and adRequest are read here; SplashNavigationObserver
     * assigns them only while ads are enabled.
     */
    public final InterstitialManager admobAds;

    public AdmobManager(InterstitialManager interstitialManager) {
        Intrinsics.checkNotNullParameter(interstitialManager, "admobAds");
        this.admobAds = interstitialManager;
    }

    /**
     * Does nothing while ads are disabled. Otherwise it creates the view, sets the unit id and the
     * computed size, adds the view to the layout, and only then issues the stored request.
     */
    public final void loadBanner(RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(relativeLayout, "bannerView");
        if (AdConfig.enabled) {
            InterstitialManager interstitialManager = this.admobAds;
            Intrinsics.checkNotNullParameter(relativeLayout, "bannerView");
            Context context = interstitialManager.context;
            j_2 adView = null;
            if (context != null) {
                j_2 newAdView = new h_2(context);
                newAdView.setAdUnitId(AdConfig.adUnitId);
                Activity activity = interstitialManager.activity;
                if (activity != null) {
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    boolean zeroWidth = true;
                    // getWidth is 0 before the layout has been measured, so an early call sizes
                    // the banner from the full screen width instead.
                    if (relativeLayout.getWidth() != 0.0f) {
                        zeroWidth = false;
                    }
                    float width = (float) relativeLayout.getWidth();
                    if (zeroWidth) {
                        width = (float) displayMetrics.widthPixels;
                    }
                    // Pixels become dp by dividing by density, and the cast truncates: 1080 px at
                    // density 2.75 gives 392.7, stored as 392.
                    int adWidth = (int) (width / density);
                    Context sizeContext = interstitialManager.context;
                    if (sizeContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Anchored adaptive banner size for the current orientation
                    Resources resources = (sizeContext.getApplicationContext() != null ? sizeContext.getApplicationContext() : sizeContext).getResources();
                    DisplayMetrics screenMetrics;
                    Configuration configuration;
                    int screenHeight;
                    if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                            && (configuration = resources.getConfiguration()) != null) {
                        // Screen height in dp, rounded: 2340 px at density 2.75 gives 851.
                        screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
                    } else {
                        // -1 marks missing resources, metrics or configuration, and the computed
                        // size below is skipped.
                        screenHeight = -1;
                    }
                    f_2 adSize;
                    if (screenHeight == -1) {
                        adSize = f_2.i;
                    } else {
                        // The cap is 15% of screen height, but never above 90: at 851 dp,
                        // round(127.65) is 128, so the cap is 90.
                        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                        float ratio;
                        float baseHeight;
                        int height;
                        // Wide widths scale the 728x90 ratio, for example 700 gives round(86.54) =
                        // 87. Widths 633 to 655 get a fixed 81, and 433 to 526 get a fixed 68.
                        // Widths 527 to 632 scale 468x60, and the rest scale 320x50, so 392 gives
                        // round(61.25) = 61.
                        if (adWidth > 655) {
                            ratio = adWidth / 728.0F;
                            baseHeight = 90.0F;
                            height = Math.round(ratio * baseHeight);
                        } else if (adWidth > 632) {
                            height = 81;
                        } else if (adWidth > 526) {
                            ratio = adWidth / 468.0F;
                            baseHeight = 60.0F;
                            height = Math.round(ratio * baseHeight);
                        } else if (adWidth > 432) {
                            height = 68;
                        } else {
                            ratio = adWidth / 320.0F;
                            baseHeight = 50.0F;
                            height = Math.round(ratio * baseHeight);
                        }
                        // The floor of 50 is applied last, so it wins over the cap: a 300 dp
                        // screen caps at 45 but still gets 50. With 392 wide on an 851 dp screen
                        // the size is 392x61.
                        int adHeight = Math.max(Math.min(height, maxHeight), 50);
                        adSize = new f_2(adWidth, adHeight);
                    }
                    adSize.n = true;
                    Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)");
                    newAdView.setAdSize(adSize);
                    adView = newAdView;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            relativeLayout.addView(adView);
            e_2 adRequest = interstitialManager.adRequest;
            if (adRequest != null) {
                adView.a(adRequest);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adRequest");
                throw null;
            }
        }
    }

    /**
     * loadCount grows on every call, even with ads disabled. While ads are enabled, retryLimit
     * must be nonzero, or the modulo throws ArithmeticException. showAd runs only while ads are
     * enabled, on every retryLimit-th call, and when bool is TRUE.
     */
    public final void countAndShowInterstitial(Boolean bool) {
        AdConfig.loadCount++;
        // A call whose argument is null or FALSE still advances loadCount. If it lands on a
        // multiple, that turn is skipped and the next chance comes retryLimit calls later.
        if (AdConfig.enabled && AdConfig.loadCount % AdConfig.retryLimit == 0 && Intrinsics.areEqual(bool, Boolean.TRUE)) {
            this.admobAds.showAd();
        }
    }
}
