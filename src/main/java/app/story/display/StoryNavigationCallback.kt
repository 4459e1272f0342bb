package app.story.display

/**
 * Receives story navigation events
 */
interface StoryNavigationCallback {
    /**
     * Called when there is no further story to show
     */
    fun onStoriesFinished()

    /**
     * Called when stories begin to show.
     */
    fun onStoriesStarted()
}
