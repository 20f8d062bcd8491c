/*
 * Inflates the confirm-image dialog layout and binds its two buttons and its status text for the
 * caller.
 */
package app.lock.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratix.faceapplocker.R;

public final class ButtonViews {
    public final Button lockButton;
    public final LinearLayout root;
    public final TextView statusText;
    public final Button unlockButton;

    public ButtonViews(LinearLayout root, Button lockButton, Button unlockButton, ImageView image, LinearLayout buttonRow, TextView titleText, TextView statusText) {
        this.root = root;
        this.lockButton = lockButton;
        this.unlockButton = unlockButton;
        this.statusText = statusText;
    }

    public static ButtonViews inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_confirm_image, null, false);
        // lockButton is the view with id btnRetake and unlockButton the one with id btnSave; the
        // root must be a LinearLayout, and each id must match its parameter's widget type or a
        // ClassCastException follows.
        return new ButtonViews((LinearLayout) view, view.findViewById(R.id.btnRetake),
                view.findViewById(R.id.btnSave), view.findViewById(R.id.imageTakePicture),
                view.findViewById(R.id.buttonRow), view.findViewById(R.id.tvDialogTitle),
                view.findViewById(R.id.tvStatus));
    }
}
