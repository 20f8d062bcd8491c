package app.lock.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AppItemViews {
    public final View divider;
    public final ImageView icon;
    public final LayoutViews infoLayout;
    public final View lockArea;
    public final TextView nameText;
    public final LinearLayout root;
    public final View unlockArea;

    /**
     * The second LinearLayout is accepted but not stored; root is the first. The three View
     * arguments fill lockArea, unlockArea and divider in that order.
     */
    public AppItemViews(LinearLayout linearLayout, LayoutViews layoutViews, ImageView imageView, View view, View view2, View view3, LinearLayout linearLayout2, TextView textView) {
        this.root = linearLayout;
        this.infoLayout = layoutViews;
        this.icon = imageView;
        this.lockArea = view;
        this.unlockArea = view2;
        this.divider = view3;
        this.nameText = textView;
    }
}
