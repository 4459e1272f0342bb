/*
 * Three choices; Kotlin allows the trailing comma after the last constant.
 */
package com.cyrizo.a101.app.utils

/** What the profile photo sheet was asked to do. */
enum class PhotoAction {
    TAKE_PHOTO,
    SELECT_PHOTO,
    REMOVE_PHOTO,
}
