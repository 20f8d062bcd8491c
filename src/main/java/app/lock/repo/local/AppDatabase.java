package app.lock.repo.local;

import androidx.room.RoomDatabase;

import app.lock.repo.local.dao.LockedAppDao;

/**
 * The app's Room database over the table lockedApp; Room builds it as AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract LockedAppDao lockedAppDao();
}
