package campaign

import com.google.gson.annotations.SerializedName

/**
 * Body of campaign/campaign-shown: the ids of the campaigns the user has seen.
 */
data class CampaignShownRequest(@SerializedName("campaignIds") val campaignIds: List<String>?)
