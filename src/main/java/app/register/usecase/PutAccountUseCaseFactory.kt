/*
 * Singleton holder injecting the remote data source that PutAccountUseCase uses for its auth
 * service and preference helper.
 */
package app.register.usecase

import app.remote.MepRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PutAccountUseCaseFactory @Inject constructor(
    val a101MepRemoteDataSource: MepRemoteDataSource
)
