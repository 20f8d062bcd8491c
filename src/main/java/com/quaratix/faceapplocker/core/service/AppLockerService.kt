/*
 * Runs as a foreground service that polls every 100 ms for the app in front and passes each change
 * of foreground package to ForegroundAppListener on the main thread. Locked package names are
 * loaded once from the repository into a companion list that other code can reach. From API 22 up
 * the foreground app comes from usage events, and below that from the running-task list. Both
 * chains end in distinctUntilChanged, so the listener gets a package only when it differs from the
 * previous one. The subscription is held in a CompositeDisposable that onDestroy disposes.
 */
package com.quaratix.faceapplocker.core.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.data.coroutines.LockRepository
import app.lock.events.ClassNameNotNullFilter
import app.lock.events.ComponentNotOverlayFilter
import app.lock.events.ComponentPackageNameMapper
import app.lock.events.ContextHolder
import app.lock.events.EventNotOverlayFilter
import app.lock.events.EventPackageNameMapper
import app.lock.events.ForegroundAppListener
import app.lock.events.ThrowableLogger
import app.lock.events.TopActivityFetcher
import app.lock.events.UsageEventFetcher
import app.lock.events.WrapperEventExtractor
import app.lock.events.WrapperHasEventFilter
import com.quaratix.faceapplocker.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class AppLockerService : Service() {

    private lateinit var appForegroundObservable: ContextHolder
    private val repository: LockRepository by inject()
    private val disposables = CompositeDisposable()

    companion object {
        @JvmField
        var lockedPackages: ArrayList<String> = arrayListOf()
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(this, "app_locker").apply {
            setSmallIcon(R.drawable.ic_baseline_lock_24)
            setContentTitle(getString(R.string.security))
            setContentText(getString(R.string.running))
            setAutoCancel(true)
        }
        // Notification channels exist from API 26 on, and the channel id given to the builder must
        // match the id of the channel that is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val notificationChannel = NotificationChannel("app_locker","app locker channel",NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.setDescription("app locker channel")
            builder.setChannelId("app_locker")
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notification = builder.build()
        // This promotes the service to the foreground with a persistent notification under id
        // 19898.
        startForeground(19898,notification)

        appForegroundObservable = ContextHolder(this@AppLockerService)
        // Load locked apps
        GlobalScope.launch {
            val list = repository.getLockedApp().map {
                it.packageName
            }
            lockedPackages.addAll(list)
        }
        val foregroundApp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Each tick queries the last hour of usage events. A tick with no event, no class name
            // or an overlay is dropped before it is mapped to a package name.
            Flowable.interval(100, TimeUnit.MILLISECONDS)
                .map(UsageEventFetcher(appForegroundObservable))
                .filter(WrapperHasEventFilter.INSTANCE)
                .map(WrapperEventExtractor.INSTANCE)
                .filter(ClassNameNotNullFilter.INSTANCE)
                .filter(EventNotOverlayFilter.INSTANCE)
                .map(EventPackageNameMapper.INSTANCE)
                .distinctUntilChanged()
        } else {
            // Below API 22, the activity at the top of the top running task is read instead.
            Flowable.interval(100, TimeUnit.MILLISECONDS)
                .map(TopActivityFetcher(appForegroundObservable))
                .filter(ComponentNotOverlayFilter.INSTANCE)
                .map(ComponentPackageNameMapper.INSTANCE)
                .distinctUntilChanged()
        }
        // The stream is stored on the holder as a Flowable<String>, and the cast relies on both
        // chains emitting package-name strings.
        @Suppress("UNCHECKED_CAST")
        appForegroundObservable.foregroundFlowable = foregroundApp as Flowable<String>
        // Subscribe app listener
        disposables.add(
            foregroundApp
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForegroundAppListener(this), ThrowableLogger.INSTANCE)
        )
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY // run service again if system kill.
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        // The interval keeps ticking until it is disposed, so this is what stops the polling.
        disposables.dispose()
        super.onDestroy()
    }

}
