/*
 * A tap does nothing when the adapter has no items, when the story is null or when
 * StoryBindingConfig.isEnabled is off.
 */
package storyui

import android.view.View
import app.story.model.Story
import stories.StoryManager
import storyconfig.StoryBindingConfig
import storylist.StoryAdapter

/** A story in the row was tapped: the viewer opens at it, with the row's stories. */
class CountDownModel(private val adapter: StoryAdapter) {
    fun onClick(view: View, story: Story?, seconds: Int?) {
        val items = adapter.items ?: return
        if (story == null || !StoryBindingConfig.isEnabled) return
        // indexOf compares with equals and gives -1 when the story is no longer in items.
        StoryManager.open(view.context, story, items.indexOf(story), items)
    }
}
