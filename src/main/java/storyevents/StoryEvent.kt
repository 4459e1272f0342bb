/*
 * Every event is a singleton except PageSelected, which carries the new position; being sealed, a
 * when over them needs no else branch.
 */
package storyevents

/** What the viewer tells its pages through StoryEvents.storyEvents. */
sealed class StoryEvent {
    object PageChanged : StoryEvent()
    object ScrollEnd : StoryEvent()
    data class PageSelected(val position: Int) : StoryEvent()
    object Replay : StoryEvent()
    object Pause : StoryEvent()
    object Resume : StoryEvent()
}
