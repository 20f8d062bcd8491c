/*
 * Checks the screen that shows the enrolled face photo. Small PNGs of distinct widths are written
 * into the app's files directory, so the width of the bitmap shown identifies which file is on
 * screen. The stored path in shared preferences is read at start. A later path pushed through
 * QueryViewModel.INSTANCE.pathImage replaces the image while the screen is open. The enrol button
 * must start TrainingFaceActivity.
 */
package com.quaratix.faceapplocker.ui.myface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.lock.viewmodel.QueryViewModel;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.ui.trainingface.TrainingFaceActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFaceActivityTest {
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Writes a width-by-4 black PNG named after its width. For example, image(6) writes "6.png"
     * and returns its path.
     */
    private static String image(int width) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), width + ".png");
        ImageIO.write(new BufferedImage(width, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static int shownWidth(MyFaceActivity activity) {
        // Runs pending main-thread work first, so an image set from a posted task is in place
        // before the drawable is read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView face = activity.findViewById(R.id.imgFace);
        return ((BitmapDrawable) face.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsTheEnrolledFaceAndOpensEnrolment() throws Exception {
        // commit() writes synchronously, so the path is stored before the activity reads it in
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("smartPresence", Context.MODE_PRIVATE)
                .edit().putString("imageTraining", image(6)).commit();
        MyFaceActivity activity = Robolectric.buildActivity(MyFaceActivity.class).setup().get();
        assertEquals(6, shownWidth(activity));

        // A new enrolment pushes its path while the screen is open.
        QueryViewModel.INSTANCE.pathImage.setValue(image(3));
        // The 3-pixel image replaces the 6-pixel one without the activity being recreated.
        assertEquals(3, shownWidth(activity));

        activity.findViewById(R.id.btnTraining).performClick();
        assertEquals(TrainingFaceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
