/*
 * Builds the SQLite helper for a version 1 database holding one table, lockedApp, with an integer
 * primary key id and a packageName column. Opening the database hands it to Room's base class and
 * its invalidation tracker, which watches lockedApp so that observers of the table can learn of
 * writes. The DAO is made lazily, once per database object.
 */
package app.lock.repo.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.lock.repo.local.dao.LockedAppDao;
import app.lock.repo.local.dao.LockedAppDaoImpl;

import java.util.HashMap;

/**
 * Written in the form that Room's annotation processor would generate, which this build does not
 * run. Room.databaseBuilder finds it by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile LockedAppDao lockedAppDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `lockedApp` (`id` INTEGER, `packageName` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room's queries and its change tracking both work on the opened database, so it
                // is handed over on every open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(callback)
                        .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "lockedApp");
    }

    @Override
    public void clearAllTables() {
        // Empties the table but keeps its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `lockedApp`");
    }

    @Override
    public LockedAppDao lockedAppDao() {
        // Double-checked: the volatile field lets the unlocked first check see a DAO built on
        // another thread, and the lock keeps two threads from building two.
        if (lockedAppDao == null) {
            synchronized (this) {
                if (lockedAppDao == null) {
                    lockedAppDao = new LockedAppDaoImpl(this);
                }
            }
        }
        return lockedAppDao;
    }
}
