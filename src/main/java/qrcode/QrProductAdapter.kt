/*
 * Lists QrProduct items in a RecyclerView by data binding, with one view type whose holder carries
 * the row binding; a null list is shown as zero rows.
 */
package qrcode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QrProductBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrProduct

class QrProductAdapter(private val products: List<QrProduct>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ProductViewHolder(val binding: QrProductBinding) : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds, because onCreateViewHolder creates only ProductViewHolder.
        val productHolder = holder as ProductViewHolder
        val binding = productHolder.binding
        val product = products?.get(position)
        binding.product = product
        // Applies the binding at once, so a recycled row shows its new product before it is drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passes false for attaching, since RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<QrProductBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_qr_campaign,
            parent,
            false
        )
        return ProductViewHolder(binding)
    }
}
