package app.core.camera.engine.device;

import android.hardware.Camera;

/**
 * The camera that CameraRecognizeActivity has open, for the listeners that change its settings.
 */
public final class CameraHolder {
    public final Camera camera;

    public CameraHolder(Camera camera) {
        this.camera = camera;
    }
}
