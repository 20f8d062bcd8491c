/*
 * Declares locked-app storage: insert and deleteById suspend through a Continuation, observeAll
 * streams the table as a Flow, and getAll reads it synchronously.
 */
package app.lock.repo.local.dao;

import app.lock.model.LockedApp;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract interface LockedAppDao {

    public abstract Object insert(LockedApp lockedApp, Continuation<? super Unit> continuation);

    public abstract Object deleteById(int id, Continuation<? super Unit> continuation);

    public abstract Flow<List<LockedApp>> observeAll();

    public abstract List<LockedApp> getAll();
}
