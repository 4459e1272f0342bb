/*
 * Function object that sets up a horizontal story list on its first call and refreshes its adapter
 * on later calls; whether the RecyclerView already has an adapter decides which path runs.
 */
package story

import storylist.StoryAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import app.story.model.Story
import app.story.listener.ListItemState

class ListUpdater(
    private val recyclerView: RecyclerView,
    private val callbacks: ListItemState?,
    private val items: ArrayList<Story>?,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val itemSpacing: Float,
    private val centered: Boolean
) : (ArrayList<Story>?) -> Unit {

    override fun invoke(updatedItems: ArrayList<Story>?) {
        if (recyclerView.adapter == null) {

            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )

            recyclerView.isNestedScrollingEnabled = false
            // The first adapter is built from the constructor's items, not from the argument
            // passed to invoke.
            recyclerView.adapter = StoryAdapter(
                callbacks,
                items,
                itemWidth,
                itemHeight,
                itemSpacing,
                centered
            )

            recyclerView.setHasFixedSize(true)
            // SpacingItemDecoration adds 15 dp before every item except the first.
            recyclerView.addItemDecoration(SpacingItemDecoration())
            recyclerView.setItemViewCacheSize(30)
            recyclerView.setDrawingCacheEnabled(true)

        } else {
            (recyclerView.adapter as? StoryAdapter)?.let { adapter ->
                adapter.items = updatedItems
                // Later calls swap in updatedItems and callbacks, then redraw the whole list; an
                // adapter of any other type is left untouched.
                adapter.callbacks = callbacks
                adapter.notifyDataSetChanged()
            }
        }
    }
}
