/*
 * These are the states NetworkBoundRepository emits. Success keeps the whole Retrofit response,
 * Fail keeps a BaseResponse, and IdentityError keeps only the HTTP message.
 */
package app.network

import com.cyrizo.a101.app.data.service.model.BaseResponse
import retrofit2.Response

sealed class Resource<T> {
    data class Loading<T>(val isLoading: Boolean) : Resource<T>()
    data class Success<T>(val data: Response<T>) : Resource<T>()
    data class Fail<T>(val baseResponse: BaseResponse) : Resource<T>()
    data class Error<T>(val throwable: Throwable) : Resource<T>()
    data class IdentityError<T>(val baseResponse:String) : Resource<T>()
}
