/*
 * When run, asks Android to grant the CAMERA permission to the given CameraRecognizeActivity.
 */
package app.camera.listeners;

import com.quaratix.luxandfacesdk.baserecognize.CameraRecognizeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionRequest implements Runnable {
    public final CameraRecognizeActivity activity;

    public CameraPermissionRequest(CameraRecognizeActivity cameraRecognizeActivity) {
        this.activity = cameraRecognizeActivity;
    }

    @Override
    public final void run() {
        CameraRecognizeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Request code 1 comes back in the activity's permission-result callback, which is how
        // this request is told apart from others.
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1);
    }
}
