/*
 * Displays one pager page. newInstance packs the campaign and its media index into arguments, and
 * setupViews hands both, with the host activity, to the layout binding.
 */
package campaign.detail2

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentImageCampaignBinding
import ralnedor.BindingFragment
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem

class ImageCampaignFragment :
    BindingFragment<FragmentImageCampaignBinding>(R.layout.fragment_image_campaign) {
    /**
     * Scoped through activityViewModels, so every page in the same activity shares one
     * CampaignsViewModel instance.
     */
    private val campaignsViewModel: CampaignsViewModel by activityViewModels()

    companion object {
        private const val ARG_CAMPAIGN_ITEM = "ARG_CAMPAIGN_ITEM"
        private const val ARG_CAMPAIGN_MEDIA_POSITION = "ARG_CAMPAIGN_MEDIA_POSITION"

        fun newInstance(
            item: CampaignItem?,
            position: Int
        ): ImageCampaignFragment {
            return ImageCampaignFragment().apply {
                arguments = bundleOf(
                    ARG_CAMPAIGN_ITEM to item,
                    ARG_CAMPAIGN_MEDIA_POSITION to position
                )
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.fragment = requireActivity()
        arguments?.apply {
            getParcelable<CampaignItem>(ARG_CAMPAIGN_ITEM)
                ?.let { campaign ->
                    binding.campaign = campaign
                }
            // getInt returns 0 when the key is absent, so a missing index binds 0; a missing
            // campaign leaves binding.campaign unset.
            binding.index = getInt(ARG_CAMPAIGN_MEDIA_POSITION)
        }
    }

    override fun getViewModel(): CampaignsViewModel = campaignsViewModel
}
