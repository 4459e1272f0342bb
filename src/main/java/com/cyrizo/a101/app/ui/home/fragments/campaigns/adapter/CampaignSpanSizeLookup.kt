/*
 * Sizes grid cells for GeneralCampaignListAdapter: big-image campaigns span 2, all others span 1.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CampaignSpanSizeLookup(private val recyclerView: RecyclerView) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return try {
            val campaignRegularAdapter = recyclerView.adapter as GeneralCampaignListAdapter
            if (campaignRegularAdapter.mCampaignList[position].useBigImage == true) 2 else 1
        } catch (e: Exception) {
            // Any thrown error, such as the loader slot one past the list end, gets width 2.
            2
        }
    }
}
