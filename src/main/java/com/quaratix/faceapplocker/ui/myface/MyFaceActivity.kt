package com.quaratix.faceapplocker.ui.myface

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.lock.viewmodel.QueryViewModel
import app.ui.myface.MyFaceImageObserver
import app.ui.myface.OpenTrainingClickListener
import com.quaratix.faceapplocker.R

/**
 * Shows the enrolled face image and opens enrolment again from its button.
 */
class MyFaceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_face)

        // The stored path is the first value; a new enrolment pushes its path while this screen
        // is open.
        QueryViewModel.INSTANCE.pathImage.value =
            getSharedPreferences("smartPresence", MODE_PRIVATE).getString("imageTraining", null)
        QueryViewModel.INSTANCE.pathImage.observe(this, MyFaceImageObserver(this))

        findViewById<Button>(R.id.btnTraining).setOnClickListener(OpenTrainingClickListener(this))
    }
}
