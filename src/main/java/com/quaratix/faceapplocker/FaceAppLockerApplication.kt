package com.quaratix.faceapplocker

import android.app.Application
import app.di.AdModule
import app.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the ad module and the app's module.
 */
class FaceAppLockerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@FaceAppLockerApplication)
            modules(AdModule.module, appModule)
        }
    }
}
