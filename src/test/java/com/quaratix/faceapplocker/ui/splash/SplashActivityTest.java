/*
 * Checks where the splash screen sends a fresh launch and how it applies the remote ad
 * configuration. Each launch writes a one-entry JSON config for this package, serves it from a
 * local HttpServer on a free port, and points the app at it through the configServerUrl system
 * property. The splash is built from the real launcher intent, and the first activity it starts is
 * returned. Whether a face path is stored decides between enrolment and the face check. The
 * isShowAds value decides whether the interstitial manager from Koin builds a request.
 */
package com.quaratix.faceapplocker.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.ads2.InterstitialManager;
import app.config.AdConfig;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.ui.faceoverlay.FaceRecognitionOverlayActivity;
import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Holds the config file so each test gets a fresh one.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private SplashActivity splash;

    @After
    public void tearDown() {
        // The port closes at once, and the property is cleared so later tests do not fetch from a
        // stopped server.
        server.stop(0);
        System.clearProperty("configServerUrl");
        GlobalContext.INSTANCE.stop();
    }

    /** Launches the app with the config server serving this entry; returns what the splash opens. */
    private Intent launch(boolean showAds) throws Exception {
        File data = folder.newFile("configApps.json");
        // The same entry serves both tests, so only isShowAds differs between them.
        Files.write(data.toPath(), ("[{\"packageName\":\"com.quaratix.faceapplocker\",\"isShowAds\":" + showAds
                + ",\"intervalInt\":4,\"admobBannerId\":\"banner-1\",\"admobInterId\":\"inter-1\"}]").getBytes());
        // Port 0 lets the system pick a free port, which is read back for the URL.
        server = ConfigServer.start(0, data);
        System.setProperty("configServerUrl", "http://localhost:" + server.getAddress().getPort() + "/");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Idles the main looper and polls the started-activity queue up to 250 times at 20 ms,
        // about 5 s, since the config fetch completes off the main thread.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the splash opened nothing");
    }

    private static InterstitialManager interstitialManager() {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(InterstitialManager.class), null, null);
    }

    @Test
    public void firstLaunchWithAdsOffOpensEnrolment() throws Exception {
        Intent next = launch(false);
        assertEquals("Version 1.1", ((TextView) splash.findViewById(R.id.tvVersionName)).getText().toString());
        assertFalse(AdConfig.enabled);
        // intervalInt from the config, 4, becomes the retry limit.
        assertEquals(4, AdConfig.retryLimit);
        // With ads off, no ad request is built.
        assertNull(interstitialManager().adRequest);
        assertEquals(TrainingFaceActivity.class.getName(), next.getComponent().getClassName());
        // No face path is stored, so the splash opens enrolment marked as the first one.
        assertTrue(next.getBooleanExtra("isFirstImageTraining", false));
        assertEquals(app.getString(R.string.add_face_security), next.getStringExtra("keyTittleToobar"));
    }

    @Test
    public void enrolledLaunchWithAdsOnOpensTheFaceCheck() throws Exception {
        // Only the stored path matters here. The splash does not need the file to exist to choose
        // the face check.
        app.getSharedPreferences("smartPresence", 0).edit().putString("imageTraining", "/data/face.jpg").commit();
        Intent next = launch(true);
        assertTrue(AdConfig.enabled);
        // admobBannerId lands in adUnitId, and admobInterId lands in appKey.
        assertEquals("banner-1", AdConfig.adUnitId);
        assertEquals("inter-1", AdConfig.appKey);
        assertNotNull(interstitialManager().adRequest);
        // The interstitial manager is bound to the splash activity itself.
        assertEquals(splash, interstitialManager().context);
        assertEquals(FaceRecognitionOverlayActivity.class.getName(), next.getComponent().getClassName());
        // The app guards its own package, named as the action, and the extra sends a pass to the
        // main screen.
        assertEquals(app.getPackageName(), next.getAction());
        assertTrue(next.getBooleanExtra("isGotoMainActivity", false));
    }
}
