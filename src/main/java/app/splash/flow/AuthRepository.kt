/*
 * Singleton holder that exposes the injected remote data source to call classes.
 */
package app.splash.flow

import javax.inject.Inject
import javax.inject.Singleton
import app.remote.A101RemoteDataSource

@Singleton
class AuthRepository @Inject constructor(
    val a101MepRemoteDataSource: A101RemoteDataSource
)
