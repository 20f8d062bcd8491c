/*
 * Shows the current face image in MyFaceActivity, decoding it from the file path delivered each
 * time the observed value changes.
 */
package app.ui.myface;

import android.widget.ImageView;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.ui.myface.MyFaceActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MyFaceImageObserver implements Observer {
    public final MyFaceActivity activity;

    public MyFaceImageObserver(MyFaceActivity myFaceActivity) {
        this.activity = myFaceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AppCompatActivity appCompatActivity = this.activity;
        // The value is cast to String, so any other type throws ClassCastException.
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(appCompatActivity, "this$0");
        ImageView imageView = appCompatActivity.findViewById(R.id.imgFace);
        Intrinsics.checkNotNullExpressionValue(imageView, "imgFace");
        // createFromPath yields null for a null or undecodable path, and passing null clears the
        // image.
        imageView.setImageDrawable(android.graphics.drawable.Drawable.createFromPath(path));
    }
}
