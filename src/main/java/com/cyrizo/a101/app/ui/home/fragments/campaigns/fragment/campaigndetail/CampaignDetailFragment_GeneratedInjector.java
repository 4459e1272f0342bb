/*
 * Declares the one method that injects the CampaignDetailFragment from the campaign.detail2
 * package.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.campaigndetail;

import campaign.detail2.CampaignDetailFragment;

public interface CampaignDetailFragment_GeneratedInjector {
  void injectCampaignDetailFragment(CampaignDetailFragment campaignDetailFragment);
}
