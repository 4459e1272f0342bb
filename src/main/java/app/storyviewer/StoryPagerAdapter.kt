/*
 * ViewPager2 adapter that creates one StoryFragment per story, passing the story, its position and
 * the shared navigation listener. The page count is read from the list's current size.
 */
package app.storyviewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.story.fragment.StoryFragment
import storyconfig.SnapListener as OnStoryNavigateListener
import app.story.model.Story

open class StoryPagerAdapter(
    activity: FragmentActivity,
    val stories: ArrayList<Story>,
    val onStoryNavigateListener: OnStoryNavigateListener
) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = stories.size

    override fun createFragment(position: Int): Fragment {
        val story = stories[position]
        return StoryFragment.instance(
            story = story,
            onStoryNavigateListener = onStoryNavigateListener,
            index = position
        )
    }
}
