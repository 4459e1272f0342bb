/*
 * Handles the reels screen's adapter callbacks: back navigation, tap-to-mute and collecting
 * prepared players. Back opens the recipes list only when the screen came from home. It then sends
 * message 0 to any shared category handler, finishes, and logs a tracking event. A tap toggles
 * mute on the player at the pager's current item and briefly shows a speaker icon.
 */
package app.recipe.injection

import com.a101.plus.R
import com.adjust.sdk.Adjust
import com.cyrizo.a101.app.A101App
import app.dialog.runDelayed
import app.dialog.ViewUtils.setInvisibleOrGone
import app.dialog.ViewUtils.setVisible
import navigation.Navigator
import app.ui.items.PlaybackEntry
import com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity
import com.cyrizo.a101.app.ui.recipe.adapter.ReelsAdapter

class ReelsVideoListener(private val activity: ReelsActivity) : ReelsAdapter.OnVideoListener {

    override fun onBackClicked() {
        activity.apply {
            if (fromHome) {
                Navigator.NavigatorBuilder(activity, RecipesActivity::class.java).build().navigate()
            }
            // Skipped when sharedHandler is null.
            RecipeCategoryActivity.sharedHandler?.sendEmptyMessage(0)
            finish()
            tracker().logEvent(
                    "click_see_all_recipes",
                    mapOf(
                            "advertisingId" to A101App.lastDeepLink,
                            "adId" to Adjust.getAdid()
                    )
            )
        }
    }

    override fun onVideoClick(position: Int) {
        activity.apply {
            isMuted = !isMuted
            // Finds the stored player whose position matches the visible page; -1 means none
            // matches, yet the mute flag and icon still change.
            val index = viewModel.reels.indexOfFirst {
                it?.position == dataBinding.reelsPager.currentItem
            }
            if (index != -1) {
                viewModel.reels.get(index)?.item?.setVolume(if (isMuted) 0f else 1f)
            }
            if (isMuted) {
                dataBinding.ivSpeaker.setImageResource(R.drawable.ic_speaker_muted)
            } else {
                dataBinding.ivSpeaker.setImageResource(R.drawable.ic_speaker_normal)
            }
            dataBinding.ivSpeaker.setVisible()
            // The icon hides one second after each tap.
            runDelayed(1000L) {
                dataBinding.ivSpeaker.setInvisibleOrGone()
            }
        }
    }

    override fun onVideoPrepared(exoPlayerItem: PlaybackEntry) {
        activity.apply {
            viewModel.reels.add(exoPlayerItem)
        }

    }


}
