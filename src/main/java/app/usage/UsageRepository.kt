/*
 * Injected singleton that gives usage fetchers access to the remote data source.
 */
package app.usage

import app.remote.RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsageRepository @Inject constructor(val remoteDataSource: RemoteDataSource) {
}
