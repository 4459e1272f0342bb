package app.dialog

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import java.util.Locale

object PhoneFormatter {
    /**
     * FROM_HTML_MODE_LEGACY matches the pre-N single-argument behaviour.
     */
    fun fromHtmlCompat(source: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)
        }

    /**
     * Null or empty returns false before the pattern is checked.
     */
    fun isValidEmail(target: CharSequence?): Boolean =
        if (target.isNullOrEmpty()) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }

    fun removeSpaces(target: String): String = target.replace(" ", "")

    /**
     * Capitalizes each word and leaves a trailing space: "ab cd" gives "Ab Cd " and "" gives "". A
     * double or leading space makes an empty word, substring throws, and the input is returned
     * unchanged.
     */
    fun capitalizeWords(value: String): String {
        var capMatcher = ""
        return try {
            val words = value.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (word in words) {
                val cap = word.substring(0, 1).uppercase(Locale.getDefault()) + word.substring(1)
                capMatcher += "$cap "
            }
            capMatcher
        } catch (_: IndexOutOfBoundsException) {
            value
        }
    }

    // The same helpers under the names their callers use: names and numbers are capitalized word
    // by word, a masked number loses its spaces, and the form's third field is an e-mail address.
    fun format(value: String): String = capitalizeWords(value)

    fun formatName(value: String): String = capitalizeWords(value)

    fun unmask(value: String): String = removeSpaces(value)

    fun isValid(target: CharSequence?): Boolean = isValidEmail(target)
}
