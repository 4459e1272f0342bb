/*
 * Runs one remote call as a cold flow and maps its result to Resource states. Loading comes first,
 * then Success, Fail or IdentityError, chosen from the HTTP outcome and the body's status flags.
 * Subclasses supply only fetchRemote, and each collection calls it again.
 */
package app.network

import com.cyrizo.a101.app.data.service.model.BaseResponse
import activity.BaseActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

@Suppress("LeakingThis")
abstract class NetworkBoundRepository<RESULT> {

    fun asFlow(): Flow<Resource<RESULT>> = flow {

        // Resets the shared static flag on BaseActivity every time the flow is collected.
        BaseActivity.loginAlertShown = false

        emit(Resource.Loading(true))

        val apiResponse = fetchRemote()

        // Parse body
        val remotePosts = apiResponse.body()

        // If the response is unsuccessful and has no error body, no branch matches and only
        // Loading is emitted.
        when {
            apiResponse.isSuccessful && remotePosts != null -> {

                if (remotePosts is BaseResponse && (remotePosts.isSuccess || remotePosts.isMajorUpdate || remotePosts.isMinorUpdate)) {

                    emit(Resource.Success(apiResponse))
                } else {
                    // A body that is not a BaseResponse throws here, and the catch stage turns
                    // that into Resource.Error.
                    remotePosts as BaseResponse

                    emit(
                        Resource.Fail(BaseResponse(remotePosts.processStatus, remotePosts.friendlyMessage))
                    )
                }

            }
            apiResponse.errorBody() != null -> {
                // A 401 carries only the HTTP status message, not a parsed body.
                if (apiResponse.code() == 401) {
                    emit(
                        Resource.IdentityError(apiResponse.message())
                    )
                } else {
                    emit(
                        Resource.Fail(BaseResponse(apiResponse.message()))
                    )
                }

            }

        }
    }.catch { e ->
        emit(Resource.Error(e))

    }

    // The names the request classes' callers use for the same flow.
    fun execute() = asFlow()
    fun fetch() = asFlow()
    fun get() = asFlow()
    operator fun invoke() = asFlow()


    /**
     * Performs the request; this is called once per collection.
     */
    abstract suspend fun fetchRemote(): Response<RESULT>

}
