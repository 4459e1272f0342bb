/*
 * Holds a campaign click event that NotificationActivity observes to open CampaignDetailFragment
 * for the clicked item.
 */
package com.cyrizo.a101.app.ui.profile.notification

import base.BaseViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import javax.inject.Inject
import app.ui.SingleEventLiveData
import notifications.NotificationRepository

class NotificationViewModel @Inject constructor(
    notificationRepository: NotificationRepository
) : BaseViewModel() {

    var campaignClickEvent = SingleEventLiveData<CampaignItem>()

}
