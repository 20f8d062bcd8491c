/*
 * Implements the locked-app DAO on Room: insert and deleteById run their writes inside explicit
 * transactions through CoroutinesRoom.execute, observeAll builds a Flow that re-queries whenever
 * the lockedApp table changes, and getAll runs the same SELECT on the calling thread. The
 * insertion adapter and shared delete statement are built once in the constructor and reused by
 * every call, while query objects are acquired per call and released when their cursor or flow is
 * done.
 */
package app.lock.repo.local.dao;

import android.database.Cursor;

import app.lock.model.LockedApp;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LockedAppDaoImpl implements LockedAppDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<LockedApp> insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public LockedAppDaoImpl(RoomDatabase db) {
        this.db = db;
        // Binds column 1 to id and column 2 to packageName; with INSERT OR REPLACE, a row that
        // breaks a uniqueness constraint replaces the clashing row instead of aborting.
        this.insertionAdapter = new EntityInsertionAdapter<LockedApp>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `lockedApp` (`id`,`packageName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LockedApp lockedApp) {
                // Null fields are bound as SQL NULL because bindLong and bindString take values;
                // id is widened from int to long.
                if (lockedApp.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, lockedApp.id.intValue());
                }

                if (lockedApp.packageName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, lockedApp.packageName);
                }
            }
        };

        // One compiled DELETE shared across calls; each use must pair acquire with release.
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from lockedApp where id= ?";
            }
        };
    }

    @Override
    public Object insert(LockedApp lockedApp, Continuation<? super Unit> continuation) {
        // Runs the callable through Room's coroutine helper with the transaction flag set,
        // resuming the caller with Unit when it finishes.
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // setTransactionSuccessful is reached only if the insert does not throw,
                        // so endTransaction in finally commits on success and rolls back
                        // otherwise.
                        db.beginTransaction();
                        try {
                            insertionAdapter.insert(lockedApp);
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object deleteById(int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        SupportSQLiteStatement supportSQLiteStatement = deleteStatement.acquire();
                        // The id fills the single placeholder; an id with no matching row deletes
                        // zero rows without error.
                        supportSQLiteStatement.bindLong(1, id);
                        db.beginTransaction();
                        Unit result;
                        try {
                            supportSQLiteStatement.executeUpdateDelete();
                            db.setTransactionSuccessful();
                            result = Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                            // Release sits in finally so the shared statement is returned for
                            // reuse even when the delete throws.
                            deleteStatement.release(supportSQLiteStatement);
                        }
                        return result;
                    }
                },
                continuation
        );
    }

    @Override
    public Flow<List<LockedApp>> observeAll() {
        final String sql = "SELECT * from lockedApp";
        // No bind arguments; the same query object serves every re-run of the flow, so it is
        // released only in finalize rather than after each call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // false means reads run outside a transaction; the table list tells Room to re-run the
        // callable and emit a fresh list whenever lockedApp is invalidated.
        return CoroutinesRoom.createFlow(
                db,
                false,
                new String[] { "lockedApp" },
                new Callable<List<LockedApp>>() {
                    @Override
                    public List<LockedApp> call() {
                        final Cursor cursor = DBUtil.query(db, query, false, null);
                        try {
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                            // getCount sizes the list up front; an empty table gives an empty
                            // list.
                            List<LockedApp> result = new ArrayList<LockedApp>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                Integer _tmpId = null;

                                // SQL NULL columns map to null fields rather than 0 or empty text.
                                if (!cursor.isNull(idIndex)) {
                                    _tmpId = cursor.getInt(idIndex);
                                }

                                String _tmpPackageName = null;
                                if (!cursor.isNull(packageNameIndex)) {
                                    _tmpPackageName = cursor.getString(packageNameIndex);
                                }

                                LockedApp _item = new LockedApp(_tmpId, _tmpPackageName);
                                result.add(_item);
                            }
                            return result;
                        } finally {
                            // Each run closes its own cursor, while the query survives for the
                            // next emission.
                            cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        query.release();
                    }
                }
        );
    }

    @Override
    public List<LockedApp> getAll() {
        final String sql = "SELECT * from lockedApp";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // Room throws here if the caller is inside a suspending transaction, guarding this
        // blocking read.
        db.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Throws if either column is missing from the result set, so a schema mismatch
            // surfaces here rather than as wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            List<LockedApp> result = new ArrayList<LockedApp>(cursor.getCount());

            while (cursor.moveToNext()) {
                Integer _tmpId = null;

                if (!cursor.isNull(idIndex)) {
                    _tmpId = cursor.getInt(idIndex);
                }

                String _tmpPackageName = null;
                if (!cursor.isNull(packageNameIndex)) {
                    _tmpPackageName = cursor.getString(packageNameIndex);
                }

                LockedApp _item = new LockedApp(_tmpId, _tmpPackageName);
                result.add(_item);
            }

            return result;
        } finally {
            cursor.close();
            // Unlike observeAll, this query serves one read, so it is released together with the
            // cursor.
            query.release();
        }
    }
}
