/*
 * Singleton wrapper that exposes the injected remote data source to the campaign and story calls.
 */
package campaigns

import app.remote.A101RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CampaignsRepository @Inject constructor(a101MepRemoteDataSource: A101RemoteDataSource) {

    val remoteDataSource = a101MepRemoteDataSource

}
