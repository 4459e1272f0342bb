/*
 * Selection lives in each item's isSelected flag, and a tap rewrites that flag for every item, so
 * only the full notifyDataSetChanged redraws both the old and the new chip.
 */
package app.search

import android.annotation.SuppressLint
import android.view.View

/** A tap on a category chip: that chip alone becomes selected and the adapter's listener gets its item. */
class SearchItemClickListener(
    private val holder: SearchAdapter.SearchViewHolder,
    private val position: Int,
    private val item: SearchItem?,
    private val adapter: SearchAdapter
) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View?) {
        adapter.items?.forEachIndexed { index, searchItem -> searchItem.isSelected = index == position }
        holder.selectedPosition = position
        adapter.notifyDataSetChanged()
        // A null item still updates the selection but skips the callback.
        item?.let(adapter.onItemClick)
    }
}
