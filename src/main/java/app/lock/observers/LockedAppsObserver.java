/*
 * Pushes the stored locked-app list to two places, the service's static package list that the
 * foreground check reads and the adapter's own package list, then redraws the list.
 */
package app.lock.observers;

import app.lock.model.LockedApp;
import app.lock.list.AppListAdapter;

import androidx.lifecycle.Observer;

import com.quaratix.faceapplocker.core.service.AppLockerService;
import com.quaratix.faceapplocker.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LockedAppsObserver implements Observer {
    public final MainActivity activity;

    public LockedAppsObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        List<LockedApp> list = (List) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Packages are copied in list order with duplicates kept; the initial capacity is the
        // list's size, since a List is a Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (LockedApp lockedApp : list) {
            arrayList.add(lockedApp.packageName);
        }
        Intrinsics.checkNotNullParameter(arrayList, "listLockedApp");
        // The service list is refilled before the adapter is checked, so it is updated even when
        // the adapter is uninitialised and an error follows.
        ArrayList servicePackages = AppLockerService.lockedPackages;
        // An empty list clears every locked package.
        servicePackages.clear();
        servicePackages.addAll(arrayList);
        AppListAdapter appListAdapter = mainActivity.listAppAdapter;
        if (appListAdapter != null) {
            Intrinsics.checkNotNullParameter(arrayList, "listLockedApp");
            ArrayList adapterPackages = appListAdapter.lockedPackages;
            adapterPackages.clear();
            adapterPackages.addAll(arrayList);
            appListAdapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listAppAdapter");
        throw null;
    }
}
