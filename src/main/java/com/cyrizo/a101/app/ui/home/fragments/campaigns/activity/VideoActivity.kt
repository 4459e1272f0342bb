/*
 * Plays one video whose URL comes from the intent extras under "ARG_VIDEO_URL", with this activity
 * bound as the player's listener. Only the full-screen callback acts: it records the mode and
 * resizes the player. A back press reads that mode and leaves full screen through the player's own
 * icon before it would close the activity.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.activity

import android.view.ViewGroup

import androidx.activity.viewModels

import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.videoplayer.CyrizoVideoPlayer
import com.cyrizo.a101.app.ui.home.HomeViewModel

import base.BaseBindingActivity as BindingActivity

import base.BaseViewModel

import app.dialog.UiHelper

import app.ui.binding.VideoPlayerBindingBase

class VideoActivity : BindingActivity<VideoPlayerBindingBase>(R.layout.activity_video), CyrizoVideoPlayer.VideoPlayerListener {

    override val viewModel: BaseViewModel
        get() = homeViewModel
    private val homeViewModel by viewModels<HomeViewModel>()

    private var isFullScreen = false

    override fun isVideoFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
        // Entering full screen sets the height to the screen width reported by UiHelper, and
        // leaving it restores MATCH_PARENT.
        if (isFullScreen) dataBinding.player.layoutParams.height = UiHelper.getScreenWidth()
        else dataBinding.player.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isIntroEnded(isIntroEnded: Boolean) { }

    override fun isVideoPlayed(isVideoPlayed: Boolean) { }

    override fun isVideoReplayed() { }

    override fun isVideoMuted(isVideoMuted: Boolean) { }

    override fun isVideoShared() { }

    override fun isVideoControllerVisible(isControllerVisible: Boolean) { }

    override fun isVideoEnded() { }

    override fun onBackPressed() {
        // If fullscreenIcon is null, a back press in full screen does nothing.
        if(isFullScreen) dataBinding.player.fullscreenIcon?.performClick() else super.onBackPressed()
    }

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        dataBinding.activity = this
        dataBinding.listener = this

        val bundle = intent.extras
        if(bundle != null) {
            bundle.getString("ARG_VIDEO_URL")?.let { dataBinding.videoUrl = it }
        }

        // Playback is switched on 100 ms after setup rather than at once.
        UiHelper.runDelayed(this, 100L) {
            dataBinding.player.setPlayWhenReady(true) // Autoplay
        }
    }
}
