/*
 * Gives camera-screen code direct fields for the root layout and the flash, switch and close image
 * views; FlashToggleListener reads flashButton from here.
 */
package app.camera.bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CameraControlsBinding {
    public final ImageView flashButton;
    public final ImageView closeButton;
    public final ImageView switchButton;
    public final RelativeLayout root;

    /**
     * The buttons arrive in the order flash, switch, close, so swapped arguments would wire the
     * wrong views.
     */
    public CameraControlsBinding(RelativeLayout root, RelativeLayout rootLayout, ConstraintLayout controlsLayout, ImageView flashButton, ImageView switchButton, ImageView closeButton) {
        this.root = root;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.closeButton = closeButton;
    }
}
