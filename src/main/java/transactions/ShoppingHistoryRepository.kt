/*
 * Injected singleton exposing the remote data source to the history fetchers.
 */
package transactions

import app.remote.MepRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShoppingHistoryRepository @Inject constructor(
    val a101MepRemoteDataSource: MepRemoteDataSource
) {}
