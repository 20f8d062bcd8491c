/*
 * Holds the local and remote data sources and an Android Context for the lock feature; its one
 * read, getLockedApp, passes straight through the local source to the DAO's blocking getAll.
 */
package app.data.coroutines;

import android.content.Context;

import app.lock.model.LockedApp;
import app.lock.repo.local.LocalDataSource;
import app.lock.repo.remote.RemoteDataSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LockRepository {
    public final LocalDataSource localDataSource;
    public final RemoteDataSource remoteDataSource;
    public final Context context;

    public LockRepository(LocalDataSource localDataSource,
                          RemoteDataSource remoteDataSource,
                          Context context) {
        // A null argument fails here with an exception naming the parameter, so a constructed
        // repository always holds three non-null references.
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(context, "context");

        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.context = context;
    }

    /**
     * Blocking read of every locked app; call it off the main thread.
     */
    public List<LockedApp> getLockedApp() {
        return localDataSource.lockedAppDao.getAll();
    }
}
