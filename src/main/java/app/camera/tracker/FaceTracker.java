/*
 * Turns camera preview frames into face events. Each frame goes to FSDK.FeedFrame with the current
 * preview size, and a frame with no face id changes nothing. Otherwise the first id drives the
 * step for the current mode; a pending save converts the NV21 bytes to ARGB in toArgb, writes them
 * as a JPEG and passes the path to the RecognitionCallback. The public fields are state shared
 * with the camera screen, and this class only ever moves recognizeState from -1 to 0.
 */
package app.camera.tracker;

import android.graphics.Bitmap;
import android.hardware.Camera;

import app.camera.listeners.FaceMatchListener;
import app.camera.listeners.RecognitionCallback;

import com.luxand.FSDK;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes each preview frame to FSDK. Registering, it reports a face once per reset of
 * recognizeState to -1 and saves the frame when asked; recognizing, it reports a named face once.
 */
public final class FaceTracker implements Camera.PreviewCallback {
    public final FSDK.HTracker tracker;
    private final FaceMatchListener faceMatchListener;
    public RecognitionCallback recognitionCallback;
    public boolean isRegistering;
    public long currentId;
    /**
     * -1 means the next qualifying face is still to be reported, and 0 means it has been; nothing
     * in this class sets it back.
     */
    public int recognizeState = -1;
    public boolean saveRequested;
    public String pathImageToSave;
    public String imagePath;

    public FaceTracker(FSDK.HTracker tracker, boolean isRegistering, RecognitionCallback recognitionCallback, FaceMatchListener faceMatchListener) {
        this.tracker = tracker;
        this.isRegistering = isRegistering;
        this.recognitionCallback = recognitionCallback;
        this.faceMatchListener = faceMatchListener;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        long[] ids = FSDK.FeedFrame(tracker, data, size.width, size.height);
        // A pending save waits here until a frame holds a face.
        if (ids.length == 0) {
            return;
        }
        // With several faces in a frame, only the first id is used.
        currentId = ids[0];
        if (isRegistering) {
            if (recognizeState == -1) {
                recognizeState = 0;
                recognitionCallback.onCameraReady();
            }
            if (saveRequested) {
                // onPreviewFrame cannot throw IOException, so a failed write is rethrown
                // unchecked; the stream is closed either way.
                try (FileOutputStream out = new FileOutputStream(pathImageToSave)) {
                    Bitmap.createBitmap(toArgb(data, size.width, size.height), size.width, size.height,
                            Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                imagePath = pathImageToSave;
                saveRequested = false;
                recognitionCallback.onMessage(imagePath);
            }
        } else if (recognizeState == -1) {
            // A null name leaves the state at -1, so every later face frame asks again.
            String name = FSDK.GetName(tracker, currentId);
            if (name != null) {
                recognizeState = 0;
                faceMatchListener.onMatch(name, currentId);
            }
        }
    }

    /** NV21 (a luma plane, then V and U per 2x2 block) to ARGB pixels. */
    private static int[] toArgb(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xFF;
                // Each 2x2 block shares one V,U pair: x & ~1 rounds x down to even, and each
                // chroma row is width bytes, so pixel (3, 5) reads offset width*height + 2*width +
                // 2.
                int chroma = width * height + (y / 2) * width + (x & ~1);
                int v = (nv21[chroma] & 0xFF) - 128;
                int u = (nv21[chroma + 1] & 0xFF) - 128;
                // Fixed point over 1024, clamped to 0..255; a flat frame of 128s gives u = v = 0,
                // so every pixel becomes grey 128, packed as 0xFF808080.
                int red = Math.max(0, Math.min(255, luma + v * 1436 / 1024));
                int green = Math.max(0, Math.min(255, luma - (u * 352 + v * 731) / 1024));
                int blue = Math.max(0, Math.min(255, luma + u * 1815 / 1024));
                argb[y * width + x] = 0xFF000000 | red << 16 | green << 8 | blue;
            }
        }
        return argb;
    }
}
