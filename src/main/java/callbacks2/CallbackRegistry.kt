/*
 * Keeps an error callback per request id and calls it once when the request finishes, whichever
 * result it has.
 */
package callbacks2

import api.ApiException
import app.result2.ErrorCallback
import data.model.DataResponse
import request.RequestModel

class CallbackRegistry(
   private val callbacks: MutableMap<String?, ErrorCallback?>
) : ResponseCallback, Store<RequestModel, ErrorCallback?> {

   override fun onSuccess(id: String, response: DataResponse) {
      complete(id, ApiException(response.statusCode, response.message, response.body))
   }

   /**
    * A null exception marks a finish with no error for the callback.
    */
   override fun onEmpty(id: String, response: DataResponse) {
      complete(id, null)
   }

   override fun onError(id: String, e: Exception) {
      complete(id, e)
   }

   /**
    * Null callbacks are not stored; a second put for the same requestId replaces the first.
    */
   override fun put(key: RequestModel, value: ErrorCallback?) {
      if (value != null) {
         callbacks[key.requestId] = value
      }
   }

   /**
    * Unknown ids are ignored; removing after the call means each callback fires at most once.
    */
   private fun complete(id: String?, e: Exception?) {
      val callback = callbacks[id]
      if (callback != null) {
         callback.onError(e)
         callbacks.remove(id)
      }
   }
}
