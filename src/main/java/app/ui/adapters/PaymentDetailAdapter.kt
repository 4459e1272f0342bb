/*
 * Shows label and value pairs as data-bound rows, with each pair bound whole to its row.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StringPairBinding
import com.a101.plus.R

/** The payment breakdown: one label and value row per pair, the first without top margin. */
class PaymentDetailAdapter(private val items: List<Pair<String, String>>) :
    RecyclerView.Adapter<PaymentDetailAdapter.Holder>() {

    class Holder(val binding: StringPairBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_payment_detail, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setPair(items[position])
        // setSectionIndex is passed the row position itself, so for 4 pairs the rows get 0 through
        // 3.
        holder.binding.setSectionIndex(position)
        // Executes pending bindings at once, so the row is complete before it is drawn.
        holder.binding.executePendingBindings()
    }
}
