/*
 * Keeps at most one loaded object in interstitialAd and shows it when asked. loadAd passes
 * context, AdConfig.appKey and adRequest to a.a, along with a callback that either stores the
 * delivered object or clears the field. showAd registers a callback on the held object and then
 * calls its d with activity, or starts a load when nothing is held. context and adRequest must be
 * assigned before loadAd, and activity must be assigned before showing.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import app.config.AdConfig;

import b.d.b.a.a.e_2;
import b.d.b.a.a.k_2;
import b.d.b.a.a.l_2;
import b.d.b.a.a.x.a;
import b.d.b.a.a.x.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialManager {
    public a interstitialAd;
    public e_2 adRequest;
    public Activity activity;
    public Context context;
    public final String logTag = InterstitialManager.class.getSimpleName();

    public final void loadAd() {
        Context context = this.context;
        // An unset context throws UninitializedPropertyAccessException naming the field, before
        // any request is made.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String appKey = AdConfig.appKey;
        e_2 request = this.adRequest;
        if (request != null) {
            a.a(context, appKey, request, new b_2() {
                @Override
                public void a(l_2 adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    // A failed load leaves the field null, so the next showAd call retries through
                    // loadAd.
                    InterstitialManager.this.interstitialAd = null;
                }

                @Override
                public void b(Object loadedAd) {
                    a ad = (a) loadedAd;
                    Intrinsics.checkNotNullParameter(ad, "interstitialAd");
                    InterstitialManager.this.interstitialAd = ad;
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adRequest");
            throw null;
        }
    }

    public void showAd() {
        if (this.interstitialAd != null) {
            a currentAd = this.interstitialAd;
            if (currentAd != null) {
                // After the ad is closed, load the next one
                currentAd.b(new k_2() {
                    @Override
                    public void a() {
                        // The field is cleared before reloading so an object that has been shown
                        // is never shown twice; the new load refills it.
                        InterstitialManager.this.interstitialAd = null;
                        InterstitialManager.this.loadAd();
                    }

                    @Override
                    public void b(b.d.b.a.a.a adError) {
                        // This path clears the field without reloading, so loading resumes on the
                        // next showAd call.
                        InterstitialManager.this.interstitialAd = null;
                    }

                    @Override
                    public void c() {
                    }
                });
            }
            a readyAd = this.interstitialAd;
            if (readyAd != null) {
                Activity currentActivity = this.activity;
                if (currentActivity != null) {
                    readyAd.d(currentActivity);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        } else {
            // With nothing held, this call only starts a load and shows nothing.
            loadAd();
        }

    }
}
