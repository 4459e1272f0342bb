/*
 * Singleton entry point of the story module. StoryBuilder.build stores global settings, hands the
 * listener to ZoomScaleType and listState, and fills the shared stories LiveData. open then starts
 * StoryContentActivity with the tapped story, its index and the whole list. The configuration and
 * the listener live in singletons, so a later build replaces what an earlier one set.
 */
package stories

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.story.listener.ListItemState
import app.story.model.Story
import com.cyrizo.lds_story.ui.story.StoryCustomView
import com.cyrizo.lds_story.ui.storycontent.StoryContentActivity
import storage.PreferencesHolder
import story.ShapeType
import storyconfig.StoryBindingConfig
import storyconfig.ZoomScaleType
import storylist.StoryListState

/** The story module's entry: builds the story row and opens the viewer. */
object StoryManager {
    /** The stories that the row shows, in the row's order. */
    val stories = MutableLiveData<ArrayList<Story>>()
    /**
     * Shares the stories LiveData, so both read the same list.
     */
    val listState = StoryListState(stories)

    /** Opens the viewer at [position] of [stories]; the app's listener hears of the click first. */
    fun open(context: Context, story: Story, position: Int, stories: ArrayList<Story>) {
        // With no listener set, the click notice is skipped and the viewer still opens.
        ZoomScaleType.listItemState?.onStoryClick(story)
        // The story, its position and the list travel as extras under these three keys.
        context.startActivity(
            Intent(context, StoryContentActivity::class.java)
                .putExtra("STORY_KEY", story)
                .putExtra("STORY_POSITION_KEY", position)
                .putExtra("STORY_LIST_KEY", stories)
        )
    }

    class StoryBuilder(private val storyView: StoryCustomView) {
        private var lifecycleOwner: LifecycleOwner? = null
        private var listener: ListItemState? = null

        fun setLifecycleOwner(owner: LifecycleOwner) = apply { lifecycleOwner = owner }
        fun setOnStoryListener(listener: ListItemState) = apply { this.listener = listener }
        /**
         * These setters write StoryBindingConfig at once, when they are called, not at build.
         */
        fun setRegularTypeface(typeface: Typeface) = apply { StoryBindingConfig.regularTypeface = typeface }
        fun setBoldTypeface(typeface: Typeface) = apply { StoryBindingConfig.boldTypeface = typeface }
        fun setViewType(shapeType: ShapeType) = apply { StoryBindingConfig.shapeType = shapeType }
        fun setBackgroundColor(color: Int) = apply { StoryBindingConfig.backgroundColor = color }
        fun setIsEnabled(enabled: Boolean) = apply { StoryBindingConfig.isEnabled = enabled }

        /** Shows the listener's stories in the row; their clicks and views go to the listener. */
        fun build() {
            // Set first, under the "lds_story" file, so PreferencesHolder is ready before the
            // stories are published.
            PreferencesHolder.sharedPreferences =
                storyView.context.getSharedPreferences("lds_story", Context.MODE_PRIVATE)
            ZoomScaleType.listItemState = listener
            listState.listHandler = listener
            storyView.bindLifecycleOwner(lifecycleOwner)
            // With no listener, or a listener whose list holds no value yet, stories becomes null.
            stories.value = listener?.getStoryList()?.value
        }

        /** The story with this id and its position in the row; -1 when the row has none. */
        fun findStoryById(id: String): Pair<Story?, Int> {
            // Example: ids [a, b, c] with id "b" give (b, 1); an unknown id or an empty row gives
            // (null, -1), since getOrNull(-1) is null.
            val position = stories.value?.indexOfFirst { it.id == id } ?: -1
            return Pair(stories.value?.getOrNull(position), position)
        }

        /**
         * Starts the viewer with the story view's context.
         */
        fun openStory(story: Story, position: Int, stories: ArrayList<Story>) =
            open(storyView.context, story, position, stories)
    }
}
