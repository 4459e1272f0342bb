/*
 * Injected singleton that exposes the remote data source to survey use cases.
 */
package app.survey2

import app.remote.RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SurveyRepository @Inject constructor(val remoteDataSource: RemoteDataSource) {
}
