/*
 * Runs the lock screen that guards another app from start to finish under Robolectric. A face is
 * enrolled through the enrolment screen first. A fake launchable package is then installed into
 * the shadow package manager, and the check is opened with that package name as its intent action.
 * Camera frames go in through the shadow camera's preview callback. Results are read from the
 * shadow application's queue of started activities and from whether the check is finishing.
 */
package com.quaratix.faceapplocker.ui.faceoverlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import app.config.AdConfig;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;
import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionOverlayActivityTest {
    /**
     * One application object per test. Its shadow records started activities and backs the package
     * manager used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Koin's global context outlives the test's application, so stopping it lets the next
        // test's application start Koin again.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void enrolledFaceReopensTheLockedAppWhileAnUnknownFaceAndBackDoNot() throws Exception {
        // This is a static flag, so it is set before any activity is built to run every screen
        // with ads turned off.
        AdConfig.enabled = false;
        TrainingFaceActivity training = TrainingFaceActivityTest.firstTraining();
        // Enrols the unmirrored ramp as the owner's face and saves it, so later only face(false)
        // should pass the check.
        shadowOf(training.cameraHolder.camera).invokePreviewCallback(TrainingFaceActivityTest.face(false));
        training.dialogBinding.unlockButton.performClick();
        // Saving the enrolment starts another screen. Clearing the queue keeps that start from
        // being mistaken for the relaunch checked at the end.
        shadowOf(app).clearNextStartedActivities();

        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.example.mail";
        mail.applicationInfo = new android.content.pm.ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        mail.applicationInfo.nonLocalizedLabel = "Mail";
        // The package gets a label, an icon and a main activity answering MAIN/LAUNCHER, so the
        // check can show the label and later resolve a launch intent for it.
        packages.installPackage(mail);
        packages.setApplicationIcon(mail.packageName, new ColorDrawable(Color.BLUE));
        ComponentName main = new ComponentName(mail.packageName, "com.example.mail.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);

        // The locked package name is carried as the intent action rather than as an extra.
        Intent locked = new Intent(app, FaceRecognitionOverlayActivity.class).setAction(mail.packageName);
        FaceRecognitionOverlayActivity check = Robolectric.buildActivity(FaceRecognitionOverlayActivity.class, locked).setup().get();
        assertEquals("Mail", ((TextView) check.findViewById(R.id.tvAppName)).getText().toString());

        // The mirrored ramp is a different face from the enrolled one. Neither it nor the back
        // press that follows may dismiss the check.
        shadowOf(check.cameraHolder.camera).invokePreviewCallback(TrainingFaceActivityTest.face(true));
        check.onBackPressed();
        // Real time passes before the main looper runs, so any delayed reaction to the unknown
        // face or the back press would already show in the two assertions.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(check.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(check.cameraHolder.camera).invokePreviewCallback(TrainingFaceActivityTest.face(false));
        // The match completes on its own schedule. This polls up to 100 times at 50 ms, about 5 s,
        // and stops as soon as the check is finishing.
        for (int i = 0; i < 100 && !check.isFinishing(); i++) {
            Thread.sleep(50);
        }
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        // The relaunch must target the component registered with the launcher filter above, not
        // just the package.
        assertEquals(main, relaunch.getComponent());
        assertTrue(check.isFinishing());
    }

    @Test
    public void styledAppLabelShowsOnTheCheck() {
        AdConfig.enabled = false;
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new android.content.pm.ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        SpannableString label = new SpannableString("Notes");
        // The bold span makes the label a Spannable instead of a plain String. The assertion
        // compares only its text, so the span must not keep the name from showing.
        label.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), 0);
        notes.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(notes);
        shadowOf(app.getPackageManager()).setApplicationIcon(notes.packageName, new ColorDrawable(Color.GREEN));

        Intent locked = new Intent(app, FaceRecognitionOverlayActivity.class).setAction(notes.packageName);
        FaceRecognitionOverlayActivity check = Robolectric.buildActivity(FaceRecognitionOverlayActivity.class, locked).setup().get();
        assertEquals("Notes", ((TextView) check.findViewById(R.id.tvAppName)).getText().toString());
    }
}
