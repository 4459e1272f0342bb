/*
 * Shows FAQ items in a RecyclerView as rows that expand and collapse, and narrows them by a
 * category or by a search text. setupRecycler installs the adapter on a copy of the given list.
 * Tapping a row flips its item's isExpand and rebinds that row. Both kinds of filtering go through
 * SSSFilter: filterByCategory raises categoryFilter so the next pass matches by type name, while a
 * plain getFilter().filter call runs the text search. publishResults swaps filteredList, reports
 * its size to the listener and rebinds every row.
 */
package com.cyrizo.a101.app.ui.profile.sss

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.a101.plus.R
import ui.support.ListUtils
import app.ui.binding.ItemCampaignBindingBase
import app.dialog.setOnClick
import faq.SssItem
import app.dialog.hideKeyboard

/**
 * items is the full list that every filter pass reads from; filteredList is what the rows show, so
 * positions always index filteredList.
 */
class SSSAdapter(
    private val items: ArrayList<SssItem>,
    private val listener: ItemSizeListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Receives the number of shown rows each time publishResults runs; setupRecycler and
     * toggleSelected do not call it.
     */
    interface ItemSizeListener {
        fun onItemSize(size: Int)
    }

    private var filteredList = ArrayList<SssItem>()
    /**
     * Set by filterByCategory and cleared by the next performFiltering, so it steers only one
     * filtering pass.
     */
    private var categoryFilter = false

    init {
        // Starts as the same list object as items, so the full list shows until a filter result is
        // published.
        filteredList = items
    }

    companion object {
        @JvmStatic
        fun setupRecycler(
            recyclerView: RecyclerView,
            list: ArrayList<SssItem>?,
            listener: ItemSizeListener?
        ) {
            // A null or empty list leaves the RecyclerView without a new adapter. The adapter gets
            // its own ArrayList holding the same elements, so later changes to the caller's list
            // do not add or drop rows.
            if (ListUtils.isNotNullOrEmpty(list)) {
                val copy = ArrayList<SssItem>()
                list?.forEach { copy.add(it) }
                val adapter = SSSAdapter(copy, listener)
                recyclerView.adapter = adapter
                // With no item animator, the single-row updates from toggleSelected redraw at once
                // instead of animating.
                recyclerView.itemAnimator = null
            }
        }
    }

    override fun getItemCount() = filteredList.size

    override fun getFilter(): Filter {
        // Each call builds a new SSSFilter bound to this adapter.
        return SSSFilter(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ItemHolder, so this cast holds.
        holder as ItemHolder
        holder.binding.let { binding ->
            val item = filteredList[position]
            binding.item = item

            // The font follows isExpand, and a null item is treated as collapsed.
            if (item?.isExpand == true) {
                binding.tvName.setTypeface(
                    ResourcesCompat.getFont(binding.tvName.context, R.font.tt_fors_medium)
                )
            } else {
                // Default is regular.
                binding.tvName.setTypeface(
                    ResourcesCompat.getFont(binding.tvName.context, R.font.tt_fors_regular)
                )
            }

            // All three views do the same thing: close the keyboard, then toggle the row at the
            // position bound here.
            binding.ivRightIcon.setOnClick {
                it.context.hideKeyboard()
                holder.toggleSelected(position)
            }

            binding.tvName.setOnClick {
                it.context.hideKeyboard()
                holder.toggleSelected(position)
            }

            binding.clRoot.setOnClick {
                it.context.hideKeyboard()
                holder.toggleSelected(position)
            }

            // Applies the binding now rather than on the next frame, so the row shows its new item
            // before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_sss,
                parent,
                false
            )
        )

    inner class ItemHolder(
        val binding: ItemCampaignBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {
        // Flips isExpand on the shown item and rebinds only that row. The change is made on the
        // SssItem object that items shares, so it lasts across later filter results.
        fun toggleSelected(position: Int) {
            filteredList[position]?.let {
                it.isExpand = !it.isExpand
                notifyItemRangeChanged(position, 1)
            }
        }
    }

    /**
     * The category's enum name becomes the constraint. Filtering runs on Filter's worker thread,
     * and the result arrives through publishResults.
     */
    fun filterByCategory(category: SSSCategory?) {
        categoryFilter = true
        SSSFilter(this).filter(category?.name)
    }

    fun setFilteredList(list: ArrayList<SssItem>) {
        // Only swaps the reference; callers must notify the adapter, as publishResults does.
        filteredList = list
    }

    private class SSSFilter internal constructor(private val adapter: SSSAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // Category branch: keeps items whose type name equals the constraint exactly, then
            // clears the flag. For example, EARNINGS keeps only items whose type name is EARNINGS.
            if (adapter.categoryFilter) {
                val filterPattern = constraint.toString()
                val filteredList = ArrayList<SssItem>()

                for (i in adapter.items) {
                    if (i.type.name == filterPattern) {
                        filteredList.add(i)
                    }
                }

                results.values = filteredList
                adapter.categoryFilter = false
            } else {
                val filterPattern = constraint.toString()
                var filteredList = ArrayList<SssItem>()

                // A single character shows the popular items, an empty text shows all,
                // anything longer searches question and answer.

                if (filterPattern.isNotEmpty() && filterPattern.length < 2) {
                    // A text of length 1 lands here; for example, "a" lists every isPopular item
                    // whatever the letter.
                    for (sss in adapter.items) {
                        if (sss.isPopular) {
                            filteredList.add(sss)
                        }
                    }
                } else if (filterPattern.isEmpty()) {
                    // The full list object itself is published, so filteredList becomes items
                    // again, not a copy.
                    filteredList = adapter.items
                } else {
                    for (sss in adapter.items) {
                        // Two or more characters get a case-insensitive substring match, so "kart"
                        // matches a question containing "Kart".
                        if (sss.question.contains(filterPattern, true) || sss.answer.contains(
                                filterPattern, true
                            )
                        ) {
                            filteredList.add(sss)
                        }
                    }
                }

                results.values = filteredList
            }

            // performFiltering only builds the list; publishResults puts it in place on the UI
            // thread.
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Results are set on the UI thread, then the listener gets the count and every
            // row is rebound.
            adapter.setFilteredList(results?.values as ArrayList<SssItem>)
            // The count is read after setFilteredList, so the listener sees the new size.
            adapter.listener?.onItemSize(adapter.filteredList.size)
            adapter.notifyDataSetChanged()
        }
    }
}
