/*
 * Supplies one ImageCampaignFragment per media of the campaign, passing the whole item and the
 * page index; the count is zero when the item or its medias are null.
 */
package campaign.detail2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem

open class CampaignPagerAdapter(
     activity: FragmentActivity,
     val campaignItem: CampaignItem?
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = campaignItem?.medias?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        return ImageCampaignFragment.newInstance(campaignItem, position)
    }
}
