/*
 * Dialog button handler in the training screen that discards the captured face. It sets the
 * tracker's recognizeState to -1, which NameFaceClickListener also sets after naming, and deletes
 * the image file at the tracker's imagePath. The dialog is dismissed in every case, including when
 * there is no tracker.
 */
package app.ui.training;

import android.app.Dialog;
import android.view.View;

import app.camera.tracker.FaceTracker;

import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;
import com.quaratix.luxandfacesdk.baserecognize.CameraRecognizeActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DeleteFaceClickListener implements View.OnClickListener {
    public final TrainingFaceActivity activity;
    public final Dialog dialog;

    public DeleteFaceClickListener(TrainingFaceActivity trainingFaceActivity, Dialog dialog) {
        this.activity = trainingFaceActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraRecognizeActivity cameraRecognizeActivity = this.activity;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(cameraRecognizeActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        FaceTracker faceTracker = cameraRecognizeActivity.faceTracker;
        if (faceTracker != null) {
            faceTracker.recognizeState = -1;
            String imagePath = faceTracker.imagePath;
            Intrinsics.checkNotNullParameter(imagePath, "<this>");
            // The boolean result of delete is ignored, so a missing or undeletable file fails
            // silently.
            new File(imagePath).delete();
        }
        // Dismissal sits outside the null check, so the dialog closes even when nothing was
        // deleted.
        dialog.dismiss();
    }
}
