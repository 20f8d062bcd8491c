/*
 * Click handler for a row's lock area: it builds a LockedApp from the row's app id and package and
 * passes it to the adapter's selection listener.
 */
package app.lock.list;

import android.view.View;

import app.lock.model.InfoApp;
import app.lock.model.LockedApp;

import kotlin.jvm.internal.Intrinsics;

public final class LockClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final InfoApp appInfo;

    public LockClickListener(AppListAdapter appListAdapter, InfoApp infoApp) {
        this.adapter = appListAdapter;
        this.appInfo = infoApp;
    }

    @Override
    public final void onClick(View view) {
        AppListAdapter adapter = this.adapter;
        InfoApp infoApp = this.appInfo;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(infoApp, "$infoApp");
        // The listener is read at click time, so one set after binding is still used; with no
        // listener set, the click does nothing.
        AppActionListener appActionListener = adapter.selectionListener;
        if (appActionListener != null) {
            appActionListener.onLock(new LockedApp(infoApp.id, infoApp.packageName));
        }
    }
}
