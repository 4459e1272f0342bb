/*
 * Glide listener that puts the placeholder into the view when a load fails; a null placeholder
 * clears the view.
 */
package app.dialog

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageViewDrawableListener(
    private val imageView: ImageView,
    private val placeholderDrawable: Drawable?,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        imageView.setImageDrawable(placeholderDrawable)
        // Returning false from either callback lets Glide go on with its own handling of the
        // target after this listener.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false
}
