/*
 * Displays a replaceable list of campaigns in a RecyclerView, one data-bound item_campaign row per
 * entry. updateList swaps in a fresh copy of the given campaigns and redraws every row.
 * onBindViewHolder then binds each item, sets its transition name and wires its layout's click to
 * the listener. The list may be set at construction or later, and the listener may be assigned at
 * any time.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.OwnCampaignListResponse
import app.ui.binding.ItemCampaignBinding
import app.dialog.setOnClick

class CampaignListAdapter(
    private var campaignList: ArrayList<CampaignItem> = ArrayList(),
    var clickListener: OnCampaignClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class CampaignViewHolder(val binding: ItemCampaignBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCampaignBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_campaign,
            parent,
            false
        )
        return CampaignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CampaignViewHolder).binding.apply {
            val campaignItem = campaignList[position]

            // 2 for big-image campaigns and 1 otherwise, the same rule CampaignSpanSizeLookup uses
            // for span widths.
            setPosition(if (campaignItem.useBigImage == true) 2 else 1)
            setCampaign(campaignItem)

            // Names the row's component after the item's id, and the click listener receives that
            // component.
            component.transitionName = campaignItem.itemId

            // clickListener is read when the click happens, so a listener set after binding still
            // gets it; while it is null, clicks do nothing.
            layout.setOnClick {
                clickListener?.onCampaignClick(
                    campaignItem = campaignItem,
                    component = component
                )
            }

            executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return campaignList.size
    }

    // The home feed's calls: the shown list, replaced by the latest campaigns.
    val items: List<CampaignItem?> get() = campaignList

    fun updateList(items: List<CampaignItem>?) {
        // A null input becomes an empty list, and the copy keeps later changes to the caller's
        // list out of the adapter.
        campaignList = ArrayList(items.orEmpty())
        notifyDataSetChanged()
    }

    /**
     * A null response, payload or campaign list at any level clears the adapter.
     */
    fun updateList(response: OwnCampaignListResponse?, force: Boolean = false) = updateList(response?.payload?.campaigns)

    interface OnCampaignClickListener {
        fun onCampaignClick(
            campaignItem: CampaignItem,
            component: A101HomeCampaignsComponent
        )
    }
}
