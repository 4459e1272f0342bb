/*
 * Restores the selected story, its position and the story list from the SavedStateHandle keys when
 * the ViewModel is created. A missing position defaults to 0, while a missing story or list leaves
 * that LiveData value null.
 */
package app.storyviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.story.model.Story

class StoryViewModel(savedState: SavedStateHandle) : ViewModel() {
    var selectedStory = MutableLiveData<Story>()
    var storyPosition: Int = 0
    var storyList = MutableLiveData<ArrayList<Story>>()

    init {
        selectedStory.value = savedState.get<Story>("STORY_KEY")

        val storyPosition = savedState.get<Int>("STORY_POSITION_KEY")

        if (storyPosition != null) {
            this.storyPosition = storyPosition
        } else {
            this.storyPosition = 0
        }

        storyList.value = savedState.get<ArrayList<Story>>("STORY_LIST_KEY")
    }
}
