package app.storyviewer

import androidx.lifecycle.MutableLiveData
import app.story.event.StoryEvent
import app.story.listener.SnapHandler

/**
 * Process-wide LiveData channels; every observer shares the same instances.
 */
class StoryEvents {
    companion object {
        var storyEvents = MutableLiveData<StoryEvent>()
        var storySelection = MutableLiveData<SnapHandler>()
        /**
         * Always null; it is never assigned.
         */
        val instance: StoryEvents? = null
    }
}
