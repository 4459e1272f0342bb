/*
 * Shows a list of stores in a RecyclerView, inflating item_store through data binding for each row
 * and passing taps back through OnStoreClickListener. The adapter keeps the caller's stores list
 * rather than a copy, so the caller must notify the adapter after changing that list.
 */
package com.cyrizo.a101.app.ui.markets.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.a101.plus.R
import com.cyrizo.a101.app.ui.markets.model.StoreResponsePayload
import app.ui.binding.ItemStoreBinding
import app.dialog.setOnClick

class StoreListAdapter(
    val stores: ArrayList<StoreResponsePayload>,
    var clickListener: OnStoreClickListener? = null
) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    /**
     * Receives row taps: a tap on the logo goes to onDirectionClick, and a tap on the row
     * container goes to onStoreItemClick.
     */
    interface OnStoreClickListener {
        fun onDirectionClick(store: StoreResponsePayload?)
        fun onStoreItemClick(store: StoreResponsePayload?)
    }

    override fun getItemCount(): Int = stores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = DataBindingUtil.inflate<ItemStoreBinding>(LayoutInflater.from(parent.context), R.layout.item_store, parent, false)
        return StoreViewHolder(binding)
    }

    /**
     * Sets every field again on each call because holders are recycled, and the click lambdas
     * capture this row's store. clickListener is read when the tap happens, so assigning a new
     * listener later still takes effect.
     */
    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]
        holder.binding.run {
            container.tag = position
            this.position = position
            this.store = store
            logoView.setOnClick {
                clickListener?.onDirectionClick(store)
            }
            container.setOnClick {
                clickListener?.onStoreItemClick(store)
            }
            // Applies the bound values at once, so the row shows this store before it is drawn.
            executePendingBindings()
        }
    }

    inner class StoreViewHolder(val binding: ItemStoreBinding) : RecyclerView.ViewHolder(binding.root)
}
