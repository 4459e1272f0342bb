package transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransactionItemBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionItem

/**
 * Lists the balance transactions and, while hasMore is true, one trailing loading row; the binding
 * of the list appends later pages to items.
 */
class TransactionsAdapter(
    val items: ArrayList<TransactionItem>?,
    var hasMore: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        val size = items?.size ?: 0
        return if (hasMore == true) size + 1 else size
    }

    // 0 is the loading row, 1 a transaction.
    override fun getItemViewType(position: Int): Int {
        return if (items == null || position == items.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.binding.setItem(items?.get(position))
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
        } else {
            val binding: TransactionItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_transaction,
                parent,
                false
            )
            ItemViewHolder(binding)
        }
    }

    inner class ItemViewHolder(val binding: TransactionItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
