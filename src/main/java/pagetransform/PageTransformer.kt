/*
 * Cube-style transformer for a ViewPager, where position is the page's offset from the current
 * page in page widths.
 */
package pagetransform

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns the story users' pages like the faces of a cube. A page out of sight (a whole page or more
 * away) gets hiddenAlpha, one in sight shownAlpha.
 */
class PageTransformer(private val hiddenAlpha: Int, private val shownAlpha: Int) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = if (position <= -1f || position >= 1f) hiddenAlpha.toFloat() else shownAlpha.toFloat()
        page.cameraDistance = page.width * 20f
        // Pages to the left hinge on their right edge and the others on their left; at position
        // -0.5, rotationY is -45.
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }
}
