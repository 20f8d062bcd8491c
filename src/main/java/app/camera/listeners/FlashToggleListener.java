/*
 * Toggles the camera torch from the flash button. Each click flips the activity's isFlashOn flag,
 * sets the held camera's flash mode to torch or off, and then swaps the button icon to match. The
 * camera and the binding may each be missing; either absence just skips its part of the work.
 */
package app.camera.listeners;

import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;

import app.camera.bindings.CameraControlsBinding;

import app.core.camera.engine.device.CameraHolder;

import com.quaratix.faceapplocker.R;
import com.quaratix.luxandfacesdk.baserecognize.CameraRecognizeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FlashToggleListener implements View.OnClickListener {
    public final CameraRecognizeActivity activity;

    public FlashToggleListener(CameraRecognizeActivity cameraRecognizeActivity) {
        this.activity = cameraRecognizeActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraRecognizeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag is flipped first and stored on the activity. Starting from false, the first
        // click sets true (torch, flash-on icon) and the second returns to false, even when no
        // camera is open.
        boolean isFlashOn = activity.isFlashOn ^= true;
        CameraControlsBinding binding = activity.binding;
        CameraHolder cameraHolder = activity.cameraHolder;
        ImageView flashButton;
        int icon;
        if (isFlashOn) {
            // Turn the torch on and show the matching icon
            if (cameraHolder != null) {
                Camera camera = cameraHolder.camera;
                if (camera != null) {
                    Intrinsics.checkNotNullParameter(camera, "<this>");
                    // Camera parameters are read, changed and written back as a whole; the new
                    // mode takes effect only after setParameters.
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode("torch");
                    camera.setParameters(parameters);
                }
            }
            // Returning here leaves the torch switched but the icon unchanged.
            if (binding == null) {
                return;
            }
            flashButton = binding.flashButton;
            if (flashButton == null) {
                return;
            }
            icon = R.drawable.ic_baseline_flash_on_24;
        } else {
            // Turn the torch off and show the matching icon
            if (cameraHolder != null) {
                Camera camera = cameraHolder.camera;
                if (camera != null) {
                    Intrinsics.checkNotNullParameter(camera, "<this>");
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode("off");
                    camera.setParameters(parameters);
                }
            }
            if (binding == null) {
                return;
            }
            flashButton = binding.flashButton;
            if (flashButton == null) {
                return;
            }
            icon = R.drawable.ic_baseline_flash_off_24;
        }
        // Both branches reach this single call with the drawable they chose.
        flashButton.setImageResource(icon);
    }
}
