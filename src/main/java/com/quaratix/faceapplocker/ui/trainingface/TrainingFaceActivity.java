/*
 * Runs a face-training camera screen. onCreate builds a confirmation dialog that cannot be
 * cancelled, installs a RecognitionCallback and starts the camera. When the camera is ready, the
 * callback gives the face tracker a fresh timestamped image path and asks it to save. onMessage
 * shows the saved image in the dialog, stores its path and shows the dialog. onTimeout records the
 * id, dismisses the dialog, counts an interstitial and leaves, going to MainActivity on a first
 * training.
 */
package com.quaratix.faceapplocker.ui.trainingface;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ads.AdmobManager;
import app.camera.listeners.RecognitionCallback;
import app.training.DataTraining;
import app.lock.viewmodel.QueryViewModel;
import app.lock.views.ButtonViews;
import app.ui.training.DeleteFaceClickListener;
import app.ui.training.NameFaceClickListener;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.ui.home.MainActivity;
import com.quaratix.luxandfacesdk.baserecognize.CameraRecognizeActivity;

import androidx.appcompat.app.ActionBar;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class TrainingFaceActivity extends CameraRecognizeActivity {
    /**
     * Created in onCreate; callbacks that find it null throw the same uninitialized-property error
     * Kotlin raises for lateinit.
     */
    public Dialog dialog;
    public final kotlin.Lazy admobManagerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrainingFaceActivityBindingProvider(this, null, null));

    /**
     * Read from the "isFirstImageTraining" extra, default false; it hides the up button and
     * decides where onTimeout goes.
     */
    public boolean isFirstTraining;
    public DataTraining authResult;
    public ButtonViews dialogBinding;
    public final RecognitionCallback cameraCallback = new RecognitionCallback() {
        @Override
        public void onCameraReady() {
            // A new path for each ready event, so each capture gets its own file instead of
            // reusing the one made in onCreate.
            String pathImageToSave = generateImagePath();
            imagePath = pathImageToSave;
            // With no tracker yet, only imagePath changes and no save is requested.
            if (faceTracker != null) {
                faceTracker.pathImageToSave = pathImageToSave;
                faceTracker.saveRequested = true;
            }

        }

        @Override
        public void onReset() {
        }

        @Override
        public void onMessage(String pathImage) {
            Dialog dialog = TrainingFaceActivity.this.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            ImageView imageView = dialog.findViewById(R.id.imageTakePicture);
            Intrinsics.checkNotNullExpressionValue(imageView, "imageTakePicture");
            imageView.setImageDrawable(Drawable.createFromPath(pathImage));
            if (pathImage != null) {
                Intrinsics.checkNotNullParameter(TrainingFaceActivity.this , "context");
                Intrinsics.checkNotNullParameter(pathImage, "value");
                // The latest path is kept under "imageTraining" and also pushed
                // to QueryViewModel.INSTANCE.pathImage.
                SharedPreferences sharedPref = TrainingFaceActivity.this.getSharedPreferences("smartPresence", MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPref, "sharedPref");
                SharedPreferences.Editor editor = sharedPref.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putString("imageTraining", pathImage);
                editor.apply();
                // publish the new training image path
                QueryViewModel.INSTANCE.pathImage.setValue(pathImage);
            }

            // The dialog cannot be cancelled, so it stays up until code dismisses it, as onTimeout
            // does.
            dialog.show();
        }

        @Override
        public void onTimeout(long recognizeId) {
            DataTraining dataTraining = authResult;
            if (authResult != null) {
               // The timeout's id is the face that was named; onCreate leaves it null.
               dataTraining.recognizeId = recognizeId;
            }
            Dialog dialog = TrainingFaceActivity.this.dialog;
            if (TrainingFaceActivity.this.dialog != null) {
                // Dismissing before finish keeps the dialog window from outliving the activity.
                dialog.dismiss();
            }else{
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            ((AdmobManager) admobManagerLazy.getValue()).countAndShowInterstitial(Boolean.TRUE);
            // A first training opens MainActivity in its place. Otherwise the activity just
            // finishes.
            if(!isFirstTraining){
                finish();
            }else {
                Intent intent = new Intent(TrainingFaceActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onFaceRecognized(String name, long confidence) {
            // Only the non-null check runs; recognition results do not change this screen.
            Intrinsics.checkNotNullParameter(name, "name");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_face);

        String title = getString(R.string.image_training);
        isFirstTraining = getIntent().getBooleanExtra("isFirstImageTraining", false);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            // A non-null "keyTittleToobar" extra replaces the default image-training title; the
            // title is set only when an action bar exists.
            String titleToolbar = getIntent().getStringExtra("keyTittleToobar");
            if (titleToolbar != null) {
                title = titleToolbar;
            }
            supportActionBar.setTitle(title);
            // Without the up arrow on a first training, the home item handled in
            // onOptionsItemSelected is not shown.
            if (!isFirstTraining) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }

        }
        String name = getString(R.string.authenticated);
        Long recognizeId = null;
        authResult = new DataTraining( name , recognizeId);
        final String path = generateImagePath();
        Intrinsics.checkNotNullParameter(path, "path");
        // This path is replaced by the one made in onCameraReady before any save is requested.
        imagePath = path;
        dialog = new Dialog(TrainingFaceActivity.this);
        dialogBinding = ButtonViews.inflate(dialog.getLayoutInflater());
        dialog.setContentView(dialogBinding.root);
        ButtonViews dialogBinding = this.dialogBinding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogConfirmImageTrainingBinding");
            throw null;
        }

        dialogBinding.statusText.setText(authResult != null ? authResult.name : null);

        // Both listeners get this activity; only the delete listener is also handed the dialog.
        dialogBinding.lockButton.setOnClickListener( new DeleteFaceClickListener(TrainingFaceActivity.this , dialog));
        dialogBinding.unlockButton.setOnClickListener(new NameFaceClickListener(TrainingFaceActivity.this));

        Dialog dialog = this.dialog;

        // Back presses and outside taps no longer close the dialog.
        dialog.setCancelable(false);
        RecognitionCallback cameraCallback = this.cameraCallback;
        Intrinsics.checkNotNullParameter(cameraCallback, "iCameraDataTraining");
        // The callback is installed before initCamera, so it is in place when the camera starts.
        cameraDataTraining = cameraCallback;
        this.initCamera();
    }

    public final String generateImagePath() {
        // Epoch milliseconds become the file name in the app's private data directory: a dataDir
        // of D and a time of 123456 give D/123456.jpg. Two calls in the same millisecond return
        // the same path.
        String path = this.getApplicationInfo().dataDir + "/" + (new Date()).getTime() + ".jpg";
        return path;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // Finishes on the up arrow but still passes the item to super and returns its result.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
