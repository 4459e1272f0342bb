/*
 * Singleton holder injecting the remote data source that RegisterSmsUseCase calls.
 */
package app.register.usecase

import app.remote.MepRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegisterSmsUseCaseFactory @Inject constructor(
    val a101MepRemoteDataSource: MepRemoteDataSource
)
