/*
 * Shows a list of ConsentDefinitions in a RecyclerView, one inflated item_contract data-binding
 * layout per row. Each row's binding gets its consent, its adapter position as index, and the
 * shared HomeViewModel, so row actions go through that view model.
 */
package contracts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ConsentBindingBase

import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentDefinitions

class ContractListAdapter(
    private val contracts: List<ConsentDefinitions>,
    private val homeViewModel: HomeViewModel
) : RecyclerView.Adapter<ContractListAdapter.ContractViewHolder>() {

    inner class ContractViewHolder(val binding: ConsentBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        val binding: ConsentBindingBase =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_contract,
                parent,
                false
            )
        return ContractViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        val currentItem: ConsentDefinitions = contracts[position]
        holder.binding.apply {
            consent = currentItem
            index = position
            homeViewModel = this@ContractListAdapter.homeViewModel
            // Applies the bindings at once, so a recycled row never shows the previous item's
            // values for a frame.
            executePendingBindings()
        }

    }

    /**
     * The count comes from the list given at construction. Nothing here notifies the adapter of
     * changes.
     */
    override fun getItemCount() = contracts.size
}
