/*
 * Retrofit suspend call: GET configApps/findOne with the package name as query parameter, yielding
 * a ConfigApp.
 */
package app.lock.repo.remote;

import app.lock.model.ConfigApp;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigApi {
    @GET("configApps/findOne")
    Object findConfigApp(@Query("packageName") String packageName, Continuation<? super ConfigApp> continuation);
}
