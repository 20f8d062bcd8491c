package app.lock.events

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import io.reactivex.functions.Function

class TopActivityFetcher(
    private val service: ContextHolder
) : Function<Long, ComponentName?> {

    /**
     * Only the single top task is requested, and index 0 is read from it. The tick value is
     * unused.
     */
    override fun apply(it: Long): ComponentName? {
        val mActivityManager = service.context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mRunningAppProcess = mActivityManager.getRunningTasks(1)
        return mRunningAppProcess[0].topActivity
    }
}
