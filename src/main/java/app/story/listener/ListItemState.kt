/*
 * Apart from getStoryList, which hands back observable, mutable story lists, every method is a
 * notification that returns nothing; the click and link ones also receive the tapped View.
 */
package app.story.listener

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.story.model.Snap
import app.story.model.Story

/**
 * The app's side of the story module: the stories to show, and the clicks, views and links that
 * the row and the viewer report.
 */
interface ListItemState {
    fun getStoryList(): MutableLiveData<ArrayList<Story>>
    fun onStoryStarted(story: Story)
    fun onStoryFinished(story: Story)
    fun onStoryClick(story: Story)
    fun onSnapViewed(snap: Snap, story: Story, index: Int)
    fun onStoryViewClick(view: View, story: Story)
    fun onSnapLinkClick(view: View, snap: Snap)
}
