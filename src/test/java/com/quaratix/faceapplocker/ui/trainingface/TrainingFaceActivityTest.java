/*
 * Provides enrolment fixtures shared with other tests, plus the enrolment tests themselves. face()
 * builds a synthetic NV21 camera frame, and firstTraining() opens enrolment as a first launch
 * would, with a front camera and the camera permission in place. Frames are pushed through the
 * shadow camera's preview callback, which captures a photo and shows the confirm dialog. The
 * dialog's unlock button saves the photo, and its lock button retakes it. The retraining test ties
 * enrolment to the face check: the last face saved is the one that passes.
 */
package com.quaratix.faceapplocker.ui.trainingface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import app.config.AdConfig;
import app.lock.viewmodel.QueryViewModel;

import com.quaratix.faceapplocker.ui.faceoverlay.FaceRecognitionOverlayActivity;
import com.quaratix.faceapplocker.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class TrainingFaceActivityTest {
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stop();
    }

    /** A 640x480 NV21 preview frame with a face in it: a brightness ramp, left to right or mirrored. */
    public static byte[] face(boolean mirrored) {
        // A 640x480 frame takes 640*480*3/2 = 460800 bytes. The first 307200 are brightness bytes,
        // and the rest are chroma bytes, all set to 128.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            int x = i % 640;
            // Brightness depends only on the column x. Unmirrored gives x/3, so x=300 yields 100.
            // Mirrored gives (639-x)/3, so x=300 yields 113. The two frames count as different
            // faces.
            frame[i] = (byte) (i >= 640 * 480 ? 128 : (mirrored ? 639 - x : x) / 3);
        }
        return frame;
    }

    /** Enrolment as the splash opens it on a first launch, on a device with a front camera. */
    public static TrainingFaceActivity firstTraining() {
        Application app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as a front camera, so enrolment finds one to open.
        ShadowCamera.addCameraInfo(0, front);
        // With the permission already granted, the activity opens the camera during setup instead
        // of asking first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, TrainingFaceActivity.class)
                .putExtra("isFirstImageTraining", true).putExtra("keyTittleToobar", "Add face security");
        return Robolectric.buildActivity(TrainingFaceActivity.class, intent).setup().get();
    }

    @Test
    public void savingACapturedFaceStoresItAndOpensTheAppList() throws Exception {
        AdConfig.enabled = false;
        TrainingFaceActivity activity = firstTraining();
        // The toolbar title comes from the keyTittleToobar extra.
        assertEquals("Add face security", activity.getSupportActionBar().getTitle());
        shadowOf(activity.cameraHolder.camera).invokePreviewCallback(face(false));
        // One frame is enough for a capture, which shows the confirm dialog.
        assertTrue(activity.dialog.isShowing());
        activity.dialogBinding.unlockButton.performClick();
        String photo = activity.getSharedPreferences("smartPresence", 0).getString("imageTraining", null);
        try (FileInputStream in = new FileInputStream(photo)) {
            // Reads the first two bytes big-endian and expects 0xFFD8, the JPEG start-of-image
            // marker.
            assertEquals(0xFFD8, in.read() << 8 | in.read());
        }
        // The saved path is also pushed to the shared pathImage value, so an open photo screen
        // refreshes.
        assertEquals(photo, QueryViewModel.INSTANCE.pathImage.getValue());
        assertTrue(new File(activity.trackerMemoryPath).exists());
        assertFalse(activity.dialog.isShowing());
        // A first enrolment goes on to the app list.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retakeDeletesThePhotoAndCapturesAgain() {
        TrainingFaceActivity activity = firstTraining();
        shadowOf(activity.cameraHolder.camera).invokePreviewCallback(face(false));
        // The path of the capture, read before the retake deletes it.
        String photo = activity.faceTracker.imagePath;
        activity.dialogBinding.lockButton.performClick();
        assertFalse(new File(photo).exists());
        assertFalse(activity.dialog.isShowing());
        // After a retake, the next frame captures a new photo and shows the dialog again.
        shadowOf(activity.cameraHolder.camera).invokePreviewCallback(face(false));
        assertTrue(activity.dialog.isShowing());
        assertTrue(new File(activity.faceTracker.imagePath).exists());
    }

    @Test
    public void retrainingWithAnotherFaceLetsThatFaceThroughTheCheck() {
        AdConfig.enabled = false;
        TrainingFaceActivity first = firstTraining();
        shadowOf(first.cameraHolder.camera).invokePreviewCallback(face(false));
        first.dialogBinding.unlockButton.performClick();

        // My face opens enrolment with no extras.
        TrainingFaceActivity retraining = Robolectric.buildActivity(TrainingFaceActivity.class).setup().get();
        shadowOf(retraining.cameraHolder.camera).invokePreviewCallback(face(true));
        retraining.dialogBinding.unlockButton.performClick();
        // A repeat enrolment finishes after saving instead of opening the app list.
        assertTrue(retraining.isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        Intent check = new Intent(app, FaceRecognitionOverlayActivity.class).putExtra("isGotoMainActivity", true);
        FaceRecognitionOverlayActivity overlay = Robolectric.buildActivity(FaceRecognitionOverlayActivity.class, check).setup().get();
        // The mirrored face, enrolled last, passes. Because isGotoMainActivity is set, the check
        // opens the main screen.
        shadowOf(overlay.cameraHolder.camera).invokePreviewCallback(face(true));
        assertEquals(MainActivity.class.getName(), shadowOf(overlay).getNextStartedActivity().getComponent().getClassName());
    }
}
