/*
 * Puts a gap to the left of every list item except the one at adapter position 0.
 */
package story

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        if (itemPosition == 0) { // first item

            outRect.set(0,0,0,0)
        } else {
            // Converts 15 dp to pixels using the system display density, so density 2.0 gives 30
            // px.
            val spacingInPx = (15 * Resources.getSystem().displayMetrics.density).toInt()

            outRect.set(spacingInPx, 0, 0, 0)
        }
    }
}
