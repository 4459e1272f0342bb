/*
 * Singleton holder that exposes the injected remote data source to the fetchers as dataSource.
 */
package app.home

import app.remote.A101RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainRepository @Inject constructor(
    a101MepRemoteDataSource: A101RemoteDataSource
) {

    val dataSource = a101MepRemoteDataSource
}
