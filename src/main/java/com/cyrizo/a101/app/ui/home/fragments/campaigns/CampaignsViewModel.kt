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
    private var currentPage = 1
    private var totalPages = 0
    private var isRequesting = false

    val campaignsLiveData = MutableLiveData<GeneralCampaignPayload>()
    var campaignItems = arrayListOf<CampaignItem>()

    var filteredCampaignItems = arrayListOf<CampaignItem>()
    val storyListLiveData = MutableLiveData<StoryListResponse>()
    var canLoadMore = true
}
