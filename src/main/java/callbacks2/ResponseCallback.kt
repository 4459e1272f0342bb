/*
 * Receives a request's outcome, keyed by its id.
 */
package callbacks2

import data.model.DataResponse

interface ResponseCallback {

    fun onError(id: String, e: Exception)

    fun onSuccess(id: String, response: DataResponse)

    fun onEmpty(id: String, response: DataResponse)
}
