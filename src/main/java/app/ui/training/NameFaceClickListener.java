/*
 * Writes the name from the training result onto a face ID in the FSDK tracker, then saves the
 * tracker memory to trackerMemoryPath so the name persists. It resets recognizeState to -1 and
 * reports the ID through the tracker's recognitionCallback when one is set.
 */
package app.ui.training;

import android.view.View;

import app.camera.listeners.RecognitionCallback;
import app.camera.tracker.FaceTracker;
import app.training.DataTraining;

import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;
import com.luxand.FSDK;

import kotlin.jvm.internal.Intrinsics;

public final class NameFaceClickListener implements View.OnClickListener {
    public final TrainingFaceActivity activity;

    public NameFaceClickListener(TrainingFaceActivity trainingFaceActivity) {
        this.activity = trainingFaceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long faceId;
        TrainingFaceActivity trainingFaceActivity = this.activity;
        Intrinsics.checkNotNullParameter(trainingFaceActivity, "this$0");
        DataTraining dataTraining = trainingFaceActivity.authResult;
        // Without an authResult nothing happens, including no save.
        if (dataTraining != null) {
            FaceTracker faceTracker = trainingFaceActivity.faceTracker;
            if (faceTracker != null) {
                // The result's own recognizeId takes priority; the tracker's currentId is used
                // only when it is null.
                Long recognizeId = dataTraining.recognizeId;
                if (recognizeId != null) {
                    faceId = recognizeId.longValue();
                } else {
                    faceId = faceTracker.currentId;
                }
                // The name is written only while the ID is locked, and it is unlocked right after.
                FSDK.LockID(faceTracker.tracker, faceId);
                FSDK.SetName(faceTracker.tracker, faceId, dataTraining.name);
                FSDK.UnlockID(faceTracker.tracker, faceId);
                faceTracker.recognizeState = -1;
                RecognitionCallback recognitionCallback = faceTracker.recognitionCallback;
                if (recognitionCallback != null) {
                    // The long ID is cast to int, so IDs above Integer.MAX_VALUE wrap around.
                    recognitionCallback.onTimeout((int) faceId);
                }
            }
            FaceTracker trackerToSave = trainingFaceActivity.faceTracker;
            // Unlike the block above, a null tracker here throws NullPointerException instead of
            // being skipped.
            Intrinsics.checkNotNull(trackerToSave);
            FSDK.SaveTrackerMemoryToFile(trackerToSave.tracker, trainingFaceActivity.trackerMemoryPath);
        }
    }
}
