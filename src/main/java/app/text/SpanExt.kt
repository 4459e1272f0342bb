package app.text

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import app.dialog.CustomTypefaceSpan

/** Sets the font resource fontRes on the characters from start to end; no-op if the font can't load. */
fun Spannable.applyFontSpan(context: Context, fontRes: Int, start: Int, end: Int) {
    val typeface = ResourcesCompat.getFont(context, fontRes) ?: return
    setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
