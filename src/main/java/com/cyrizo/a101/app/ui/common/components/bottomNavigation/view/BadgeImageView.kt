/*
 * Image view that draws a numeric badge in its overlay, anchored to the view's own drawing bounds.
 * A layout-change listener is registered at construction. showBadge must run before any badge
 * appears, and setBadgeColor tints the badge's gradient background.
 */
package com.cyrizo.a101.app.ui.common.components.bottomNavigation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import la.BadgeLayoutChangeListener
import sl.BadgeDrawable

class BadgeImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnLayoutChangeListener(BadgeLayoutChangeListener(this))
    }

    internal val badgeDrawable = BadgeDrawable(context)

    fun showBadge(count: Int) {
        Rect().apply {
            getDrawingRect(this)
            badgeDrawable.apply {
                badgeNumber = count
                badgeCenter?.let {
                    bindBadgeToAnchor(it)
                }
            }
            // getDrawingRect is empty when the view has zero width or height, so in that case the
            // badge is not anchored to it.
            if (!isEmpty) {
                badgeDrawable.bindBadgeToAnchor(this)
            }
            overlay.add(badgeDrawable)
            invalidate()
        }
    }

    fun setBadgeColor(color: Int) {
        badgeDrawable.badgeGradientBackground().setColor(color)
    }
}
