/*
 * Suspends until the stories flow completes, passing each emitted Resource to a StoriesCollector.
 */
package campaigns

import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel

suspend fun getStories(viewModel: CampaignsViewModel) {
    FetchStoriesCall(viewModel.repository).asFlow().collect(StoriesCollector(viewModel))
}
