/*
 * Draws a circular magnifying lens over the image while a drag follows a long press. The
 * long-press detector sets zooming and longPressed. onTouchEvent then moves the lens centre on
 * each ACTION_MOVE, offset up and to the right of the finger, and calls invalidate. onDraw crops
 * the area of bitmapImage under the finger, scales it by ZOOM_FACTOR, masks it into a white-framed
 * circle and draws it centred on the lens. ACTION_UP clears both flags. setBitmap has to be called
 * before zooming starts, because onDraw reads bitmapImage with !!.
 */
package com.cyrizo.lds_story.ui.components.zoomimage

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

class ZoomImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var touchListener: TouchListener? = null
    var zoomOnLongPress = false
    var zooming = false
    var bitmapImage: Bitmap? = null
    val touchPoint: PointF = PointF(100f, 100f)
    var mPaint: Paint = Paint()
    /**
     * lensX and lensY are the lens centre in view coordinates: one IMAGE_RADIUS in pixels to the
     * right of and above the touch point.
     */
    var lensX = 0f
    var lensY = 0f
    /**
     * Gates lens movement on ACTION_MOVE. ZoomGestureListener sets it and ACTION_UP clears it.
     */
    var longPressed = false

    /**
     * Both detectors are fed every event from onTouchEvent before the action is handled.
     */
    val longPressDetector = GestureDetector(ZoomGestureListener(this))
    val tapDetector = GestureDetector(ZoomTapDetector(this))

    companion object {
        private const val IMAGE_RADIUS = 50
        private const val ZOOM_FACTOR = 2f
    }

    /**
     * Uses the system display density and truncates the result, so 50 dp at density 3.0 gives 150
     * px.
     */
    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // apply magnification to the canvas if zooming
        if (zooming) {
            // The crop side is the lens diameter divided by ZOOM_FACTOR, so scaling brings it back
            // to the full diameter. At density 2.0 this is 100 * 2 / 2 = 100 px, which scales to
            // 200 px.
            val zoomedImgRadius = dpToPx(IMAGE_RADIUS) * 2 / ZOOM_FACTOR
            val zoomedImgRadius2 = zoomedImgRadius / 2.0f
            // Subtracting one radius undoes the offset added in onTouchEvent, and subtracting half
            // the crop side centres the crop on the touch point. Both origins are clamped at 0.
            val zoomedRectX1 = max((lensX - dpToPx(IMAGE_RADIUS) - zoomedImgRadius2).toInt(), 0)
            val zoomedRectY1 = max((lensY + dpToPx(IMAGE_RADIUS) - zoomedImgRadius2).toInt(), 0)
            // Despite its name, this local holds the crop's top y, clamped to the bitmap height.
            // It shadows the field, which is why the draw call below uses this.lensX.
            val lensX = min(zoomedRectY1, bitmapImage!!.height)
            // The width shrinks so the crop stays inside the right edge. For example, with a 300
            // px bitmap, x1 = 250 and a 100 px crop, the width becomes 50.
            val zoomedRectWidth = if (zoomedRectX1 + zoomedImgRadius > bitmapImage!!.width) {
                bitmapImage!!.width - zoomedRectX1
            } else {
                zoomedImgRadius.toInt()
            }
            val zoomedRectHeigh = if (lensX + zoomedImgRadius > bitmapImage!!.height) {
                bitmapImage!!.height - lensX
            } else {
                zoomedImgRadius.toInt()
            }

            // The width goes negative when the touch is beyond the right edge. The height is never
            // negative because its top was clamped, but it is 0 at the bottom edge. createBitmap
            // rejects both cases.
            if (zoomedRectWidth > 0 && zoomedRectHeigh != 0) {
                val aroundAreaBitmap = Bitmap.createBitmap(bitmapImage!!, zoomedRectX1, lensX, zoomedRectWidth, zoomedRectHeigh)
                val zoomedImg = Bitmap.createScaledBitmap(aroundAreaBitmap,
                        (aroundAreaBitmap.width * ZOOM_FACTOR).toInt(), (aroundAreaBitmap.height * ZOOM_FACTOR).toInt(), true)

                var zoomedRoundedBitmap: Bitmap? = null
                if (zoomedImg != null && !zoomedImg.isRecycled) {
                    val w = zoomedImg.width
                    val h = zoomedImg.height

                    // Frame width
                    val zoomedRoundedBitmapWidth = w + 4
                    // Frame height
                    val zoomedRoundedBitmapHeight = h + 4
                    //Create a new state of image with added frame width
                    zoomedRoundedBitmap = Bitmap.createBitmap(zoomedRoundedBitmapWidth, zoomedRoundedBitmapHeight, Bitmap.Config.ARGB_8888)

                    // The shader samples zoomedImg from the canvas origin, and CLAMP extends its
                    // edge pixels into the extra margin.
                    val bitmapShader = BitmapShader(zoomedImg, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

                    val paint = Paint()
                    paint.isAntiAlias = true
                    paint.shader = bitmapShader

                    val tempCanvas = Canvas(zoomedRoundedBitmap!!)
                    // Half the shorter side, so the circle fits inside the bitmap.
                    val radius = if (zoomedRoundedBitmapWidth > zoomedRoundedBitmapHeight) {
                        zoomedRoundedBitmapHeight.toFloat() / 2
                    } else {
                        zoomedRoundedBitmapWidth.toFloat() / 2
                    }
                    tempCanvas.drawCircle((zoomedRoundedBitmapWidth / 2).toFloat(),
                            (zoomedRoundedBitmapHeight / 2).toFloat(),
                            radius,
                            paint)

                    // Second pass draws a 4 px white ring. A stroke is centred on its path, so
                    // radius - 2 keeps it inside the bitmap.
                    paint.shader = null
                    paint.style = Paint.Style.STROKE
                    paint.color = Color.WHITE
                    paint.strokeWidth = 4f
                    tempCanvas.drawCircle((zoomedRoundedBitmapWidth / 2).toFloat(),
                            (zoomedRoundedBitmapHeight / 2).toFloat(),
                            radius - 2,
                            paint)
                }
                // The lens is centred on the offset lens position computed from the touch point.
                canvas?.drawBitmap(zoomedRoundedBitmap!!,
                        this.lensX - zoomedRoundedBitmap.width / 2f,
                        this.lensY - zoomedRoundedBitmap.height / 2f,
                        mPaint)
            }
        }
    }

    fun setBitmap(mBitmap: Bitmap) {
        bitmapImage = mBitmap
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Stops parent views from intercepting, so a drag over the image stays with the lens
        // instead of scrolling the parent.
        parent.requestDisallowInterceptTouchEvent(true)

        longPressDetector.onTouchEvent(event!!)
        tapDetector.onTouchEvent(event)

        touchPoint.x = event.x
        touchPoint.y = event.y

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (longPressed) {
                    lensX = event.x + dpToPx(IMAGE_RADIUS)
                    lensY = event.y - dpToPx(IMAGE_RADIUS)
                    touchListener?.onZoomActiveChanged(true)
                    zooming = true
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                longPressed = false
                zooming = false
                touchListener?.onZoomActiveChanged(false)
                invalidate()
            }
        }

        // Returning true keeps delivering the rest of the gesture to this view.
        return true
    }

    interface TouchListener {
        fun onPressDown()
        fun onZoomActiveChanged(active: Boolean)
    }

}
