/*
 * Displays a list of Transactions in a RecyclerView, with one item_saving row per entry bound
 * through its TransactionBindingBase.
 */
package profile.savings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.ui.binding.TransactionBindingBase
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.plus.model.Transactions

class SavingsAdapter(val savingList: ArrayList<Transactions>) : RecyclerView.Adapter<SavingsAdapter.SavingViewHolder>() {
    companion object {
        /**
         * A null or empty list installs no adapter and leaves whatever adapter the view already
         * had.
         */
        fun setUpAdapter(recyclerView: RecyclerView, items: ArrayList<Transactions>?) {
            if (!items.isNullOrEmpty()) recyclerView.adapter = SavingsAdapter(items)
        }
    }

    override fun getItemCount(): Int = savingList.size

    override fun onBindViewHolder(holder: SavingViewHolder, position: Int) {
        val binding = holder.binding

        binding.transaction = savingList[position]

        // Applies the new transaction at once, so a recycled row does not show the previous entry
        // until the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavingViewHolder {
        return SavingViewHolder(BindingInflater.inflate(parent, R.layout.item_saving, parent, false, "inflate(...)") as TransactionBindingBase)
    }

    inner class SavingViewHolder(val binding: TransactionBindingBase) : RecyclerView.ViewHolder(binding.root)
}
