package app.data.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Emits only Success. An API failure propagates as an exception to the collector.
 */
suspend fun getConfigApp(flow: FlowCollector<Resource<*>>, repository: LockRepository) {
    val packageName = repository.context.packageName
    val config = repository.remoteDataSource.apiService.findConfigApp(packageName)
    flow.emit(Resource.Success(config))
}

/**
 * The config as a cold Flow, for Java callers that observe it through asLiveData.
 */
fun configAppFlow(repository: LockRepository): Flow<Resource<*>> = flow { getConfigApp(this, repository) }
