/*
 * Feeds one flat grey preview frame into the tracker of an enrolment screen and checks that
 * nothing fires: no face report, no save request and no dialog.
 */
package app.camera.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;
import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivityTest;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** A face frame while enrolling is covered by TrainingFaceActivityTest; here, a frame without one. */
@RunWith(RobolectricTestRunner.class)
public class FaceTrackerTest {
    @After
    public void tearDown() {
        // Each test's application starts Koin, so it is stopped here for the next one.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void flatFrameFindsNoFace() {
        TrainingFaceActivity activity = TrainingFaceActivityTest.firstTraining();
        // An NV21 frame of 640x480 is 640*480*3/2 = 460800 bytes; filling it with 128 makes a
        // uniform image.
        byte[] flat = new byte[640 * 480 * 3 / 2];
        Arrays.fill(flat, (byte) 128);
        shadowOf(activity.cameraHolder.camera).invokePreviewCallback(flat);
        assertEquals(-1, activity.faceTracker.recognizeState);
        assertFalse(activity.faceTracker.saveRequested);
        assertFalse(activity.dialog.isShowing());
    }
}
