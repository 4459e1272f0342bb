/*
 * Builder collects the settings, and build() makes the layer, which adds itself full-size and
 * hidden to the activity's decor view and registers a layout listener. show() computes the lit
 * rectangle from the target and places the content view above or below it. onDraw paints the
 * overlay around that rectangle, and onTouchEvent routes each finished tap to the listener or to
 * dismiss. hole is the state all three share.
 */
package com.cyrizo.a101.app.ui.common.components.showcase

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import showcase.ShowCaseLayoutListener
import showcase.ViewTarget

/**
 * A dimmed layer over the whole activity that leaves one target view lit and shows a content view
 * beside it. A tap on the target or elsewhere goes to the listener (or closes the layer).
 */
@SuppressLint("ViewConstructor")
class LDSShowCase private constructor(private val builder: Builder) : FrameLayout(builder.activity) {
    enum class Shape { RECT }
    enum class Type { NORMAL }
    enum class Mode { NORMAL }
    enum class Animation { NORMAL }
    enum class Position { CENTER }
    enum class ContentGravity { CENTER }

    interface LDSShowCaseListener {
        fun onDismissClick()
        fun onTargetClick()
    }

    var target: Target? = builder.target?.let { ViewTarget(it) }
    var anchorView: View? = builder.target
    var isDismissed = false
    private val paint = Paint().apply { color = builder.overlayColor }
    private val hole = Rect()

    init {
        setWillNotDraw(false)
        visibility = INVISIBLE
        (builder.activity.window.decorView as ViewGroup).addView(this, LayoutParams(-1, -1))
        viewTreeObserver.addOnGlobalLayoutListener(ShowCaseLayoutListener(this))
    }

    /** Shown once the target has its place: the content goes below the target, or above it near the bottom. */
    fun show() {
        val own = IntArray(2).also { getLocationInWindow(it) }
        // Needs a laid-out layer, because height decides which side the content goes on. show must
        // run only once, since a second call would add the same content view to this layer again.
        hole.set(target!!.rect)
        hole.offset(-own[0], -own[1])
        // With the layer at (0,0), target (100,200,300,260) and padding 8 give hole
        // (92,192,308,268).
        hole.inset(-builder.padding, -builder.padding)
        builder.content?.let {
            // With a height of 2000, a hole centred at y 700 puts the content below it and one
            // centred at 1500 puts it above.
            val below = hole.centerY() < height / 2
            // Negative widths (MATCH_PARENT, WRAP_CONTENT) pass through unchanged; a fixed width
            // loses both margins, so 1000 with margin 40 gives 920.
            val contentWidth = if (builder.width < 0) builder.width else builder.width - 2 * builder.horizontalMargin
            addView(it, LayoutParams(contentWidth, builder.height).apply {
                leftMargin = builder.horizontalMargin
                rightMargin = builder.horizontalMargin
                // Below, the content's top sits verticalMargin under the hole. Above, gravity is
                // BOTTOM and bottomMargin is height - hole.top + verticalMargin: 2000 - 1500 + 20
                // = 520, so the content ends 20 px above the hole.
                if (below) topMargin = hole.bottom + builder.verticalMargin
                else { gravity = android.view.Gravity.BOTTOM; bottomMargin = this@LDSShowCase.height - hole.top + builder.verticalMargin }
            })
        }
        // Made visible only now, so the overlay never appears before hole is set.
        visibility = VISIBLE
    }

    fun dismiss() {
        isDismissed = true
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onDraw(canvas: Canvas) {
        // Four bands: full width above and below the hole, then left and right of it between
        // hole.top and hole.bottom, so the hole itself is never painted.
        canvas.drawRect(0f, 0f, width.toFloat(), hole.top.toFloat(), paint)
        canvas.drawRect(0f, hole.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)
        canvas.drawRect(0f, hole.top.toFloat(), hole.left.toFloat(), hole.bottom.toFloat(), paint)
        canvas.drawRect(hole.right.toFloat(), hole.top.toFloat(), width.toFloat(), hole.bottom.toFloat(), paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the lift of a touch is acted on; a lift inside the hole counts as a target tap.
        if (event.action == MotionEvent.ACTION_UP) {
            val listener = builder.listener
            when {
                listener == null -> dismiss()
                hole.contains(event.x.toInt(), event.y.toInt()) -> listener.onTargetClick()
                else -> listener.onDismissClick()
            }
        }
        // Returning true for every event consumes all touches, so nothing under the layer receives
        // them while it is attached.
        return true
    }

    class Builder(val activity: Activity) {
        var target: View? = null
        /**
         * Partly transparent black, as an ARGB value.
         */
        var overlayColor = 0x99000000.toInt()
        var padding = 0
        var content: View? = null
        var width = ViewGroup.LayoutParams.MATCH_PARENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        var horizontalMargin = 0
        var verticalMargin = 0
        var listener: LDSShowCaseListener? = null

        fun setShape(shape: Shape) = this
        fun setTarget(view: View?) = apply { target = view }
        fun setOverlayColor(color: Int) = apply { overlayColor = color }
        fun setPadding(padding: Int) = apply { this.padding = padding }
        fun setMode(mode: Mode) = this
        fun setContentView(view: View) = apply { content = view }
        fun setPosition(width: Int, height: Int, horizontalMargin: Int, verticalMargin: Int, shadowSize: Int,
                        blurMaskFilterSize: Int, position: Position) = apply {
            this.width = width; this.height = height
            this.horizontalMargin = horizontalMargin; this.verticalMargin = verticalMargin
        }
        fun setListener(listener: LDSShowCaseListener) = apply { this.listener = listener }
        /**
         * Constructing the layer already attaches it to the window, so each build() call adds
         * another layer.
         */
        fun build() = LDSShowCase(this)

        // The other names its callers use for the same settings.
        fun setBackground(color: Int) = setOverlayColor(color)
        fun setRadius(padding: Int) = setPadding(padding)
        fun setTargetPadding(padding: Int) = setPadding(padding)
        fun setType(type: Type) = this
        fun setAnimation(animation: Animation) = this
        fun setCustomView(view: View) = setContentView(view)
        fun setLayout(w: Int, h: Int, hm: Int, vm: Int, s: Int, b: Int, p: Position) = setPosition(w, h, hm, vm, s, b, p)
        fun setContentParams(w: Int, h: Int, hm: Int, vm: Int, s: Int, b: Int, g: ContentGravity) =
            setPosition(w, h, hm, vm, s, b, Position.CENTER)
        fun setOnDismiss(listener: LDSShowCaseListener) = setListener(listener)
    }
}
