/*
 * Shows a face-recognition overlay for a locked app: the target package name comes in as the
 * intent action, and the app's label and icon are shown above the camera view with a banner ad. A
 * RecognitionCallback is set as the listener before the camera starts in matching mode, not
 * registration. On a match, it either opens MainActivity or, after a delay, launches the target
 * app and closes the overlay. An endless scanner-bar animation starts after the first layout and
 * is cancelled in onDestroy.
 */
package com.quaratix.faceapplocker.ui.faceoverlay

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import app.ads.AdmobManager
import app.camera.listeners.FaceMatchListener
import app.lock.model.InfoApp
import app.lock.views.AppItemViews
import com.quaratix.faceapplocker.R
import com.quaratix.faceapplocker.ui.home.MainActivity
import com.quaratix.luxandfacesdk.baserecognize.CameraRecognizeActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FaceRecognitionOverlayActivity : CameraRecognizeActivity() {

    private val adManagerLazy by inject<AdmobManager>()

    companion object {
        const val ZERO_INDEX = 0
    }

    private var binding: AppItemViews? = null

    // The scanner bar's sweep, cancelled when the overlay is destroyed.
    private val animatorRef = Ref.ObjectRef<ObjectAnimator>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindings = AppItemViews.inflate(layoutInflater)
        binding = bindings

        // The package name arrives in the intent's action, not an extra. If the action is null,
        // the label and icon lookup is skipped and no app is relaunched after a match.
        val packageName = intent.action
        val isGotoMainActivity = intent.getBooleanExtra("isGotoMainActivity", false)

        iCameraAttendance = RecognitionCallback(
            isGotoMainActivity, this, packageName
        )
        // Both registration flags are cleared so matching is used. faceTracker is updated only if
        // it exists.
        isRegisterMode = false
        initCamera()
        faceTracker?.isRegistering = false

        // addContentView places the inflated views on top of the base activity's content instead
        // of replacing it.
        addContentView(bindings.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        bindings.infoLayout.root?.let {
            adManagerLazy.loadBanner(it)
        }

        /**
         * Update the UI elements with the app's name and icon.
         */
        if (packageName != null) {
            // If the package is not installed, an empty InfoApp is used, so the name and icon
            // views receive its default values.
            val infoApp: InfoApp = try {
                val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val title = packageManager.getApplicationLabel(info).toString()
                val icon = packageManager.getApplicationIcon(packageName)
                InfoApp(null, icon, title, null)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                InfoApp()
            }
            bindings.nameText?.text = infoApp.title
            bindings.icon?.setImageDrawable(infoApp.icon)
        }

        // Animation
        findViewById<LinearLayout>(R.id.scannerLayout)
            .viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val scannerLayout = findViewById<LinearLayout>(R.id.scannerLayout)
                    // The listener removes itself at the first layout pass, so the animator is
                    // built only once, using the measured y and height. For example, with y=100
                    // and height=400, the bar moves from 100 to 500 and back, taking 3000 ms each
                    // way.
                    scannerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animatorRef.element = ObjectAnimator.ofFloat(findViewById<View>(R.id.scannerBar), "translationY", scannerLayout.y,
                        scannerLayout.y + scannerLayout.height).apply {
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 3000
                        start()
                    }
                }
            })
    }


    /**
     * Chooses where to go after a face matches, based on the intent flag and the target package.
     */
    class RecognitionCallback(private val openMain: Boolean, private val activity: FaceRecognitionOverlayActivity, private val packageName: String?) :
        FaceMatchListener {
        override fun onMatch(name: String, id: Long) {
            if (openMain) {
                val intent: Intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            } else {
                // Waits 3000 ms inside a coroutine before relaunching. The overlay finishes only
                // when a package name was given.
                GlobalScope.launch {
                    delay(3000)
                    if (packageName != null) {
                        var intent = activity.getPackageManager().getLaunchIntentForPackage(
                            packageName
                        )
                        // Fall back to the store page when the app cannot be launched
                        if (intent == null) {
                            intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(
                                Uri.parse(
                                    "market://details?id=" + packageName
                                )
                            )
                        }

                        // NEW_TASK starts the target in its own task, and SINGLE_TOP reuses an
                        // instance that is already on top.
                        activity.startActivity(
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                        )
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Left empty so Back cannot dismiss the overlay.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        // The animator repeats forever, so it must be cancelled here or it keeps running after the
        // activity is destroyed.
        animatorRef.element?.cancel()
        super.onDestroy()
    }
}
