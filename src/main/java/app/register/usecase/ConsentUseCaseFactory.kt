/*
 * Singleton holder injecting the remote data source that ConsentUseCase takes its auth service
 * from.
 */
package app.register.usecase

import app.remote.MepRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsentUseCaseFactory @Inject constructor(
    val a101MepRemoteDataSource: MepRemoteDataSource
)
