/*
 * Removes a locked app by id through the repository's locked-app DAO.
 */
package app.data.coroutines

suspend fun deleteByIdAppLocked(repository: LockRepository, id: Int) {
    repository.localDataSource.lockedAppDao.deleteById(id)
}
