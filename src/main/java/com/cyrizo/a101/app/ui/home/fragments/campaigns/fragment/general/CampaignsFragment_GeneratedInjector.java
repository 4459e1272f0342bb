/*
 * Declares one method taking a CampaignsFragment, whose class is imported from app.story rather
 * than declared here.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.general;

import app.story.CampaignsFragment;

public interface CampaignsFragment_GeneratedInjector {
  void injectCampaignsFragment(CampaignsFragment fragment);
}
