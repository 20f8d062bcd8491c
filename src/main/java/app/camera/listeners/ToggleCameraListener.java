/*
 * Switches between the front and back cameras. It stops the activity's camera, flips its
 * isFrontCamera flag, saves the new value and starts the camera again.
 */
package app.camera.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.quaratix.luxandfacesdk.baserecognize.CameraRecognizeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleCameraListener implements View.OnClickListener {
    public final CameraRecognizeActivity activity;

    public ToggleCameraListener(CameraRecognizeActivity cameraRecognizeActivity) {
        this.activity = cameraRecognizeActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraRecognizeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Stop, flip, save and start run in this order on each click, so the flag already holds
        // the new side when startCamera runs.
        activity.stopCamera();
        boolean isFrontCamera = activity.isFrontCamera ^= true;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Remember the chosen camera side
        SharedPreferences.Editor editor = activity.getSharedPreferences("luxandFaceSDK", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isFrontCamera", isFrontCamera);
        // apply writes the preference in the background and does not report failure.
        editor.apply();
        activity.startCamera();
    }
}
