package notifications

import app.remote.RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared holder of the remote data source for the notification screen; the inbox itself comes from
 * the marketing SDK, not from the services.
 */
@Singleton
class NotificationRepository @Inject constructor(val remoteDataSource: RemoteDataSource)
