/*
 * Pages through story users, building one StoryDisplayFragment per position with the position and
 * the parcelable user in its arguments. FragmentStatePagerAdapter calls getItem when a page is
 * needed and may destroy and save off-screen fragments.
 */
package app.story.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cyrizo.lds_story.story.data.StoryUser
import app.story.display.StoryDisplayFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED while
 * neighbours stay STARTED.
 */
class StoryUserPagerAdapter(
    manager: FragmentManager,
    private val storyList: ArrayList<StoryUser>
) : FragmentStatePagerAdapter(manager, (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)) {

    /**
     * The page count follows the list, so changes to storyList need notifyDataSetChanged on this
     * adapter.
     */
    override fun getCount() = storyList.size

    override fun getItem(position: Int): Fragment {
        val storyUser = storyList[position]
        // Arguments go in a Bundle so they survive fragment recreation.
        return StoryDisplayFragment().apply {
            arguments = Bundle().apply {
                putInt("EXTRA_POSITION", position)
                putParcelable("EXTRA_STORY_USER", storyUser)
            }
        }
    }
}
