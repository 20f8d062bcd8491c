/*
 * Click handler in MyFaceActivity that opens TrainingFaceActivity with no extras, unlike the
 * splash route, which adds a toolbar title and a first-image flag.
 */
package app.ui.myface;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaratix.faceapplocker.ui.myface.MyFaceActivity;
import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTrainingClickListener implements View.OnClickListener {
    public final MyFaceActivity activity;

    public OpenTrainingClickListener(MyFaceActivity myFaceActivity) {
        this.activity = myFaceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, TrainingFaceActivity.class));
    }
}
