/*
 * A singleton that only exposes the injected remote data source to the settings fetchers.
 */
package settings.remote

import app.remote.A101RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepository @Inject constructor(
    val a101MepRemoteDataSource: A101RemoteDataSource,

) {
}
