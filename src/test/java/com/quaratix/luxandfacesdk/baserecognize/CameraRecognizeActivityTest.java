/*
 * Checks the camera controls shared by recognition screens, using enrolment as the host activity.
 * open() registers a back camera at id 0 and a front camera at id 1, and grants the camera
 * permission only when asked. The tests cover the flash toggle, with its torch mode and icon, and
 * the camera switch, which releases the old camera and saves the chosen side in shared
 * preferences. They also cover the permission path when the camera is not yet allowed.
 */
package com.quaratix.luxandfacesdk.baserecognize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.ImageView;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CameraRecognizeActivityTest {
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stop();
    }

    /** Enrolment on a device with a back camera (0) and a front camera (1). */
    public static TrainingFaceActivity open(boolean granted) {
        // Each id equals its facing constant: 0 is back and 1 is front. This lets the switch test
        // compare opened ids against the facing constants.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(TrainingFaceActivity.class).setup().get();
    }

    @Test
    public void flashTogglesTorchAndIcon() {
        TrainingFaceActivity activity = open(true);
        ImageView flash = activity.binding.flashButton;
        flash.performClick();
        // The first click sets torch mode and the flash-on icon. The second click turns the flash
        // off and restores the flash-off icon.
        assertEquals("torch", activity.cameraHolder.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_baseline_flash_on_24, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals("off", activity.cameraHolder.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_baseline_flash_off_24, shadowOf(flash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void switchOpensTheOtherSideAndSavesIt() {
        TrainingFaceActivity activity = open(true);
        // With nothing saved, the front camera, id 1, opens first.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        Camera front = activity.cameraHolder.camera;
        activity.binding.switchButton.performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        // The front camera must be released when the switch opens the back one.
        assertTrue(shadowOf(front).isReleased());
        // The chosen side is saved, so isFrontCamera reads false, and the default true is never
        // returned.
        assertFalse(activity.getSharedPreferences("luxandFaceSDK", 0).getBoolean("isFrontCamera", true));
    }

    @Test
    public void dismissingThePermissionNoteAsksForTheCamera() {
        TrainingFaceActivity activity = open(false);
        // Without the permission, no camera is opened, and a note dialog is shown instead.
        assertNull(activity.cameraHolder);
        ShadowDialog.getLatestDialog().dismiss();
        // The permission request follows the dismissal on the main looper, so the looper is idled
        // before checking it.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
