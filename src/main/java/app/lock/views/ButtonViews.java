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

    /**
     * The image view, inner layout and first text view are dropped. statusText is the second text
     * view, not the first.
     */
    public ButtonViews(LinearLayout linearLayout, Button button, Button button2, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.lockButton = button;
        this.unlockButton = button2;
        this.statusText = textView2;
    }

    public static ButtonViews inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_confirm_image, null, false);
        return new ButtonViews((LinearLayout) view, view.findViewById(R.id.btnRetake),
                view.findViewById(R.id.btnSave), view.findViewById(R.id.imageTakePicture),
                view.findViewById(R.id.buttonRow), view.findViewById(R.id.tvDialogTitle),
                view.findViewById(R.id.tvStatus));
    }
}
