/*
 * Toggles the player between portrait and landscape fullscreen when the fullscreen icon is
 * clicked, updating the icon, the requested orientation and status bar visibility on the player's
 * activity. In both branches the listener is called before isFullscreen flips, so during the
 * callback the field still holds the old value.
 */
package com.cyrizo.a101.app.ui.common.components.videoplayer

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.a101.plus.R
import app.dialog.DrawableUtils
import app.dialog.UiHelper

class FullscreenClickHandler constructor(private val player: CyrizoVideoPlayer, private val context: Context) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (player.isFullscreen) {
                player.videoPlayerListener?.isVideoFullScreen(false)
                player.isFullscreen = false
                player.fullscreenIcon?.setImageDrawable(
                    DrawableUtils.getDrawable(context, R.drawable.ic_video_fullscreen)
                )
                player.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                player.activity?.let {
                    // API 30 and up show the status bar through the window insets controller;
                    // older versions clear the fullscreen window flag.
                    if (Build.VERSION.SDK_INT >= 30) {
                        it.window.insetsController?.show(WindowInsets.Type.statusBars())
                    } else {
                        it.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                }
        } else {
                player.videoPlayerListener?.isVideoFullScreen(true)
                player.isFullscreen = true
                player.fullscreenIcon?.setImageDrawable(
                    DrawableUtils.getDrawable(context, R.drawable.ic_video_smallscreen)
                )
                // Without an activity, the orientation and status bar stay as they are while the
                // icon and flag still switch.
                player.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                player.activity?.let {
                    UiHelper.hideStatusBar(it)
                }
        }
    }

}
