package com.cyrizo.a101.app.ui.home.fragments.campaigns

import androidx.lifecycle.MutableLiveData

import campaigns.CampaignsRepository

import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.GeneralCampaignPayload
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.StoryListResponse

import base.BaseViewModel

import javax.inject.Inject

/**
 * Holds campaign list and story state for the campaigns screen, exposed through LiveData.
 */
class CampaignsViewModel @Inject constructor(
    private val campaignsRepository: CampaignsRepository
) : BaseViewModel() {

    /**
     * Paging begins at page 1, and totalPages stays 0 until it is set.
     */
    var currentPage = 1
    private var totalPages = 0
    private var isRequesting = false

    val campaignsLiveData = MutableLiveData<GeneralCampaignPayload>()
    var campaignItems = arrayListOf<CampaignItem>()

    var filteredCampaignItems = arrayListOf<CampaignItem>()
    val storyListLiveData = MutableLiveData<StoryListResponse>()
    var canLoadMore = true

    // The names the fragment, the page loader, the collectors and the binding use for the same state.
    val repository get() = campaignsRepository
    val generalCampaigns get() = campaignsLiveData
    val campaignPayload get() = campaignsLiveData
    val stories get() = storyListLiveData
    var canLoadNextPage by ::canLoadMore
    var hasLoaded by ::canLoadMore
    var campaignsLoaded = false
    var storyRetryCount = 0

    /** The user's special campaigns go before the first page, the user's other campaigns after the last. */
    var specialCampaigns by ::campaignItems
    var allCampaigns by ::filteredCampaignItems
    val pinnedCampaigns get() = specialCampaigns
    val remainingCampaigns get() = allCampaigns
}
