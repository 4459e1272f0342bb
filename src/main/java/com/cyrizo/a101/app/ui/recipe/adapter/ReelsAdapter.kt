/*
 * Binds each recipe video page to an ExoPlayer owned by its holder and adds a back page after the
 * videos. ReelViewHolder builds its player once, on the first bind. Every bind then swaps in the
 * new media item, applies the activity's mute state, and wires the taps, replay, description
 * toggle and long press. Finally it drops any old entry for that player from the activity view
 * model's reels list and hands a fresh PlaybackEntry to the listener. That listener is a
 * ReelsVideoListener built around the activity.
 */
package com.cyrizo.a101.app.ui.recipe.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.recipe.injection.ReelsVideoListener
import app.ui.binding.RoundedFrameBinding
import app.ui.binding.SplashVideoBinding
import app.ui.items.PlaybackEntry
import app.ui.recipe.ExpandToggleListener
import app.ui.recipe.LongPressListener
import com.a101.plus.R
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * The reels pager: one page per recipe video, each with its own player, and a last page (type 0)
 * that goes back to the recipes. Players are prepared and started by the activity when their page
 * is shown; each is handed to it through [OnVideoListener.onVideoPrepared].
 */
class ReelsAdapter(
    val activity: ReelsActivity,
    private val recipesData: ArrayList<RecipeMedia>,
    private val bindMuteButton: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context get() = activity
    /**
     * One listener serves every page; holders reach it through their adapter reference.
     */
    private val videoListener: OnVideoListener = ReelsVideoListener(activity)

    interface OnVideoListener {
        fun onBackClicked()
        fun onVideoClick(position: Int)
        fun onVideoPrepared(exoPlayerItem: PlaybackEntry)
    }

    override fun getItemCount() = recipesData.size + 1

    /**
     * The page just past the last video, at index recipesData.size, is type 0. With 5 videos the
     * count is 6 and index 5 is the back page.
     */
    override fun getItemViewType(position: Int) = if (position == recipesData.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            GoBackViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_reels_last_item, parent, false))
        } else {
            ReelViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_reels, parent, false), this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReelViewHolder -> holder.bind(recipesData[position], position)
            is GoBackViewHolder -> holder.binding.roundedFrame.setOnClickListener { videoListener.onBackClicked() }
        }
    }

    class GoBackViewHolder(val binding: RoundedFrameBinding) : RecyclerView.ViewHolder(binding.root)

    /** A reel page; its description starts collapsed, a long press pauses the video. */
    class ReelViewHolder(val binding: SplashVideoBinding, private val adapter: ReelsAdapter) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val STATIC_INIT = 0
        }

        /**
         * Created lazily in bind and kept across rebinds, so a recycled holder reuses one player
         * instead of building a new one per video.
         */
        lateinit var exoPlayer: ExoPlayer
        /**
         * Belongs to the holder, not the video: bind never resets it, so a recycled holder carries
         * its last collapse state over to the next video.
         */
        @JvmField var isCollapsed = true
        /**
         * bind never resets this flag; it is exposed to LongPressListener, which receives this
         * holder.
         */
        @JvmField var pausedByTouch = false

        fun bind(media: RecipeMedia, position: Int) {
            // The isInitialized check makes the player, its state listener and the view hookup
            // happen only once per holder.
            if (!::exoPlayer.isInitialized) {
                exoPlayer = ExoPlayer.Builder(adapter.context).build()
                exoPlayer.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        // Buffering shows the loading animation and the ended state shows the
                        // replay button; every other state hides both.
                        binding.animation.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                        binding.ivReplay.visibility = if (state == Player.STATE_ENDED) View.VISIBLE else View.GONE
                    }
                })
                binding.player.player = exoPlayer
            }
            // A null URL becomes an empty-string URI. Setting the item replaces the previous
            // video, and preparing and playing are left to whoever receives onVideoPrepared.
            exoPlayer.setMediaItem(MediaItem.fromUri(media.videoUrl.orEmpty()))
            // Mute is read from the activity at bind time; this line does not pick up later
            // changes.
            exoPlayer.volume = if (adapter.activity.isMuted) 0f else 1f
            binding.footerView.text = media.name
            binding.description.text = media.description
            // Footer visibility follows the holder's collapse flag.
            binding.setShowFooter(isCollapsed)
            binding.description.setOnClickListener(ExpandToggleListener(this, binding, adapter))
            binding.ivReplay.setOnClickListener {
                // Replay rewinds to the start, plays at once, and then hides its own button.
                exoPlayer.seekTo(0)
                exoPlayer.play()
                it.visibility = View.GONE
            }
            // position is captured at bind time, so the click reports the index this holder was
            // last bound to.
            binding.player.setOnClickListener { adapter.videoListener.onVideoClick(position) }
            binding.player.setOnLongClickListener(LongPressListener(this))
            // Any entry holding this very player, matched by identity, is dropped before the new
            // entry with the current position is handed on. Without this, a recycled player's
            // entry could stay in the list under its old position.
            adapter.activity.viewModel.reels.removeAll { it.item === exoPlayer }
            // This is the last step, so the entry's player already holds the new media item and
            // volume.
            adapter.videoListener.onVideoPrepared(PlaybackEntry(exoPlayer, position))
        }
    }
}
