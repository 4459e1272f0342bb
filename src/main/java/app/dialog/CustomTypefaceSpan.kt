/*
 * Applies one fixed typeface to the text it spans, setting it on the paint for both drawing and
 * measuring so that widths match the drawn glyphs.
 */
package app.dialog

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    private val typeface: Typeface,
) : MetricAffectingSpan() {
    public override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
