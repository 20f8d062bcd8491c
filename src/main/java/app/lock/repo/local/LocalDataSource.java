/*
 * Wraps the locked-app DAO, rejecting null, so the repository reaches local storage through one
 * object.
 */
package app.lock.repo.local;

import app.lock.repo.local.dao.LockedAppDao;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataSource {
    public final LockedAppDao lockedAppDao;

    public LocalDataSource(LockedAppDao lockedAppDao) {
        Intrinsics.checkNotNullParameter(lockedAppDao, "lockedAppDao");
        this.lockedAppDao = lockedAppDao;
    }
}
