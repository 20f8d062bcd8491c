package app.camera.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;
import com.quaratix.luxandfacesdk.baserecognize.CameraRecognizeActivityTest;

import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceTrackerTest {
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stop();
    }

    /** An NV21 frame of the camera's 640x480 preview: a brightness ramp, or one flat grey. */
    private static byte[] frame(boolean face) {
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (face && i < 640 * 480 ? i % 640 / 3 : 128);
        }
        return frame;
    }

    @Test
    public void faceWhileEnrollingIsSavedAsJpegAndShown() throws Exception {
        TrainingFaceActivity activity = CameraRecognizeActivityTest.open(true);
        shadowOf(activity.cameraHolder.camera).invokePreviewCallback(frame(true));
        String path = activity.faceTracker.imagePath;
        try (FileInputStream in = new FileInputStream(path)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals(path, activity.imagePath);
        assertTrue(activity.dialog.isShowing());
        assertEquals(path, activity.getSharedPreferences("smartPresence", 0).getString("imageTraining", null));
    }

    @Test
    public void flatFrameFindsNoFace() {
        TrainingFaceActivity activity = CameraRecognizeActivityTest.open(true);
        shadowOf(activity.cameraHolder.camera).invokePreviewCallback(frame(false));
        assertEquals(-1, activity.faceTracker.recognizeState);
        assertFalse(activity.faceTracker.saveRequested);
        assertFalse(activity.dialog.isShowing());
    }
}
