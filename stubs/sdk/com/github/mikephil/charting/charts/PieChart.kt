// Stand-in for MPAndroidChart's PieChart (not served): draws the slices, hole and centre text, and reports the slice tapped.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var listener: OnChartValueSelectedListener? = null
    lateinit var data: PieData
    var centerText: CharSequence? = null
    var isDrawHoleEnabled = true
    /** Percent of the radius. */
    var holeRadius = 50f
    var isRotationEnabled = true
    /**
     * Legend and description are held but never drawn, unlike MPAndroidChart, which draws both
     * unless they are disabled.
     */
    val legend = Legend()
    val description = Description()

    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) { listener = l }
    fun setCenterTextTypeface(typeface: Typeface?) { textPaint.typeface = typeface }
    fun setCenterTextSize(sp: Float) { textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics) }
    // This stand-in draws no labels, values, translucent ring or rotation, so these settings change nothing.
    fun setCenterTextRadiusPercent(percent: Float) {}
    fun setTransparentCircleRadius(percent: Float) {}
    fun setDrawEntryLabels(enabled: Boolean) {}

    private fun fractions(): List<Float> {
        val entries = if (::data.isInitialized) data.getDataSetByIndex(0).entries else emptyList()
        val total = entries.sumOf { it.value.toDouble() }.toFloat()
        return if (total <= 0f) emptyList() else entries.map { it.value / total }
    }

    /**
     * With no data nothing is drawn, unlike MPAndroidChart, which shows its no-data text.
     */
    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        val colors = if (::data.isInitialized) data.getDataSetByIndex(0).colors else emptyList()
        var start = 270f
        fractions().forEachIndexed { i, f ->
            paint.color = colors.getOrElse(i % colors.size.coerceAtLeast(1)) { Color.GRAY }
            canvas.drawArc(RectF(cx - radius, cy - radius, cx + radius, cy + radius), start, f * 360f, true, paint)
            start += f * 360f
        }
        if (isDrawHoleEnabled) {
            paint.color = Color.WHITE
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint)
        }
        // The centre text is drawn as one line, unlike MPAndroidChart, which lays it out over
        // lines inside the hole.
        centerText?.let { canvas.drawText(it.toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint) }
    }

    /** A tap on a slice selects it; a tap elsewhere clears the selection. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        val distance = hypot(dx, dy)
        val radius = min(width, height) / 2f
        val inHole = isDrawHoleEnabled && distance < radius * holeRadius / 100f
        val angle = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 90 + 360) % 360).toFloat() / 360f
        var end = 0f
        val index = if (distance > radius || inHole) -1 else fractions().indexOfFirst { end += it; angle < end }
        val entry = if (::data.isInitialized) data.getDataSetByIndex(0).entries.getOrNull(index) else null
        if (entry == null) listener?.onNothingSelected() else listener?.onValueSelected(entry, Highlight(index.toFloat(), 0))
        performClick()
        return true
    }

    override fun performClick() = super.performClick()
}
