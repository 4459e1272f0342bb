package app.storyviewer

import androidx.lifecycle.MutableLiveData
import storyevents.StoryEvent
import handler.SnapHandler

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

/** Sends an event to the current observers of a channel. */
fun <T> MutableLiveData<T>.emit(value: T) {
    this.value = value
}
