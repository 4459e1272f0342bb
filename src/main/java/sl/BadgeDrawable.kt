/*
 * Drawable that paints a numeric badge. bindBadgeToAnchor sizes and places it, badgeNumber picks
 * the text, and draw paints an oval with the text centred on it. Setting badgeNumber or binding an
 * anchor invalidates the drawable so its host redraws it. Sizes scale with screen density, and
 * colours come from app resources.
 */
package sl

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.a101.plus.R

/**
 * A count badge drawn over a view: a filled oval with the number in white, at the top right
 * corner of the anchor it is bound to. Nothing is drawn while the number is 0 or less.
 */
class BadgeDrawable(context: Context) : Drawable() {

    /**
     * Pixels per dp, used for the 16 dp height, the 8 dp padding and the 10 dp text.
     */
    private val density = context.resources.displayMetrics.density
    private val background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, R.color.red))
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
    }

    var badgeNumber: Int = 0
        set(value) {
            field = value
            invalidateSelf()
        }

    /** The anchor the badge was last bound to; null until bindBadgeToAnchor is called. */
    var badgeCenter: Rect? = null
        private set

    fun badgeGradientBackground(): GradientDrawable = background

    /** Places the badge on the anchor's top right corner, wide enough for the number's digits. */
    fun bindBadgeToAnchor(anchor: Rect) {
        badgeCenter = Rect(anchor)
        val height = (16 * density).toInt()
        // Example at density 2: the height is 32 px, and a text 24 px wide gives max(32, 24 + 16)
        // = 40 px, so the badge stretches into a pill. The width uses the number current at
        // binding time; a later badgeNumber change only redraws and does not resize.
        val width = maxOf(height, textPaint.measureText(text()).toInt() + (8 * density).toInt())
        // With anchor right 200 and top 10, a width of 40 gives bounds (160, 10, 200, 42).
        setBounds(anchor.right - width, anchor.top, anchor.right, anchor.top + height)
        invalidateSelf()
    }

    /**
     * Numbers above 99 show as "99+", which caps the width.
     */
    private fun text() = if (badgeNumber > 99) "99+" else badgeNumber.toString()

    override fun draw(canvas: Canvas) {
        // Nothing is painted before an anchor is bound, because the bounds stay empty until then.
        if (badgeNumber <= 0 || bounds.isEmpty) return
        background.bounds = bounds
        background.draw(canvas)
        // ascent is negative, so subtracting half of descent + ascent lowers the baseline to
        // centre the text vertically.
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text(), bounds.exactCenterX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        background.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the text takes the filter; the oval keeps its colour.
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
