/*
 * Runs AppLockerService under Robolectric with a shadow usage-stats feed. One test locks a package
 * through the repository, waits for the service's static lockedPackages to hold it, then sends
 * three foreground events and expects only the locked package to start the face-check overlay. The
 * other checks that the top-activity lookup maps to an empty package name.
 */
package com.quaratix.faceapplocker.core.service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.data.coroutines.LockRepository
import app.data.coroutines.addAppLocked
import app.lock.events.ComponentPackageNameMapper
import app.lock.events.ContextHolder
import app.lock.events.TopActivityFetcher
import app.lock.model.LockedApp
import com.quaratix.faceapplocker.ui.faceoverlay.FaceRecognitionOverlayActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager

@RunWith(RobolectricTestRunner::class)
class AppLockerServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // lockedPackages is static and outlives each test, so it is emptied by hand.
        AppLockerService.lockedPackages.clear()
        stopKoin()
    }

    /** Moves a class to the foreground, lets the 100 ms poll see it, and returns what it opened. */
    private fun foreground(packageName: String, className: String, time: Long): Intent? {
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName).setClass(className)
                .setTimeStamp(time).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build()
        )
        // About half a second of idling in all, so several polls can pick up the event.
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Null when nothing was started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun lockedAppComingToTheForegroundOpensTheFaceCheck() {
        runBlocking { addAppLocked(GlobalContext.get().get<LockRepository>(), LockedApp(7, "com.example.mail")) }
        val service = Robolectric.buildService(AppLockerService::class.java).create().get()
        // The service fills the locked list in the background; this waits up to 2 s (100 x 20 ms)
        // for it.
        for (i in 0 until 100) {
            if (AppLockerService.lockedPackages.contains("com.example.mail")) break
            Thread.sleep(20)
        }
        val now = System.currentTimeMillis()
        // Event times rise from call to call, so each new event is the latest one the service
        // reads.
        assertNull(foreground("com.example.chat", "com.example.chat.Main", now - 3000))
        // The overlay's own class coming forward must not open another check.
        assertNull(foreground(app.packageName, FaceRecognitionOverlayActivity::class.java.name, now - 2000))
        val check = foreground("com.example.mail", "com.example.mail.Main", now - 1000)
        assertEquals(FaceRecognitionOverlayActivity::class.java.name, check?.component?.className)
        // The locked package's name travels as the intent's action.
        assertEquals("com.example.mail", check?.action)
        // Destroyed by hand because the controller only created it.
        service.onDestroy()
    }

    @Test
    fun olderPlatformsWithNoRunningTaskSeeNoForegroundPackage() {
        val component = TopActivityFetcher(ContextHolder(app)).apply(0L)
        assertEquals("", ComponentPackageNameMapper.INSTANCE.apply(component!!))
    }
}
