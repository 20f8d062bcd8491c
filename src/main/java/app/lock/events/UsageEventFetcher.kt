/*
 * Turns each polling tick into the latest move-to-foreground usage event from the past hour,
 * wrapped so that a tick with no such event still yields a value downstream.
 */
package app.lock.events

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import io.reactivex.functions.Function

class UsageEventFetcher(
    private val service: ContextHolder
) : Function<Long, UsageEventWrapper> {

    override fun apply(it: Long): UsageEventWrapper {
        val mUsageStatsManager = service.context
            .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        val time = System.currentTimeMillis()
        // The window is 1000 * 3600 ms, one hour back from now.
        val events = mUsageStatsManager.queryEvents(time - 1000 * 3600, time)
        var lastEvent: UsageEvents.Event? = null
        while (events.hasNextEvent()) {
            // getNextEvent overwrites the event it is given, so a kept event needs its own instance
            val mUsageEvent = UsageEvents.Event()
            events.getNextEvent(mUsageEvent)
            if (mUsageEvent.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Later matches replace earlier ones, so the last foreground move in the window
                // wins, and with none the wrapper holds null.
                lastEvent = mUsageEvent
            }
        }
        return UsageEventWrapper(lastEvent)
    }

}
