package app.camera.listeners;

import android.content.DialogInterface;

import com.quaratix.luxandfacesdk.baserecognize.CameraRecognizeActivity;

public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    public static final ExitAppClickListener INSTANCE = new ExitAppClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int classState = CameraRecognizeActivity.classState;
        // Ends the process at once; no activity lifecycle callbacks run first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
