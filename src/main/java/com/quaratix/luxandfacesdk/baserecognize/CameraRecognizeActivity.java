/*
 * Base camera screen. A subclass fills isRegisterMode, cameraDataTraining and iCameraAttendance,
 * then calls initCamera, which loads the saved tracker memory or makes a new tracker and wraps it
 * in a FaceTracker. startCamera opens the first camera on the saved side, makes that FaceTracker
 * its preview callback and starts the preview; stopCamera undoes all of it and drops cameraHolder.
 * The camera is closed in onStop and reopened in onRestart or after the permission answer.
 */
package com.quaratix.luxandfacesdk.baserecognize;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.camera.bindings.CameraControlsBinding;
import app.camera.listeners.CameraPermissionRequest;
import app.camera.listeners.DismissClickListener;
import app.camera.listeners.DismissListener;
import app.camera.listeners.ExitAppClickListener;
import app.camera.listeners.FaceMatchListener;
import app.camera.listeners.FlashToggleListener;
import app.camera.listeners.RecognitionCallback;
import app.camera.listeners.ToggleCameraListener;
import app.camera.tracker.FaceTracker;
import app.core.camera.engine.device.CameraHolder;

import com.luxand.FSDK;
import com.quaratix.faceapplocker.R;

import java.io.File;
import java.io.IOException;

/**
 * Camera screen that enrolment and the face check build on: preview frames go to the FaceTracker,
 * which registers a face (isRegisterMode) or reports matches to iCameraAttendance.
 */
public class CameraRecognizeActivity extends AppCompatActivity {
    public boolean isFlashOn;
    public boolean isFrontCamera;
    /**
     * Defaults to enrolment; only initCamera reads it, so a change made afterwards does not reach
     * the tracker.
     */
    public boolean isRegisterMode = true;
    public CameraControlsBinding binding;
    /**
     * Null whenever no camera is open; the surface callback and stopCamera check it.
     */
    public CameraHolder cameraHolder;
    public FaceTracker faceTracker;
    public FaceMatchListener iCameraAttendance;
    public RecognitionCallback cameraDataTraining;
    public String imagePath;
    /**
     * Set in onCreate, so initCamera must not run before that.
     */
    public String trackerMemoryPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_recognize);
        // ToggleCameraListener saves the side under this name.
        isFrontCamera = getSharedPreferences("luxandFaceSDK", MODE_PRIVATE).getBoolean("isFrontCamera", true);
        // Tracker memory file in app-private storage; whether it exists decides between loading
        // and creating in initCamera.
        trackerMemoryPath = new File(getFilesDir(), "tracker.dat").getPath();
    }

    /**
     * Wires the controls of the layout shown now, makes the tracker and starts the camera, or asks
     * for the camera permission first.
     */
    public void initCamera() {
        binding = new CameraControlsBinding(findViewById(R.id.rootLayout), findViewById(R.id.rootLayout),
                findViewById(R.id.controlsLayout), findViewById(R.id.flashButton), findViewById(R.id.switchButton),
                findViewById(R.id.closeButton));
        binding.flashButton.setOnClickListener(new FlashToggleListener(this));
        binding.switchButton.setOnClickListener(new ToggleCameraListener(this));
        binding.closeButton.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage(R.string.exit_app)
                .setPositiveButton(R.string.exit, ExitAppClickListener.INSTANCE)
                .setNegativeButton(android.R.string.cancel, DismissClickListener.INSTANCE)
                .show());
        // The preview surface comes after the camera opens: hand it to the open camera then.
        ((SurfaceView) findViewById(R.id.cameraPreview)).getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (cameraHolder != null) {
                    try {
                        cameraHolder.camera.setPreviewDisplay(holder);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // An existing memory file is loaded back into FSDK; otherwise FSDK creates a new tracker.
        FSDK.HTracker tracker = new File(trackerMemoryPath).exists()
                ? FSDK.LoadTrackerMemoryFromFile(trackerMemoryPath) : FSDK.CreateTracker();
        // FaceTracker copies these fields now, so the subclass must set the mode and both
        // listeners before calling initCamera.
        faceTracker = new FaceTracker(tracker, isRegisterMode, cameraDataTraining, iCameraAttendance);
        if (hasCameraPermission()) {
            startCamera();
        } else {
            // The permission request is made only when this explanation is dismissed, whichever
            // way that happens.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.camera_permission)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new DismissListener(new CameraPermissionRequest(this)))
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // startCamera checks the permission again, so a denial opens nothing, whatever the request
        // code.
        startCamera();
    }

    /** Opens the camera on the chosen side and hands its preview frames to the tracker. */
    public void startCamera() {
        // Also guards onRestart, which can come while the permission is still missing.
        if (!hasCameraPermission()) {
            return;
        }
        int facing = isFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera with the wanted facing wins; if none matches, no camera opens and
        // cameraHolder keeps its value.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                Camera camera = Camera.open(id);
                cameraHolder = new CameraHolder(camera);
                // The callback is set before the preview starts so the tracker gets the first
                // frame.
                camera.setPreviewCallback(faceTracker);
                try {
                    // If the surface does not exist yet, surfaceCreated attaches it once it does.
                    camera.setPreviewDisplay(((SurfaceView) findViewById(R.id.cameraPreview)).getHolder());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                camera.startPreview();
                return;
            }
        }
    }

    public void stopCamera() {
        if (cameraHolder != null) {
            // Clearing the callback first keeps frames from reaching the tracker during teardown;
            // release comes last because the Camera object cannot be used after it.
            cameraHolder.camera.setPreviewCallback(null);
            cameraHolder.camera.stopPreview();
            cameraHolder.camera.release();
            // Null lets startCamera's callers and surfaceCreated tell that nothing is open.
            cameraHolder = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reopens what onStop closed; the first open goes through initCamera instead.
        startCamera();
    }

    // Released while hidden, so the other camera screen can open it.
    @Override
    protected void onStop() {
        super.onStop();
        stopCamera();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
