/*
 * Injected singleton exposing the remote data source to the QR fetchers.
 */
package qrcode

import app.remote.MepRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QrRepository @Inject constructor(
    val a101MepRemoteDataSource: MepRemoteDataSource
) {
}
