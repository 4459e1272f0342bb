/*
 * Retrofit CallAdapter.Factory that tries an optional delegate first, then adapts only
 * parameterized Call return types.
 */
package network

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter of the app's Retrofit services: hands a lookup on to the given factory when there
 * is one, else gives each Call back as it is, so the suspend methods run it themselves.
 */
class ApiCallAdapterFactory(private val delegate: CallAdapter.Factory?) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        delegate?.get(returnType, annotations, retrofit)?.let { return it }
        // Any other return type, or a raw Call, yields null so Retrofit asks its next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For Call<User>, responseType is User, the type the converter decodes.
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            // The call is returned unchanged; nothing is executed here.
            override fun adapt(call: Call<Any>): Call<Any> = call
        }
    }
}
