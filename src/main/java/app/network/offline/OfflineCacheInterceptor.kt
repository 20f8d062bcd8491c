/*
 * Lets OkHttp answer from its cache when the device has no usable network. On each call it gets a
 * Context from the Koin scope and checks connectivity. Only when the device is offline does it
 * rewrite the request headers so that Cache-Control accepts responses up to 1000 days stale. With
 * a connection, the request is forwarded unchanged.
 */
package app.network.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

class OfflineCacheInterceptor(private val scope: Scope) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain as RealInterceptorChain
        var request = original.request()

        val cacheControl = CacheControl.Builder()
            .maxStale(1000, TimeUnit.DAYS)
            .build()

        val context = scope.get<Context>(Context::class, null, null)
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val hasNetwork: Boolean
        // From Android Q, only an active network with a cellular, Wi-Fi or Ethernet transport
        // counts, and null capabilities mean offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            hasNetwork = networkCapabilities != null && (networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ))
        } else {
            // Earlier versions use NetworkInfo, and a missing active network yields false.
            hasNetwork = connectivityManager.activeNetworkInfo?.isConnected == true
        }
        if (!hasNetwork) {
            val builder = request.headers.newBuilder()
            builder.removeAll("pragma").removeAll("cache-Control")
            val cacheControlHeader = cacheControl.toString()
            if (cacheControlHeader.isEmpty()) {
                builder.removeAll("Cache-Control")
            } else {
                builder.removeAll("Cache-Control")
                // The header value is max-stale=86400000, because the 1000 days are converted to
                // seconds (1000 × 86400).
                builder["Cache-Control"] = cacheControlHeader
            }
            request = request.newBuilder()
                .headers(builder.build())
                .build()
        }
        return original.proceed(request)
    }
}
