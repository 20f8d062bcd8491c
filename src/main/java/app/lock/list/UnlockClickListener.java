/*
 * Unlock counterpart of LockClickListener: a click wraps the row's app id and package in a
 * LockedApp and calls onUnlock on the adapter's selection listener.
 */
package app.lock.list;

import android.view.View;

import app.lock.model.InfoApp;
import app.lock.model.LockedApp;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final InfoApp appInfo;

    public UnlockClickListener(AppListAdapter appListAdapter, InfoApp infoApp) {
        this.adapter = appListAdapter;
        this.appInfo = infoApp;
    }

    @Override
    public final void onClick(View view) {
        AppListAdapter adapter = this.adapter;
        InfoApp infoApp = this.appInfo;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(infoApp, "$infoApp");
        AppActionListener appActionListener = adapter.selectionListener;
        if (appActionListener != null) {
            // Each click builds a fresh LockedApp from the InfoApp captured when the listener was
            // made; a missing listener makes the click a no-op.
            appActionListener.onUnlock(new LockedApp(infoApp.id, infoApp.packageName));
        }
    }
}
