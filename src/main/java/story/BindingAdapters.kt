/*
 * Binds story images, link buttons, visibility and click listeners onto views. loadImage shows a
 * packaged drawable directly when the URL names one, and otherwise hands the URL to Glide.
 * bindStoryItem styles and sizes the link row from a Snap's link. The click helpers wrap listeners
 * in DebouncedClickListener.
 */
@file:JvmName("BindingAdapters")
package story

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.a101.plus.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.story.model.ButtonStyle
import app.story.model.LinkType
import app.story.model.Snap

fun loadImage(
    imageView: ImageView,
    imageUrl: String?,
    placeholderDrawable: Drawable? = null,
    errorDrawableResId: Int? = null,
    shapeType: ShapeType? = null
) {
    // A null or blank URL clears the image rather than leaving the previous one in place.
    if (imageUrl.isNullOrBlank()) {
        imageView.setImageDrawable(null)
        return
    }

    val context = imageView.context
    val pattern = "android.resource://${context.packageName}/drawable/(.+)".toRegex()

    val matchResult = pattern.matchEntire(imageUrl)
    val resName = matchResult?.groups?.get(1)?.value

    // Resource ID olarak çözümle
    val resId = resName
        ?.takeIf { it.isNotBlank() }
        ?.let {
            val id = context.resources.getIdentifier(it, "drawable", context.packageName)
            // getIdentifier returns 0 for an unknown name, so such URLs fall through to Glide.
            if (id != 0) id else null
        }

    // Load from resources if relevant
    if (resId != null) {
        imageView.setImageResource(resId)
        return
    }
    // CIRCLE loads with a centred circle crop and no transition; RADIUS, RECTANGLE and null all
    // use a 300 ms cross-fade.
    if (shapeType == ShapeType.CIRCLE) {
        Glide
            .with(imageView)
            .load(imageUrl)
            .transform(CircleCropTransformation())
            .placeholder(null as Drawable?)
            .into(imageView)
    } else {
        val factory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()

        val transitionOptions = DrawableTransitionOptions().apply {
            transition(factory)
        }
        Glide
            .with(imageView)
            .load(imageUrl)
            .transition(transitionOptions)
            .placeholder(null as Drawable?)
            .into(imageView)
    }


}

fun bindStoryItem(view: LinearLayout, integrationStory: Snap?) {
    // A null story or link has a null type, so it is hidden here, just like any type other than
    // BUTTON or TEXT.
    if (integrationStory?.link?.type != LinkType.BUTTON && integrationStory?.link?.type != LinkType.TEXT) {
        view.visibility = View.GONE
        return
    }
    integrationStory?.link?.let { linkInfo ->
        if (linkInfo.title.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            if (!linkInfo.buttonColor.isNullOrEmpty()) {
                if (linkInfo.type == LinkType.BUTTON) {
                    // Color.parseColor throws IllegalArgumentException on an unparseable string;
                    // only BUTTON links are tinted, while TEXT links keep their existing
                    // background.
                    val color = Color.parseColor(linkInfo.buttonColor)
                    view.background =
                        androidx.core.content.ContextCompat.getDrawable(view.context, R.drawable.story_linear_background)
                    // API 29 and up tints with SRC_IN; older releases use the deprecated
                    // setColorFilter with DARKEN.
                    if (Build.VERSION.SDK_INT >= 29) {
                        view.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
                    } else {
                        @Suppress("DEPRECATION")
                        view.background.setColorFilter(
                            color,
                            PorterDuff.Mode.DARKEN
                        )
                    }
                }
            }
            // CENTERED wraps its content and centres its children; every other style fills the
            // parent width, and gravity is set only for CENTERED.
            view.layoutParams.width = when (linkInfo.style) {
                ButtonStyle.CENTERED -> {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                else -> {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            if (linkInfo.style == ButtonStyle.CENTERED) {
                view.gravity = Gravity.CENTER
            }
        }
    } ?: run {
        view.visibility = View.GONE
    }
}

/**
 * Each call installs a new wrapper, so debounce state belongs to one registration; a null listener
 * clears any listener.
 */
internal fun View.setDebouncedClickListener(listener: View.OnClickListener?) {
    listener?.let {
        this.setOnClickListener(DebouncedClickListener(it))
    } ?: run {
        this.setOnClickListener(null)
    }
}

internal fun setViewVisible(view: View,isVisible: Boolean) {
    // GONE is used rather than INVISIBLE, so a hidden view takes no layout space.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun applyVisibility(view: View, visible: Boolean) = setViewVisible(view, visible)

fun setVisible(view: View, visible: Boolean) = setViewVisible(view, visible)

fun setClickListener(view: View, listener: View.OnClickListener?) = view.setDebouncedClickListener(listener)
