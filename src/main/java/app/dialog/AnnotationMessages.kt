/*
 * Thin span setters, each styling the range from start to end with end excluded. The file also has
 * of, which drops null-valued pairs: of("a" to 1, "b" to null) gives [a to 1].
 */
package app.dialog

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/** Span helpers that colour, size or set the font of a range of a text, and the event-parameter list. */
object AnnotationMessages {
    /**
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the span.
     */
    fun setColorSpan(text: Spannable, context: Context, colorRes: Int, start: Int, end: Int) =
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /**
     * Does nothing if the font resource can't be loaded.
     */
    fun setFontSpan(text: Spannable, context: Context, fontRes: Int, start: Int, end: Int) =
        text.applyFontSpan(context, fontRes, start, end)

    /**
     * sizePx is in pixels, not dp or sp.
     */
    fun setSizeSpan(text: Spannable, sizePx: Int, start: Int, end: Int) =
        text.setSpan(AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    fun applySpanColor(text: Spannable, context: Context, colorRes: Int, start: Int, end: Int) =
        setColorSpan(text, context, colorRes, start, end)

    fun applySpanFont(text: Spannable, context: Context, fontRes: Int, start: Int, end: Int) =
        setFontSpan(text, context, fontRes, start, end)

    /** Event parameters: the pairs whose value is not null. */
    fun of(vararg params: Pair<String, Any?>): List<Pair<String, Any>> =
        params.mapNotNull { (key, value) -> value?.let { key to it } }
}
