/*
 * ViewModel that only carries a LockRepository; a null repository is rejected at construction.
 */
package app.lock.viewmodel;

import app.data.coroutines.LockRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModel extends ViewModel {
    public final LockRepository repository;

    public RepositoryViewModel(LockRepository lockRepository) {
        super();
        Intrinsics.checkNotNullParameter(lockRepository, "repository");
        this.repository = lockRepository;
    }
}
