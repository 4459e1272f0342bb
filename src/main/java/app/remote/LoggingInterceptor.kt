package app.remote

import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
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
        // A ProtocolException from proceed is an IOException, so it reaches the caller's network
        // error handling as it is.
        val response = chain.proceed(request)
        var rawJson: String? = null
        try {
            // string() reads the body to the end, so the original body cannot be read again; a new
            // one is built below.
            rawJson = response.body?.string()
            Logger.logBody(rawJson)
        } catch (e: Exception) {
            // A read failure is logged and passed on, so the caller sees it instead of a body.
            Logger.instance.log(6, null, "Null response body")
            throw e
        }
        val contentType = response.body?.contentType()
        // A null rawJson becomes the text "null" here, so the caller gets that string as the body.
        val wrappedBody = rawJson.toString().toResponseBody(contentType)
        return response.newBuilder()
            .body(wrappedBody)
            .build()
    }
}
