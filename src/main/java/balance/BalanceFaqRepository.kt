/*
 * Singleton holder through which the balance FAQ fetcher reaches the injected remote data source.
 */
package balance

import app.remote.RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BalanceFaqRepository @Inject constructor(
    val a101MepRemoteDataSource: RemoteDataSource
)
