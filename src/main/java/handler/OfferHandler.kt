/*
 * A callback interface: each method reports one event, with the snap and, for presses, its
 * position.
 */
package handler

import android.view.View
import app.story.model.Snap

/** The story page that hosts the snaps: their link clicks, swipes and play state go to it. */
interface OfferHandler {
    fun onNavigateClicked(view: View, snap: Snap)
    fun onSnapPressed(snap: Snap, position: Int)
    fun onPlayStateChanged()
}
