/*
 * Holds the overlay's root RelativeLayout, which is the only view exposed from the layouts, rows
 * and labels passed to the constructor.
 */
package app.camera.bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class OverlayBinding {
    public final RelativeLayout root;

    public OverlayBinding(RelativeLayout root, RelativeLayout rootLayout, LinearLayout firstRow, LinearLayout secondRow, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel) {
        this.root = root;
    }
}
