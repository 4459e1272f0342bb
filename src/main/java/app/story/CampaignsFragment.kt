package app.story

import app.story.CampaignsBaseFragment as BaseCampaignsFragment
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.dialog.DrawableUtils
import app.dialog.UiHelper
import app.ui.binding.CampaignsBindingBase
import com.a101.plus.R
import com.adjust.sdk.Adjust
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter.GeneralCampaignListAdapter
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import campaigns.getStories
import campaigns.loadCampaigns
import campaign.detail2.CampaignDetailFragment
import dispatch.DispatchCallback
import app.dialog.isAvailable
import kotlinx.coroutines.launch
import stories.StoryManager
import story.ShapeType
import base.BaseViewModel

class CampaignsFragment : BaseCampaignsFragment<CampaignsBindingBase>(R.layout.fragment_campaigns),
    GeneralCampaignListAdapter.OnCampaignClickListener {

    val campaignsViewModel: CampaignsViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()


    /**
     * Index used for the first item.
     */
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var storyBuilder : StoryManager.StoryBuilder

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            AnalyticsTracker.logEventToGTMAndFirebase("click_campaigns", null, null)
            analyticsManager().setScreenFragment("genelKampanyalar", this)
            // Campaigns that are not loaded yet are seeded from the home screen's data, then
            // fetched; once loaded, showing the tab again opens an error dialog instead.
            if (!campaignsViewModel.campaignsLoaded) {
                if (!homeViewModel.ownCampaigns.value?.payload?.allSpecialCampaigns.isNullOrEmpty()) {
                    // The cast assumes the home payload list is an ArrayList; another list type
                    // throws a ClassCastException.
                    campaignsViewModel.specialCampaigns =
                        homeViewModel.ownCampaigns.value?.payload?.allSpecialCampaigns as ArrayList<CampaignItem>
                }
                if (!homeViewModel.ownCampaigns.value?.payload?.allCampaigns.isNullOrEmpty()) {
                    campaignsViewModel.allCampaigns =
                        homeViewModel.ownCampaigns.value?.payload?.allCampaigns as ArrayList<CampaignItem>
                }

                // The first load uses the current page, so a page already advanced by scrolling is
                // kept.
                campaignsViewModel.viewModelScope
                    .launch { loadCampaigns(campaignsViewModel, campaignsViewModel.currentPage) }
                campaignsViewModel.viewModelScope.launch { getStories(campaignsViewModel) }
            } else {
                if (A101App.initialized) {
                    UiHelper.showErrorDialog(requireActivity(), null, listenerOkey = {})
                }
            }
        }
    }

    /**
     * Show Campaigns detail page
     */
    override fun onCampaignClick(campaignItem: CampaignItem, campaignView: A101HomeCampaignsComponent) {
        // Analytics parameters; any value may be null.
        val basicParam = mapOf(
                Pair("campaignCode", campaignItem.code),
                Pair("name", campaignItem.name),
                Pair("advertisingId", A101App.lastDeepLink),
                Pair("adId", Adjust.getAdid())
        )
        analyticsManager().logEvent("click_campaign_page_campaign", basicParam)


        val bundle = Bundle()
        // The detail fragment reads the campaign from this argument key.
        bundle.putParcelable("ARG_CAMPAIGN_DETAIL", campaignItem)
        val campaignDetailFragment = CampaignDetailFragment()
        campaignDetailFragment.arguments = bundle
        campaignDetailFragment.show(
            requireActivity().supportFragmentManager,
            CampaignDetailFragment::class.java.simpleName
        )
    }

    override fun setupViews() {
        super.setupViews()

        binding().apply {
            setViewModel(campaignsViewModel)
            setClickListener(this@CampaignsFragment)
        }
        campaignsViewModel.generalCampaigns.observe(this, Observer {
            // Any emission, even an empty one, marks campaigns as loaded, so later reveals skip
            // reloading.
            campaignsViewModel.campaignsLoaded = true
            binding().setPayload(it)
        })
        // Stories Observable
        storyBuilder = StoryManager.StoryBuilder(binding().storyView)
        campaignsViewModel.stories.observe(this, Observer {
            // Null or empty stories hide the story strip.
            if (it.payload.isNullOrEmpty())
                binding().storyView.visibility = View.GONE
            else {
                binding().storyView.visibility = View.VISIBLE
                val storyAnalyticsListenerCampaignsFragment = StoryAnalyticsListener()
                storyAnalyticsListenerCampaignsFragment.activity = requireActivity()
                storyAnalyticsListenerCampaignsFragment.tracker = preferenceHelper
                storyAnalyticsListenerCampaignsFragment.setStories(it.payload)
                // The builder is set up again on every stories emission with a new listener bound
                // to the latest list.
                storyBuilder
                    .setLifecycleOwner(viewLifecycleOwner)
                    .setOnStoryListener(storyAnalyticsListenerCampaignsFragment)
                    .setRegularTypeface(ResourcesCompat.getFont(requireContext(), R.font.tt_fors_medium)!!)
                    .setBoldTypeface(ResourcesCompat.getFont(requireContext(), R.font.tt_fors_demi_bold)!!)
                    .setViewType(ShapeType.RECTANGLE)
                    .setBackgroundColor(
                        context?.let { context -> DrawableUtils.getColor(context, R.color.turquoise) }!!
                    )
                    .setIsEnabled(true)
                    .build()
            }
        })
        homeViewModel.campaignLink.observe(this, Observer {
            openStory(it)
        })

        // Scroll changes go to DispatchCallback, which can trigger paging.
        binding().scrollView.setOnScrollChangeListener(DispatchCallback(this))
    }

    private fun openStory(storyId: String) {
        if (campaignsViewModel.stories.value?.payload.isAvailable()) {
            val builder = storyBuilder
            // findStoryById returns -1 as the position when the story is not found.
            val (story, pos) = builder.findStoryById(storyId)

            if (story != null && pos != -1) {
                val position = pos
                // Assumes the shared stories value is set once stories are available; null throws.
                val stories = StoryManager.stories?.value!!
                builder.openStory(story, position, stories)
            }
        } else if (campaignsViewModel.storyRetryCount <= 3) {
            // Stories are not ready yet, try again shortly
            UiHelper.runDelayed(requireContext(), 300L) {
                openStory(storyId)
                campaignsViewModel.storyRetryCount++
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return campaignsViewModel
    }
}
