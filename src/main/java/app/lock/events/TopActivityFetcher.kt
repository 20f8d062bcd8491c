package app.lock.events

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import io.reactivex.functions.Function

class TopActivityFetcher(
    private val service: ContextHolder
) : Function<Long, ComponentName?> {

    /**
     * Only the single top task is requested, and its top activity is read. With no task in the
     * list, an empty component stands for no app, so no locked package matches it. The tick value
     * is unused.
     */
    override fun apply(it: Long): ComponentName? {
        val mActivityManager = service.context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mRunningAppProcess = mActivityManager.getRunningTasks(1)
        return mRunningAppProcess.firstOrNull()?.topActivity ?: ComponentName("", "")
    }
}
