/*
 * Singleton holder for the remote data source, passed into the account, survey, SMS token and
 * session SMS use cases.
 */
package app.register.usecase

import app.remote.MepRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserUseCaseFactory @Inject constructor(
    val a101MepRemoteDataSource: MepRemoteDataSource
)
