/*
 * Drives the whole app inside Robolectric from its launch intent and records the screen it settles
 * on. The loop builds each started activity, runs the main looper and waits until nothing new has
 * started for three seconds; the last activity built is the one printed and drawn. printTexts
 * walks the visible view tree depth first.
 */
package com.quaratix.faceapplocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Robolectric as the host. Starts the config server stand-in, grants what the
 * manifest asks for, launches the launcher activity through its intent, opens each activity that
 * the app starts until the screen settles, then prints the top activity and its texts and writes
 * target/start-screen.png. Run by `mvn -Pstart test`, never by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back on the next line.
        HttpServer server = ConfigServer.start(0, new File(ConfigServer.DATA_FILE));
        // Set before launch because appModule reads this property when it first builds ConfigApi.
        System.setProperty("configServerUrl", "http://localhost:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Grants every permission the manifest requests, so the camera screen does not stop at its
        // permission dialog.
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // One front camera at id 0 matches the front side CameraRecognizeActivity defaults to, so
        // startCamera finds a camera to open.
        ShadowCamera.addCameraInfo(0, front);

        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        // quietSince is reset on each started activity, so the loop ends 3000 ms after the last
        // one.
        for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < 3000; ) {
            if (intent != null) {
                top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                quietSince = System.currentTimeMillis();
            }
            // Idling runs posted main-thread work, and the sleep gives background threads time to
            // start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            intent = shadowOf(app).getNextStartedActivity();
        }
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);

        View screen = top.getWindow().getDecorView();
        System.out.println("Resumed activity: " + top.getClass().getName());
        printTexts(screen);
        // Bitmap.createBitmap rejects a zero size, so an unmeasured view still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so none of its texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
