/*
 * Renders each campaign as a data-bound row of one type, reading the list it was constructed with.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CampaignBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.model.Campaigns

/** The campaigns used in a shopping: image and name, the first without top margin. */
class CampaignAdapter(private val items: List<Campaigns>) :
    RecyclerView.Adapter<CampaignAdapter.Holder>() {

    class Holder(val binding: CampaignBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_used_campaign, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setCampaign(items[position])
        // The layout receives the raw row position; 0 marks the first campaign.
        holder.binding.setPosition(position)
        // Forces the bindings to run now instead of on the next frame, which keeps recycled rows
        // from flashing stale values.
        holder.binding.executePendingBindings()
    }
}
