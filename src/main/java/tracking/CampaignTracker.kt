/*
 * Tracks a campaign by posting a CampaignEvent with the id and this tracker to the held handler,
 * so the work runs on that handler's thread; name and position are not passed on.
 */
package tracking

import campaign.CampaignKey
import concurrency.ConcurrentHandlerHolder
import events.CampaignEvent
import storage.CampaignEntity
import storage.Repository
import time.TimestampProvider

class CampaignTracker(
    @JvmField var concurrentHandlerHolder: ConcurrentHandlerHolder,
    @JvmField var repository: Repository<CampaignKey, CampaignEntity>,
    @JvmField var timestampProvider: TimestampProvider
) : Tracker {
    override fun trackCampaign(campaignId: String, campaignName: String?, campaignPosition: String?) {
        concurrentHandlerHolder.handler.post(CampaignEvent(campaignId, this))
    }

}
