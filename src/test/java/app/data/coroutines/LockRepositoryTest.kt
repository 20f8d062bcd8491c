/*
 * Tests LockRepository against the Room database and the HTTP client that the app's Koin module
 * builds: locking and unlocking through the coroutine helpers, and the Cache-Control header that
 * the offline interceptor adds.
 */
package app.data.coroutines

import android.content.Context
import android.net.ConnectivityManager
import app.lock.model.LockedApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockRepositoryTest {

    @After
    fun tearDown() {
        // The application starts Koin for every test, so it must be stopped before the next one.
        stopKoin()
    }

    @Test
    fun lockAndUnlockShowInObserveAllAndGetLockedApp() = runBlocking {
        val repository = GlobalContext.get().get<LockRepository>()
        addAppLocked(repository, LockedApp(10, "com.example.mail"))
        addAppLocked(repository, LockedApp(11, "com.example.chat"))
        // Deleting id 10 must leave only the row with id 11.
        deleteByIdAppLocked(repository, 10)
        val expected = listOf(LockedApp(11, "com.example.chat"))
        // first() takes the Flow's current emission, which already reflects all three writes.
        assertEquals(expected, repository.localDataSource.lockedAppDao.observeAll().first())
        // getLockedApp runs on IO because Room rejects queries on the main thread by default.
        assertEquals(expected, withContext(Dispatchers.IO) { repository.getLockedApp() })
    }

    /** Sends a request through the app's client and returns it as it leaves the interceptors. */
    private fun sentRequest(): Request {
        var sent: Request? = null
        // Added after the app's interceptors, this one sees the request they produced and answers
        // with a canned 200, so nothing reaches the network.
        val client = GlobalContext.get().get<OkHttpClient>().newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        client.newCall(Request.Builder().url("http://localhost/configApps/findOne").build()).execute().close()
        return sent!!
    }

    @Test
    fun offlineRequestsAcceptAnyStaleCacheAndOnlineOnesGoUnchanged() {
        // While online the interceptor leaves the header off.
        assertNull(sentRequest().header("Cache-Control"))
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default-network flag and the active network info are cleared so the device
        // reads as offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals("max-stale=86400000", sentRequest().header("Cache-Control"))
    }
}
