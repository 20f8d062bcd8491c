/*
 * Holds the Retrofit config API, rejecting a null service at construction.
 */
package app.lock.repo.remote;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteDataSource {
    public final ConfigApi apiService;

    public RemoteDataSource(ConfigApi apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }
}
