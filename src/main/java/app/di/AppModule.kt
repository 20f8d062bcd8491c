/*
 * Koin bindings for the data layer: a Room database feeds LocalDataSource, an OkHttp client with a
 * disk cache feeds the Retrofit ConfigApi behind RemoteDataSource, and LockRepository joins both
 * for RepositoryViewModel.
 */
package app.di

import androidx.room.Room
import app.data.coroutines.LockRepository
import app.lock.repo.local.AppDatabase
import app.lock.repo.local.LocalDataSource
import app.lock.repo.remote.ConfigApi
import app.lock.repo.remote.RemoteDataSource
import app.lock.viewmodel.RepositoryViewModel
import app.network.offline.OfflineCacheInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The config server's base URL: the system property "configServerUrl", else the config server
 * stand-in's port on this machine.
 */
fun configServerUrl(): String = System.getProperty("configServerUrl", "http://localhost:8089/")

val appModule = module {
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "face_app_locker.db").build() }
    single { LocalDataSource(get<AppDatabase>().lockedAppDao()) }
    // The 10 MiB response cache lives under cacheDir/http, and the interceptor is given this Koin
    // scope.
    single {
        OkHttpClient.Builder()
            .cache(Cache(File(androidContext().cacheDir, "http"), 10L * 1024 * 1024))
            .addInterceptor(OfflineCacheInterceptor(this))
            .build()
    }
    // configServerUrl() is read only when this single is first built, so the property must be set
    // before anything first asks for ConfigApi.
    single {
        Retrofit.Builder()
            .baseUrl(configServerUrl())
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ConfigApi::class.java)
    }
    single { RemoteDataSource(get()) }
    single { LockRepository(get(), get(), androidContext()) }
    single { RepositoryViewModel(get()) }
}
