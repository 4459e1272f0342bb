/*
 * Singleton holder for the RemoteDataSource used by the profile image calls.
 */
package app.ui.profile

import app.remote.RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRepository @Inject constructor(val dataSource: RemoteDataSource)
