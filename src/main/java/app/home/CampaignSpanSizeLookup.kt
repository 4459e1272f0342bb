/*
 * Gives a campaign grid position two spans when its item uses a big image. Otherwise it gives one
 * span, including when the item or its flag is null.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager

class CampaignSpanSizeLookup(private val fragment: HomeFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (fragment.campaignAdapter.items[position]?.useBigImage == true) 2 else 1
    }
}
