/*
 * Binds each product of a receipt to a row and passes that row's place in the list to the layout
 * as two more values.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransactionDetailBaseBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.model.Products

/** The receipt's product lines: the first without top margin, the last without divider. */
class ReceiptDetailAdapter(private val items: List<Products>) :
    RecyclerView.Adapter<ReceiptDetailAdapter.Holder>() {

    class Holder(val binding: TransactionDetailBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_receipt_product, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setProducts(items[position])
        // setQuantity receives the row position, not a value from the product.
        holder.binding.setQuantity(position)
        // True only for the last row: with 5 products, position 4.
        holder.binding.setSelected(position == items.lastIndex)
        // Runs the bindings now, so the row is filled before it is drawn.
        holder.binding.executePendingBindings()
    }
}
