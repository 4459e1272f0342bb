/*
 * Binding helpers for ImageView that load an image from a URL with a placeholder drawable and tint
 * the image according to a sale flag.
 */
@file:JvmName("ImageViewExtKt")
package app.binding.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.dialog.DrawableUtils
import app.dialog.ImageUrlLoader
import com.a101.plus.R

fun loadImage(view: ImageView, url: String?, shimmerDrawable: Drawable?) {
    // A null URL skips loading and leaves the image already shown in place.
    url?.let {
        ImageUrlLoader.load(view, view.context, url, shimmerDrawable)
    }
}

fun setTint(view: ImageView, isSale: Boolean, color: Int){
    // SRC_IN paints every opaque pixel in one color and keeps the image's shape; non-sale items
    // get the raven color resource instead of the passed color.
    if (isSale){
        view.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
    } else {
        view.setColorFilter(
            DrawableUtils.getColor(
                view.context,
                R.color.raven
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
    }
}
