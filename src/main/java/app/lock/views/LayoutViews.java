/*
 * Holds a RelativeLayout, the constructor's second argument, as its root view.
 */
package app.lock.views;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutViews {
    public final RelativeLayout root;

    public LayoutViews(ConstraintLayout constraintLayout, RelativeLayout relativeLayout) {
        this.root = relativeLayout;
    }
}
