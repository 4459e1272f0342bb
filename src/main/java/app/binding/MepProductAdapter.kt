/*
 * Binds the given product list, with one view type, to data-bound cards. Each bind sets the
 * product, a reward caption and a click handler on the recycled holder.
 */
package app.binding

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMepCampaignsBindingImpl
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.fragments.campaigns.OnProductClickListener
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems

/** The product list's grid: one card per product; a tap goes to the listener. */
class MepProductAdapter(private val items: List<ProductItems>, private val listener: OnProductClickListener) :
    RecyclerView.Adapter<MepProductAdapter.ProductHolder>() {

    class ProductHolder(val binding: ItemMepCampaignsBindingImpl) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_mep_campaigns, parent, false)
    )

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val item = items[position]
        // The caption below drops null parts before joining: value 10 and text points give "10
        // points", and both null give an empty caption.
        holder.binding.setProductItem(item)
        // The status strip shows the product's reward, as the product sheet's header does.
        holder.binding.setSpannable(SpannableString(listOfNotNull(item.headerRewardValue, item.headerRewardText).joinToString(" ")))
        // Set on every bind so a recycled card reports its current product, not the one it showed
        // before.
        holder.binding.root.setOnClickListener { listener.onMepProductClick(item) }
        holder.binding.executePendingBindings()
    }
}
