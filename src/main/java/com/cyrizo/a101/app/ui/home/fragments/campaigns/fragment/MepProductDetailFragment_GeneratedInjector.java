/*
 * Declares the one method that injects the CampaignDetailFragment from the campaign.detail
 * package.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment;

import campaign.detail.CampaignDetailFragment;

public interface MepProductDetailFragment_GeneratedInjector {
  void injectMepProductDetailFragment(CampaignDetailFragment mepProductDetailFragment);
}
