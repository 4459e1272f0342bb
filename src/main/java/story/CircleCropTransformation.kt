/*
 * Glide transformation that crops a bitmap to its centred square and paints it as an anti-aliased
 * circle, ignoring the requested output size.
 */
package story

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class CircleCropTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Centre square: a 400×300 source gives size 300, x 50 and y 0.
        val size = Math.min(toTransform.width, toTransform.height)
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2

        val squared = Bitmap.createBitmap(toTransform, x, y, size, size)
        // A bitmap from the pool is reused when get returns one; otherwise a new ARGB_8888 bitmap of
        // the same size is allocated.
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888) ?: Bitmap.createBitmap(
            size,
            size,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(result)
        val paint = Paint().apply {
            // The shader maps squared at the canvas origin, so each painted pixel comes from the
            // same position in the crop.
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        // A circle of radius size/2 centred at (size/2, size/2) touches all four edges; the
        // corners outside it receive no paint.
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Keep empty
    }
}
