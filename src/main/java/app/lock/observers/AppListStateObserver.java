/*
 * Reacts to the app-list load state by toggling the activity's progress bar and, on a success that
 * carries data, replacing the adapter's rows and redrawing the list.
 */
package app.lock.observers;

import android.view.View;

import app.data.coroutines.Resource;
import app.lock.list.AppListAdapter;

import androidx.lifecycle.Observer;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AppListStateObserver implements Observer {
    public final MainActivity activity;

    public AppListStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Loading shows the spinner, and Success hides it as INVISIBLE, keeping its space.
        // Other states leave it unchanged.
        if (resource instanceof Resource.Loading) {
            mainActivity.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        } else if (resource instanceof Resource.Success) {
            mainActivity.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            List list = (List) resource.data;
            // A success carrying null data still hides the spinner but leaves the shown rows as
            // they were.
            if (list != null) {
                AppListAdapter appListAdapter = mainActivity.listAppAdapter;
                if (appListAdapter != null) {
                    Intrinsics.checkNotNullParameter(list, "listData");
                    ArrayList arrayList = appListAdapter.listData;
                    // Clearing and then adding keeps the same list object the adapter reads, and
                    // fullList is pointed at that same object, so both fields see later edits made
                    // through either.
                    arrayList.clear();
                    arrayList.addAll(list);
                    appListAdapter.fullList = arrayList;
                    appListAdapter.notifyDataSetChanged();
                    return;
                }
                // Reaching this point means the activity's adapter was never initialised, so the
                // Kotlin lateinit error is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("listAppAdapter");
                throw null;
            }
        }
    }
}
