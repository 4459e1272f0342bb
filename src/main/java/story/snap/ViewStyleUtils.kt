/*
 * Top-level helpers that apply optional hex colors and text to views; under JvmName, Java calls
 * them as static ViewStyleUtils methods.
 */
@file:JvmName("ViewStyleUtils")
package story.snap

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

fun setImageTintColor(view: ImageView, colorHex: String?) {
    if (!colorHex.isNullOrEmpty()) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val parsedColor = Color.parseColor(colorHex)
        view.setColorFilter(parsedColor)
    } else {
        // Without a color the image is tinted white
        view.setColorFilter(Color.WHITE)
    }
}

/**
 * A null or empty value leaves the current text color unchanged.
 */
fun setTextColorHex(view: TextView, colorHex: String?) {
    if (!colorHex.isNullOrEmpty()) {
        view.setTextColor(Color.parseColor(colorHex))
    }
}

/**
 * Only null is skipped; an empty string still clears the text.
 */
fun setTextIfNotNull(view: TextView, value: String?) {
    if (value != null) {
        view.setText(value)
    }
}
