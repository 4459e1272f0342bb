/*
 * Two callbacks; the snap click allows null arguments, while a story click always carries a story
 * and a position.
 */
package handler

import android.view.View
import app.story.model.Snap
import app.story.model.Story

/** The viewer's side of a story page: clicks on a snap's link and on the story itself. */
interface SnapHandler {
    fun onSnapClicked(view: View?, story: Story?, snap: Snap?)
    fun onStoryClicked(story: Story, position: Int)
}
