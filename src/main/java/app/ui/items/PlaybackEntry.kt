/*
 * Pairs a possibly absent ExoPlayer, imported as PlayableItem, with a mutable position.
 */
package app.ui.items

import com.google.android.exoplayer2.ExoPlayer as PlayableItem

class PlaybackEntry(var item: PlayableItem?, var position: Int)
