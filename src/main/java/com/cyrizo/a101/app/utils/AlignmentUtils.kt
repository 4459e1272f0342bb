/*
 * Namespaces a three-value enum; the object itself holds no state.
 */
package com.cyrizo.a101.app.utils

/** Which of the user-experience dialog's three answers is chosen: left, centre or right. */
object AlignmentUtils {
    enum class Alignment {
        LEFT,
        CENTER,
        RIGHT
    }
}
