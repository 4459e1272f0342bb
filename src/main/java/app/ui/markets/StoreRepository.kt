/*
 * Singleton holder that gives StoresFetchOperation the injected remote data source.
 */
package app.ui.markets

import app.remote.MepRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StoreRepository @Inject constructor(val remoteDataSource: MepRemoteDataSource)
