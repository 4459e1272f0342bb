/*
 * Singleton holder through which the recipe fetchers reach the injected remote data source.
 */
package recipe

import app.remote.RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecipeRepository @Inject constructor(
    val a101MepRemoteDataSource: RemoteDataSource
)
