/*
 * Base for request rewriters that replace a model's headers and params when the subclass accepts
 * it. convert asks accepts, then the getHeaders and getParams hooks, and rebuilds through the
 * builder that matches the model's runtime type, so an ExtendedRequestModel stays one. Models that
 * are not accepted come back as the same instance.
 */
package mapping

import app.analytics.AnalyticsConfig
import app.callback.RequestContext
import callbacks2.Converter
import request.ExtendedRequestModel
import request.RequestModel

abstract class RequestMapper(
    requestContext: RequestContext,
    analytics: AnalyticsConfig?,
) : Converter<RequestModel, RequestModel> {

    override fun convert(value: RequestModel): RequestModel {
        var requestModel = value
        if (accepts(requestModel)) {
            val headers = getHeaders(requestModel)
            val params = getParams(requestModel)
            // The subtype check picks ExtendedRequestModel.Builder so the rebuilt model keeps its
            // extended fields.
            requestModel = if (requestModel is ExtendedRequestModel) {
                val builder = ExtendedRequestModel.Builder(requestModel as ExtendedRequestModel)
                builder.headers(headers)
                // A null result leaves the params the builder copied from the model in place,
                // while headers are always set.
                params?.let { builder.params(it) }
                builder.build()
            } else {
                val builder = RequestModel.Builder(requestModel)
                builder.headers(headers)
                params?.let { builder.params(it) }
                builder.build()
            }
        }
        return requestModel
    }

    /**
     * Gate for convert: returning false makes it skip the hooks and return the input unchanged.
     */
    protected abstract fun accepts(requestModel: RequestModel): Boolean

    /**
     * The defaults return the model's own values, so a subclass that overrides neither gets back
     * an equal rebuilt copy.
     */
    protected open fun getHeaders(requestModel: RequestModel): Map<String, String> {
        return requestModel.headers
    }

    protected open fun getParams(requestModel: RequestModel): Map<String, Any>? {
        return requestModel.params
    }
}
