/*
 * Loads a URL into an ImageView with Glide under two caching setups.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object ImageUrlLoader {
    fun load(
        imageView: ImageView,
        url: String?,
        placeholderDrawable: Drawable?,
    ) {
        // Skips the disk cache but keeps the memory cache, shows a half-size thumbnail first,
        // shows no animation, and center-crops the result.
        Glide
            .with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .thumbnail(0.5f)
            .dontAnimate()
            .apply(RequestOptions.centerCropTransform())
            .into(imageView)
    }

    fun load(
        imageView: ImageView,
        context: Context,
        url: String,
        placeholderDrawable: Drawable?,
    ) {
        // Caches on disk, shows the placeholder while loading, and on failure the listener puts
        // the placeholder back into the view.
        Glide
            .with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholderDrawable)
            .listener(
                ImageViewDrawableListener(
                    imageView,
                    placeholderDrawable,
                ),
            ).into(imageView)
    }
}
