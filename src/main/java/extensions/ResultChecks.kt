/*
 * Two null-aware checks on server results; for a response, only an explicit isSuccess of true
 * passes, and null or false gives false.
 */
package extensions

import com.cyrizo.a101.app.data.service.model.FriendlyMessage
import com.cyrizo.a101.app.data.service.model.BaseResponse

/** The removed-account check posts no message when it passes, and the server's message when it fails. */
fun FriendlyMessage?.isSuccessMessage(): Boolean = this == null

fun BaseResponse?.isSuccessful(): Boolean = this?.isSuccess == true
