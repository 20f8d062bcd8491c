/*
 * Checks AdmobManager.countAndShowInterstitial against a fake ad whose d override counts its
 * calls, and again with ads switched off through the static AdConfig. Those static fields outlive
 * each test, so setUp and tearDown put them back.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import app.ads2.InterstitialManager;
import app.config.AdConfig;

import b.d.b.a.a.k_2;
import b.d.b.a.a.x.a;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdmobManagerTest {
    private final InterstitialManager interstitials = new InterstitialManager();
    private final AdmobManager manager = new AdmobManager(interstitials);
    private int shown;

    @Before
    public void setUp() {
        AdConfig.loadCount = 0;
        AdConfig.retryLimit = 2;
    }

    @After
    public void tearDown() {
        AdConfig.enabled = true;
        AdConfig.loadCount = 0;
    }

    @Test
    public void showsOnIntervalCallWithTrueOnly() {
        AdConfig.enabled = true;
        // The fake ad and the activity go straight into the InterstitialManager that the manager
        // was built with.
        interstitials.activity = Robolectric.buildActivity(Activity.class).get();
        interstitials.interstitialAd = new a() {
            @Override
            public void b(k_2 callback) {
            }

            @Override
            public void d(Activity activity) {
                shown++;
            }
        };
        manager.countAndShowInterstitial(Boolean.TRUE);
        manager.countAndShowInterstitial(Boolean.FALSE);
        manager.countAndShowInterstitial(Boolean.TRUE);
        // After the sequence TRUE, FALSE, TRUE nothing has been shown yet.
        assertEquals(0, shown);
        manager.countAndShowInterstitial(Boolean.TRUE);
        // The fourth call, another TRUE, is the one that shows exactly once.
        assertEquals(1, shown);
    }

    @Test
    public void adsOffShowsNothingAndNeedsNoContext() {
        AdConfig.enabled = false;
        // No activity is set on the InterstitialManager in this test, so these calls must complete
        // without one.
        manager.countAndShowInterstitial(Boolean.TRUE);
        manager.countAndShowInterstitial(Boolean.TRUE);
        // loadCount still rises once per call while ads are off, from 0 to 2.
        assertEquals(2, AdConfig.loadCount);
    }
}
