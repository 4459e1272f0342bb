/*
 * RecyclerView adapter that inflates item_search into an AbstractShoppingRateBinding for each row
 * and binds each SearchItem together with its position. Only the last row sets the binding's
 * visible flag. Taps on a row's card go to a SearchItemClickListener, which receives the holder,
 * the position, the item and this adapter.
 */
package app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import com.a101.plus.R
import app.ui.binding.AbstractShoppingRateBinding

class SearchAdapter(
    val items: ArrayList<SearchItem>?,
    val onItemClick: (item: SearchItem) -> Unit
) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    override fun getItemCount(): Int {
        // items must be non-null once the adapter is attached, or counting throws.
        return items!!.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): SearchViewHolder { // Create a new view, which defines the UI of the shown list item
        val binding = BindingInflater.inflate(
            parent,
            R.layout.item_search,
            parent,
            false,
            "inflate(\n               \u2026      false\n            )"
        ) as AbstractShoppingRateBinding
        return SearchViewHolder(
            binding
        )
    } // Take the view of one list-entry, fill this view with data,

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = items?.get(position)
        holder.binding.viewModel = item
        // The row's position is bound as rate; for example, the third row gets 2.
        holder.binding.rate = position
        // With 5 items, only position 4 gets visible = true.
        holder.binding.visible = position == items!!.size - 1
        holder.binding.cardLayout.setOnClickListener(SearchItemClickListener(
            holder,
            position,
            item,
            this
        )
        )
        // This applies the new bindings immediately, so a recycled row shows this item's data
        // before it is drawn.
        holder.binding.executePendingBindings()
    }

    inner class SearchViewHolder(val binding: AbstractShoppingRateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var selectedPosition = RecyclerView.NO_POSITION
    }
}
