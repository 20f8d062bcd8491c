package app.data.coroutines

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only Success. An API failure propagates as an exception to the collector.
 */
suspend fun getConfigApp(flow: FlowCollector<Resource<*>>, repository: LockRepository) {
    val packageName = repository.context.packageName
    val config = repository.remoteDataSource.apiService.findConfigApp(packageName)
    flow.emit(Resource.Success(config))
}
