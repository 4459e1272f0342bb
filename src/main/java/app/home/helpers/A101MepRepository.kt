/*
 * Injected as a singleton that exposes the remote data source unchanged, so callers reach its
 * services and preferences through dataSource.
 */
package app.home.helpers

import app.remote.A101RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The home screen's repository (HomeViewModel names it HomeRepository): the requests of the home
 * shell and its popups reach the services and preferences through this field.
 */
@Singleton
class A101MepRepository @Inject constructor(
    a101MepRemoteDataSource: A101RemoteDataSource
) {
    val dataSource = a101MepRemoteDataSource
}
