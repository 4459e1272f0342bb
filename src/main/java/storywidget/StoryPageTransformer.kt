/*
 * Each page hinges on the edge it shares with its neighbour and turns 90 degrees per page of
 * offset, so it stands at -45 degrees at -0.5. A camera distance of twenty widths softens the
 * perspective.
 */
package storywidget

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Turns the stories like the faces of a cube while the user swipes between them. */
class StoryPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * 20f
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }
}
