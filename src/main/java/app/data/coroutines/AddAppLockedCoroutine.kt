/*
 * Stores a locked app by inserting it through the repository's locked-app DAO.
 */
package app.data.coroutines

import app.lock.model.LockedApp

suspend fun addAppLocked(repository: LockRepository, app: LockedApp) {
    repository.localDataSource.lockedAppDao.insert(app)
}
