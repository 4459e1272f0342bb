package app.remote

import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.net.ProtocolException
import javax.inject.Inject

class LoggingInterceptor @Inject constructor(
    preference: PreferenceHelperImp
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.method(originalRequest.method, originalRequest.body)
        val request = requestBuilder.build()
        Logger.instance.log(4, null, String.format("Sending Request %s on %s %s", originalRequest.url, request.body, request.headers))
        // ProtocolException is not passed on; it is replaced by an IllegalStateException with a
        // fixed message.
        val response = try {
            chain.proceed(request)
        } catch (e: ProtocolException) {
            // the fallback response is built without a message, so building it always fails
            throw IllegalStateException("message == null")
        }
        var rawJson: String? = null
        try {
            // string() reads the body to the end, so the original body cannot be read again; a new
            // one is built below.
            rawJson = response.body?.string()
            Logger.logBody(rawJson)
        } catch (e: Exception) {
            // Any read failure, including a null body, only logs, and rawJson stays null.
            Logger.instance.log(6, null, "Null response body")
        }
        val contentType = response.body?.contentType()
        // A null rawJson becomes the text "null" here, so the caller gets that string as the body.
        val wrappedBody = rawJson.toString().toResponseBody(contentType)
        return response.newBuilder()
            .body(wrappedBody)
            .build()
    }
}
