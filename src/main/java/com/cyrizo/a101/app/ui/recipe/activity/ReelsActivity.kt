/*
 * Shows recipe videos as a full-screen vertical pager. setupBinding reads the recipe list, start
 * index and a home flag from the intent extras, attaches a ReelsAdapter and registers a
 * page-change callback. On each selection the callback resets the visible holder's layout, stops
 * and rewinds every player in viewModel.reels that is playing or loading, then starts the entry
 * whose position matches the page and logs an analytics event. The adapter's mute callback writes
 * isMuted, which sets the volume when a page starts. onPause and onResume act only on the entry
 * matching the pager's current item, and onDestroy releases all players.
 */
package com.cyrizo.a101.app.ui.recipe.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.recipe.injection.ReelsBaseActivity
import com.a101.plus.R
import com.adjust.sdk.Adjust
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.recipe.adapter.ReelsAdapter
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import com.cyrizo.a101.app.ui.recipe.viewmodel.ReelsViewModel
import common.CombinedList
import app.dialog.UiHelper
import app.dialog.ViewUtils
import base.BaseViewModel
import app.ui.binding.PagerBindingBase
import app.dialog.dpToPx

class ReelsActivity : ReelsBaseActivity<PagerBindingBase>(R.layout.activity_reels) {
    override val viewModel: ReelsViewModel by viewModels()

    fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Stays uninitialized when the extras carry no list, so every read below first checks
     * isInitialized.
     */
    lateinit var recipeList: ArrayList<RecipeMedia>
    private var recipePosition: Int = DEFAULT_INDEX
    var fromHome: Boolean = false
    var isMuted: Boolean = false

    // Lets the first settled scroll start playback of the initially shown page.
    private var pendingAutoPlay = true

    override fun setupBinding() {
        UiHelper.hideStatusBar(this)
        intent?.extras?.apply {

            getParcelableArrayList<RecipeMedia>("ARG_MEP_RECIPE_LIST")
                ?.let { recipeList = it }

            // Bundle.getInt returns 0 for a missing key, so the pager then opens at the first
            // page.
            recipePosition = getInt("ARG_MEP_RECIPE_POSITION")
            fromHome = getBoolean("ARG_MEP_RECIPE_FROM_HOME")
        }
        // The adapter is attached only for a non-empty list; without one the pager has no adapter,
        // but the callback below is still registered.
        if (this::recipeList.isInitialized && recipeList.isNotEmpty()) {
            val builtIns = recipeList
            // The adapter reports the mute toggle through this lambda, so the activity holds the
            // only mute state that later selections read.
            val bindMuteButton: (Boolean) -> Unit = { muted -> isMuted = muted }
            ReelsAdapter(
                activity = this,
                recipesData = builtIns,
                bindMuteButton = bindMuteButton
            ).apply {
                dataBinding.reelsPager.adapter = this
            }
            dataBinding.reelsPager.setCurrentItem(recipePosition, false)
            // Integer division keeps about half the list alive on each side, e.g. 7 recipes give a
            // limit of 3 and a single recipe gives 1.
            dataBinding.reelsPager.offscreenPageLimit =
                if (builtIns.size > 1) (builtIns.size / 2) else builtIns.size
        }

        dataBinding.reelsPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The first scroll report with the pager at rest, offset 0 and 0 pixels, is
                // treated as a selection of that page so the starting video plays; clearing
                // pendingAutoPlay stops later settled scrolls from doing the same.
                if (pendingAutoPlay && positionOffset == 0f && positionOffsetPixels == 0) {
                    this.onPageSelected(position)
                    pendingAutoPlay = false
                }
            }

            override fun onPageSelected(position: Int) {
                if (this@ReelsActivity::recipeList.isInitialized && position != recipeList.size) {
                    // The holder is null when the page's view is not bound, and then the layout
                    // reset is skipped.
                    if ((ViewUtils.findViewHolder(dataBinding.reelsPager, position) != null)) {
                        (ViewUtils.findViewHolder(dataBinding.reelsPager, position) as ReelsAdapter.ReelViewHolder)
                            .apply {
                                // Collapses the page: footer shown, scroll view pushed down 80dp
                                // and rewound to the top with scrolling off, and the description
                                // cut to two lines.
                                isCollapsed = true
                                binding.setShowFooter(true)
                                ViewUtils.setTopMargin(
                                    binding.scrollView,
                                    dpToPx(this@ReelsActivity, 80)
                                )
                                binding.scrollView.scrollTo(0, 0)
                                binding.scrollView.isScrollingEnabled = false
                                binding.description.maxLines = 2

                                // A visible replay icon makes this page's player restart from the
                                // beginning.
                                if (this.binding.ivReplay.isVisible) {
                                    exoPlayer.seekTo(0)
                                    exoPlayer.setPlayWhenReady(true)
                                    exoPlayer.play()
                                }
                            }
                    }
                }

                // Stop and rewind every player that is still playing or loading.
                val activeEntries = CombinedList(
                    viewModel.reels.filter { it?.item?.isPlaying == true },
                    viewModel.reels.filter { it?.item?.isLoading == true }
                )
                if (activeEntries.isNotEmpty()) {
                    activeEntries.forEach { entry ->
                        if (entry != null) {
                            // Entries without a player are skipped, and the loop moves on to the
                            // next entry.
                            val exoPlayer = entry.item ?: return@forEach

                            exoPlayer.stop()
                            exoPlayer.seekTo(0)
                            exoPlayer.setPlayWhenReady(false)
                        }
                    }
                }

                // Matches on the stored page position rather than the list index; with no matching
                // entry, -1 skips both playback and the analytics event.
                viewModel.reels.indexOfFirst {
                    it?.position == position
                }.takeIf { it != -1 }?.let {
                    val exoPlayer = viewModel.reels[it]?.item
                    exoPlayer?.prepare()
                    exoPlayer?.setPlayWhenReady(true)
                    // Volume is 0 when muted and 1 otherwise, so the mute choice carries over from
                    // page to page.
                    exoPlayer?.setVolume(if (isMuted) 0f else 1f)
                    analytics.logEvent(
                        "scroll_video_up_down",
                        mapOf(
                            "videoId" to recipeList[position].id,
                            "videoName" to recipeList[position].name,
                            "advertisingId" to A101App.lastDeepLink,
                            "adId" to Adjust.getAdid(),
                        )
                    )
                }
            }
        })

    }

    override fun onPause() {
        super.onPause()
        // Only the entry for the page now on screen is paused; other players keep their current
        // state.
        viewModel.reels.indexOfFirst {
            it?.position == dataBinding.reelsPager.currentItem
        }.takeIf { it != -1 }?.let {
            val exoPlayer = viewModel.reels[it]?.item
            exoPlayer?.pause()
            exoPlayer?.setPlayWhenReady(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only the current page's player, with the same position lookup onPause uses.
        viewModel.reels.indexOfFirst {
            it?.position == dataBinding.reelsPager.currentItem
        }.takeIf { it != -1 }?.let {
            val exoPlayer = viewModel.reels[it]?.item
            exoPlayer?.setPlayWhenReady(true)
            exoPlayer?.play()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every player is stopped before release() is called, so none keeps playing after the activity
        // is gone.
        if (viewModel.reels.isNotEmpty()) {
            viewModel.reels.forEach { entry ->
                val exoPlayer = entry?.item
                exoPlayer?.stop()
                exoPlayer?.release()
            }
        }
    }

    companion object {
        /**
         * Start page used when setupBinding has not yet set recipePosition.
         */
        const val DEFAULT_INDEX = 0
    }

}
