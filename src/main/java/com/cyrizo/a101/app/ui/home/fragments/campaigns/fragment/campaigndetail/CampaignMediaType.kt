/*
 * Lists the two media kinds a campaign can carry: IMAGE and VIDEO.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.campaigndetail

enum class CampaignMediaType {
    IMAGE,
    VIDEO
}
