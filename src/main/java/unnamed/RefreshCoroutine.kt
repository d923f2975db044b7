/*
 * Runs a DataSourceTask for the local data source on its provider's dispatcher, suspending until
 * the task completes.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun refresh(owner: RefreshController) {
        val dataSource = owner.repository.dataSource as LocalDataSource
        withContext((dataSource.dispatchers as DispatcherProvider).dispatcher, DataSourceTask(dataSource, 1, null))
    }
