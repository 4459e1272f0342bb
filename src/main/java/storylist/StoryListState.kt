/*
 * StoryListStateInitializer is a function object that returns StoryManager's single instance on
 * every call, so all rows share its LiveData and listener; @JvmField makes both plain Java fields.
 */
package storylist

import androidx.lifecycle.LiveData
import app.story.listener.ListItemState
import app.story.model.Story
import stories.StoryManager

/** What the story row binds: the stories and the listener their clicks go to. */
class StoryListState(@JvmField val currentListStories: LiveData<ArrayList<Story>>) {
    @JvmField
    var listHandler: ListItemState? = null
}

/** Gives every story row the one state that StoryManager fills. */
object StoryListStateInitializer : () -> StoryListState {
    override fun invoke() = StoryManager.listState
}
