/*
 * Shows shopping history entries in a RecyclerView, followed by one loading row when hasMore is
 * true. getItemCount reserves the extra slot, and getItemViewType marks the slot at index
 * items.size as type 0. onCreateViewHolder inflates a plain loading layout for type 0 and a
 * data-bound item layout otherwise, and onBindViewHolder fills only the item rows. Row clicks go
 * to the listener with that row's item. hasMore and listener are mutable, but nothing in this
 * class calls notify methods when they change.
 */
package com.cyrizo.a101.app.ui.profile.transactions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShoppingHistoryBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem
import app.dialog.setOnClick as setOnSingleClickListener

class ShoppingAdapter(
    val items: ArrayList<ShoppingHistoryItem>?,
    var hasMore: Boolean?,
    var listener: OnShoppingClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // One extra row at the end shows the loading indicator while more items are expected.
    override fun getItemCount(): Int {
        // Example: with 5 items and hasMore true the count is 6, and position 5 is the loading
        // row; a null hasMore counts the same as false.
        return  if (hasMore == true){
            items!!.size+1
        }else {
            items!!.size
        }
    }

    // 0 is the loading row, 1 a shopping item.
    override fun getItemViewType(position: Int): Int {
        // The loading slot sits exactly at items.size, one past the last index, so it can only be
        // reached when getItemCount has added it.
        return if (items != null && position == items.size)
            0
        else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders carry no data, so they are left untouched here.
        if (holder is ItemViewHolder) {
            val item = items?.get(position)
            holder.binding.item = item
            holder.binding.index = position
            // Flags only the final item row: with 5 items only position 4 gets true, even when a
            // loading row follows it.
            holder.binding.isSelected = items != null && position == items.lastIndex
            holder.binding.dateText.text = item?.getFormattedDateTime()
            // The lambda captures this bind's item, so a recycled holder reports the item it was
            // most recently bound to.
            holder.binding.rootLayout.setOnSingleClickListener { listener.shoppingClicked(item) }
            // Applies the binding values immediately rather than on the next frame, so the row
            // shows its data before it is measured.
            holder.binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading, parent, false)
            LoadingViewHolder(v)
        } else {
            val binding: ShoppingHistoryBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_shopping,
                parent,
                false
            )
            ItemViewHolder(binding)
        }
    }

    inner class ItemViewHolder(val binding: ShoppingHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    interface OnShoppingClickListener {
        fun shoppingClicked(shoppingHistoryItem: ShoppingHistoryItem?)

    }
}
