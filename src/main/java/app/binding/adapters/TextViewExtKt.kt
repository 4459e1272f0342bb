/*
 * Binding helpers that fill a TextView from an HTML string and underline whatever text it
 * currently holds.
 */
@file:JvmName("TextViewExtKt")
package app.binding.adapters

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView

fun setHtmlText(view: TextView, text: String?) {
    // Null or empty text leaves the previous text unchanged.
    if (!text.isNullOrEmpty()) {
        // From API 24 (N) fromHtml takes a mode flag; older devices use the one-argument form.
        view.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            text,
            Html.FROM_HTML_MODE_COMPACT
        ) else Html.fromHtml(text)
    }
}

fun underline(view: TextView) {
    val spannableString = SpannableString(view.text)
    // The span runs from 0 to length, so the whole current text is underlined; text set later
    // replaces it without the span.
    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
    view.text = spannableString
}
