/*
 * Inflates the app-row layout and binds its child views into one object, giving a list row its
 * icon, name, lock and unlock areas.
 */
package app.lock.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratix.faceapplocker.R;

public final class AppItemViews {
    public final View divider;
    public final ImageView icon;
    public final LayoutViews infoLayout;
    public final View lockArea;
    public final TextView nameText;
    public final LinearLayout root;
    public final View unlockArea;

    public AppItemViews(LinearLayout root, LayoutViews infoLayout, ImageView icon, View lockArea, View unlockArea, View divider, LinearLayout appRow, TextView nameText) {
        this.root = root;
        this.infoLayout = infoLayout;
        this.icon = icon;
        this.lockArea = lockArea;
        this.unlockArea = unlockArea;
        this.divider = divider;
        this.nameText = nameText;
    }

    public static AppItemViews inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root detached; that root must
        // be a LinearLayout or the cast fails.
        View view = inflater.inflate(R.layout.view_app_item, null, false);
        // Each findViewById result is cast to the matching constructor parameter type, so an id
        // bound to another widget type throws ClassCastException here; infoLayout's root is the
        // view with id bannerLayout.
        return new AppItemViews((LinearLayout) view,
                new LayoutViews(view.findViewById(R.id.infoLayout), view.findViewById(R.id.bannerLayout)),
                view.findViewById(R.id.imgAppIcon), view.findViewById(R.id.lockArea),
                view.findViewById(R.id.unlockArea), view.findViewById(R.id.divider),
                view.findViewById(R.id.appRow), view.findViewById(R.id.tvAppName));
    }
}
