package story2

import storage.PreferencesHolder
import app.story.model.Story
import app.story.model.StoryType

class ListDiffUtil : (ArrayList<Story>, (ArrayList<Story>) -> Unit) -> Unit {

    /**
     * Countdown adds 12, featured adds 4, none viewed adds 2. An unviewed countdown story ranks 14
     * and a viewed featured one ranks 4.
     */
    private fun priorityOf(story: Story) = Triple(
        if (story.type == StoryType.COUNTDOWN) 12 else 0,
        if (story.type == StoryType.FEATURED) 4 else 0,
        if (!story.hasViewedSnaps) 2 else 0
    )

    fun sortStories(
        stories: ArrayList<Story>,
        completedSorting: (ArrayList<Story>) -> Unit
    ) {
        val callback: (ArrayList<Story>) -> Unit = { checkedStoryList ->
            // Stories with a higher rank come first
            checkedStoryList.sortWith { t2, t1 ->
                val lhsORank = priorityOf(t1)
                val rhsORank = priorityOf(t2)
                // When both priorities are present, they are compared as strings, so "10" sorts
                // below "9".
                val sFlag =
                    t1.priority != null && t2.priority != null && t1.priority.toString() > t2.priority.toString()
                val rFlag =
                    t1.priority != null && t2.priority != null && t2.priority.toString() > t1.priority.toString()
                // A positive result places t2 after t1. With ranks 14 and 4 and no priority flag,
                // the result is 14 - 4 = 10.
                lhsORank.first + lhsORank.second + lhsORank.third + (if (sFlag) -1 else if (rFlag) 1 else 0) - (rhsORank.first + rhsORank.second + rhsORank.third)
            }
            completedSorting(stories)
        }

        // The viewed state must be restored before the sort, because the rank reads
        // hasViewedSnaps. With no preferences, the snaps keep their current flags.
        PreferencesHolder.sharedPreferences?.let { preferences ->
            stories.forEach { story ->
                val isShown = preferences.getBoolean(
                    String.format(
                        "story_id_shown_%s_%s",
                        story.id,
                        story.endDate
                    ), false
                )
                // The key includes endDate, so a story given a new end date counts as unseen
                // again.
                story.snaps?.forEach {
                    it.isViewed = isShown
                }
            }
        }
        // Sorts in place, and completedSorting receives that same list.
        callback.invoke(stories)
    }

    override fun invoke(stories: ArrayList<Story>, completedSorting: (ArrayList<Story>) -> Unit) {
        sortStories(stories, completedSorting)
    }
}
