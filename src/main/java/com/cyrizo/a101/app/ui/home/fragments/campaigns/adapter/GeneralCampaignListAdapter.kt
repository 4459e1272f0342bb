/*
 * Shows a fixed list of campaigns as data-bound rows, with an optional trailing loading row. When
 * showLoader is true, getItemCount adds one slot past the list end, and getItemViewType marks that
 * slot as type 0. onCreateViewHolder inflates the loading layout for that slot, and
 * onBindViewHolder leaves it unbound. Campaign rows bind the same way as in CampaignListAdapter,
 * and their clicks go to the listener given at construction, together with the row's component.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent
import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import app.ui.binding.ItemCampaignBinding
import app.dialog.setOnClick

class GeneralCampaignListAdapter(
    val mCampaignList: List<CampaignItem>,
    var showLoader: Boolean,
    private val clickListener: OnCampaignClickListener?,
    val viewModel: CampaignsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list the binding appends each next page to. */
    val campaignList get() = mCampaignList as ArrayList<CampaignItem>

    override fun getItemViewType(position: Int): Int {
        // Only the slot one past the last campaign is type 0, and it exists only while showLoader
        // is true; with 10 campaigns, position 10 is the loader.
        return if (position == mCampaignList.size) 0 else 1
    }

    override fun getItemId(position: Int): Long {
        return if (position == mCampaignList.size) {
            RecyclerView.NO_ID
        } else {
            // Every campaign needs a non-null randomId to serve as its row id, or this throws.
            mCampaignList[position].randomId!!
        }
    }

    inner class GeneralCampaignViewHolder(val binding: ItemCampaignBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        /**
         * The count reads showLoader each time, so after the flag changes the adapter must be
         * notified before the loader row appears or goes.
         */
        return if (showLoader) mCampaignList.size + 1 else mCampaignList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val loadingView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_loading, parent, false
            )
            LoadingViewHolder(loadingView)
        } else {
            GeneralCampaignViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_campaign,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind, so only campaign holders are filled in.
        if (holder is GeneralCampaignViewHolder) {
            holder.binding.apply {
                val campaignItem = mCampaignList[position]

                // 2 for big-image campaigns and 1 otherwise, matching the span
                // CampaignSpanSizeLookup returns for the same position.
                setPosition(if (campaignItem.useBigImage == true) 2 else 1)

                setCampaign(campaignItem)

                component.transitionName = campaignItem.itemId

                layout.setOnClick {
                    clickListener?.onCampaignClick(
                        campaignItem = campaignItem,
                        component = component
                    )
                }

                executePendingBindings()
            }
        }
    }

    interface OnCampaignClickListener {
        fun onCampaignClick(
            campaignItem: CampaignItem,
            component: A101HomeCampaignsComponent
        )
    }
}
