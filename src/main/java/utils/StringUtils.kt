/*
 * Both methods are @JvmStatic, so Java calls them as plain static methods on StringUtils.
 */
package utils

/** Null-safe helpers for values shown on screen or sent with analytics events. */
object StringUtils {
    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    /** The text itself, or an empty string for null. */
    @JvmStatic
    fun toSafeString(value: String?): String = value ?: ""
}
