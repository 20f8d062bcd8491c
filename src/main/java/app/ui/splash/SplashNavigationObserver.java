/*
 * Acts on the splash screen's config load result. Only a Success carrying a non-null ConfigApp has
 * any effect; loading, other results and null data leave the screen as it is. The config values
 * are first copied into the global AdConfig. When ads are enabled, the shared InterstitialManager
 * is bound to this activity, SDK startup and the request configuration are set up, and an ad
 * request is built and an interstitial loaded. The activity then routes to face training when no
 * training image is stored, otherwise to the recognition overlay.
 */
package app.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import app.ads.AdmobManager;
import app.ads2.AdInitCallback;
import app.ads2.InterstitialManager;
import app.config.AdConfig;
import app.data.coroutines.Resource;
import app.lock.model.ConfigApp;

import b.d.b.a.a.e_2;
import b.d.b.a.a.o;
import b.d.b.a.b.k.d_2;
import b.d.b.a.e.a.br;
import b.d.b.a.e.a.f10;
import b.d.b.a.e.a.jr;
import b.d.b.a.e.a.k10;
import b.d.b.a.e.a.kn;
import b.d.b.a.e.a.wa0;
import b.d.b.a.e.a.wp;
import b.d.b.a.e.a.xp;
import b.d.b.a.e.a.yp;
import b.d.b.a.e.a.zp;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.ui.faceoverlay.FaceRecognitionOverlayActivity;
import com.quaratix.faceapplocker.ui.splash.SplashActivity;
import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;
import com.google.ads.mediation.admob.AdMobAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SplashNavigationObserver implements Observer {
    public final SplashActivity activity;

    public SplashNavigationObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SplashActivity splashActivity = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The Loading test adds nothing, since only Success passes the second test.
        if (!(resource instanceof Resource.Loading) && (resource instanceof Resource.Success)) {
            ConfigApp configApp = (ConfigApp) resource.data;
            if (configApp != null) {
                Boolean showAds = configApp.isShowAds;
                // A missing flag counts as ads on.
                AdConfig.enabled = showAds == null ? true : showAds.booleanValue();
                String bannerId = configApp.admobBannerId;
                // Null ids leave the earlier AdConfig values in place.
                if (bannerId != null) {
                    Intrinsics.checkNotNullParameter(bannerId, "<set-?>");
                    AdConfig.adUnitId = bannerId;
                }
                String interstitialId = configApp.admobInterId;
                if (interstitialId != null) {
                    Intrinsics.checkNotNullParameter(interstitialId, "<set-?>");
                    AdConfig.appKey = interstitialId;
                }
                Integer interval = configApp.intervalInt;
                // A missing interval defaults to 3, so countAndShowInterstitial then shows on
                // every third call.
                AdConfig.retryLimit = interval == null ? 3 : interval.intValue();
                AdmobManager admobManager = (AdmobManager) splashActivity.admobManagerLazy.getValue();
                Intrinsics.checkNotNullParameter(splashActivity, "activity");
                if (AdConfig.enabled) {
                    InterstitialManager interstitialManager = admobManager.admobAds;
                    Intrinsics.checkNotNullParameter(splashActivity, "activity");
                    // loadBanner reads these two fields and the adRequest set below. They are
                    // assigned only on this enabled path.
                    interstitialManager.activity = splashActivity;
                    interstitialManager.context = splashActivity;
                    AdInitCallback initCallback = new AdInitCallback(interstitialManager);
                    // Start the Mobile Ads SDK, or queue the callback while it is already starting
                    zp settingManager = zp.a();
                    synchronized (settingManager.c) {
                        if (settingManager.e) {
                            zp.a().b_4.add(initCallback);
                        } else if (settingManager.f) {
                            initCallback.a(settingManager.c());
                        } else {
                            // The flag is set before startup runs, so a second call arriving
                            // meanwhile takes the queueing branch instead of starting again.
                            settingManager.e = true;
                            zp.a().b_4.add(initCallback);
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                if (f10.a == null) {
                                    f10.a = new f10();
                                }
                                f10.a.a(splashActivity, null);
                                settingManager.d(splashActivity);
                                settingManager.d.s2(new yp(settingManager));
                                settingManager.d.Z1(new k10());
                                settingManager.d.b();
                                settingManager.d.W1(null, new b.d.b.a.c.b_2<>(null));
                                settingManager.g.getClass();
                                settingManager.g.getClass();
                                jr.a(splashActivity);
                                br<Boolean> initFlag = jr.c3;
                                if (!kn.a.d.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                                    d_2.r2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                    settingManager.h = new xp(settingManager);
                                    wa0.a.post(new wp(settingManager, initCallback));
                                }
                            } catch (RemoteException e) {
                                // The failure is only logged. The flag set above stays true, so
                                // later calls queue their callback rather than retrying startup.
                                d_2.J2("MobileAdsSettingManager initialization failed", e);
                            }
                        }
                    }
                    // The list is a copy of AdConfig.recentLabels, and a null source gives an
                    // empty list.
                    ArrayList<String> arrayList = new ArrayList<>();
                    ArrayList<String> recentLabels = AdConfig.recentLabels;
                    arrayList.clear();
                    if (recentLabels != null) {
                        arrayList.addAll(recentLabels);
                    }
                    o requestConfiguration = new o(-1, -1, null, arrayList);
                    zp configManager = zp.a();
                    configManager.getClass();
                    // The new configuration replaces the previous one under the same lock that
                    // guards startup.
                    synchronized (configManager.c) {
                        o previousConfiguration = configManager.g;
                        configManager.g = requestConfiguration;
                        if (configManager.d != null) {
                            previousConfiguration.getClass();
                        }
                    }
                    // The extras bundle is attached under the AdMobAdapter class, so it travels
                    // with every request built from this builder.
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");
                    e_2.a builder = new e_2.a();
                    builder.a(AdMobAdapter.class, bundle);
                    e_2 adRequest = new e_2(builder);
                    Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()");
                    // The request is stored before loadAd and is reused later by loadBanner.
                    interstitialManager.adRequest = adRequest;
                    interstitialManager.loadAd();
                }
                Intrinsics.checkNotNullParameter(splashActivity, "context");
                // The default "" means a missing key is treated the same as an empty stored path.
                String imageTraining = splashActivity.getSharedPreferences("smartPresence", Context.MODE_PRIVATE).getString("imageTraining", "");
                boolean noTrainingImage = false;
                if (imageTraining == null || imageTraining.length() == 0) {
                    noTrainingImage = true;
                }
                if (noTrainingImage) {
                    Intent intent = new Intent(splashActivity, TrainingFaceActivity.class);
                    intent.putExtra("keyTittleToobar", splashActivity.getString(R.string.add_face_security));
                    // The first-image flag and the title string go only on this route;
                    // OpenTrainingClickListener opens the same screen without them.
                    intent.putExtra("isFirstImageTraining", true);
                    splashActivity.startActivity(intent);
                    // The return makes exactly one destination start.
                    return;
                }
                Intent intent2 = new Intent(splashActivity, FaceRecognitionOverlayActivity.class);
                // The action is set to this app's package name, alongside the flag asking the
                // overlay to continue to the main activity.
                intent2.setAction(splashActivity.getPackageName());
                intent2.putExtra("isGotoMainActivity", true);
                splashActivity.startActivity(intent2);
            }
        }
    }
}
