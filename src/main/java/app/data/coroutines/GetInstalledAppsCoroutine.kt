/*
 * Builds a list of the installed apps that lack the system flag, sorts it by title and publishes
 * it to the given LiveData as a Success resource.
 */
package app.data.coroutines

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import app.lock.model.InfoApp

fun getInstalledApps(repository: LockRepository, liveData: MutableLiveData<Resource<List<InfoApp>>>) {
    val context = repository.context
    val intent = Intent(Intent.ACTION_MAIN, null)
    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    val apps : List<ApplicationInfo> = context.packageManager.getInstalledApplications(
        PackageManager.GET_META_DATA)
    val info = apps.filter {
        // A clear FLAG_SYSTEM bit keeps the app, so preinstalled apps are dropped even after they
        // are updated.
        it.flags and ApplicationInfo.FLAG_SYSTEM == 0
    }.map {
        InfoApp(
            it.uid, it.loadIcon(context.packageManager),
            it.loadLabel(context.packageManager).toString(),
            it.packageName
        )
    }.sortedWith(AppNameComparator())
    // Setting value directly means this must be called on the main thread.
    liveData.value = Resource.Success(info)
}
