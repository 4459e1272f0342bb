/*
 * Shows a series of stories in a pager, one page per story, built from a serialized story list in
 * the launching intent. The navigation callbacks move the pager back or forward through
 * scrollToPage, which animates a fake drag across one page width. The scrolling field gates
 * scrollToPage, and the animator's end and cancel handlers reset it to 0.
 */
package com.cyrizo.lds_story.story.screen

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import com.bumptech.glide.Glide
import com.cyrizo.lds_story.story.data.StoryUser
import interpolation.InterpolatorImpl
import pagetransform.PageTransformer
import app.story2.FixedViewPagerBinding
import app.story.display.ProgressAnimatorListener
import app.story.display.StoryNavigationCallback
import app.story.display.StoryPageChangeListener
import app.story.model.Snap
import app.story.model.Story
import app.story.pager.StoryUserPagerAdapter

class StoryActivity: AppCompatActivity(), StoryNavigationCallback {
    var initialPosition = 0
    companion object {

        val placeholder: StoryActivity? = null
        val pendingPositions = SparseIntArray()
    }

    var scrolling = 0
    lateinit var dataBinding: FixedViewPagerBinding
    private lateinit var pagerAdapter: StoryUserPagerAdapter
    override fun onStoriesStarted() {
        // Going back is only tried past the first page; on page 0 nothing happens, and any
        // exception from the drag is swallowed.
        if (dataBinding.viewPager.currentItem > 0) {
            try {
                scrollToPage(false)
            } catch (ignore: Exception) {
            }
        }
    }

    override fun onStoriesFinished() {
        val nextPosition = dataBinding.viewPager.currentItem + 1
        // Example: with 3 pages and page 2 showing, nextPosition is 3, which is not below the
        // count of 3, so the activity finishes instead of scrolling; with no adapter the count is
        // 0 and it always finishes.
        val last_index = if (dataBinding.viewPager.adapter != null) dataBinding.viewPager.adapter!!.count else 0
        if (nextPosition < last_index) {
            try {
                scrollToPage(true)
            } catch (ignore: Exception) {
            }
        } else {
            finish()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window : Window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.black))
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_story) as FixedViewPagerBinding
        // The list extra must be present and hold Story objects, since the cast to a non-null list
        // throws otherwise; a missing position defaults to 0.
        val serializableStoryList: java.io.Serializable?=intent?.extras?.getSerializable("STORY_LIST_KEY")
        val fromIndex: Int = intent?.extras?.getInt("STORY_POSITION_KEY")?:0
        val stories: ArrayList<Story> = serializableStoryList as ArrayList<Story>
        val storyUsers: ArrayList<StoryUser> = ArrayList<StoryUser>()
       // Stories before fromIndex are dropped, so with 5 stories and fromIndex 2 the pages are
       // stories 2, 3 and 4, and page 0 is the chosen story; each kept title must be non-null.
       stories.forEachIndexed { index, story ->
           if(fromIndex<=index){
               val stories: ArrayList<Snap> = ArrayList<Snap>()
               storyUsers.add(StoryUser(story.title!!,"",story.snaps) )
           }

       }

        val storyArray: ArrayList<String> = java.util.ArrayList()
        val videoArray: ArrayList<String> = java.util.ArrayList()

        // MP4 and other snaps are split by media URL, and snaps without a URL are skipped; only
        // the non-MP4 URLs are preloaded below.
        for (userTemp in storyUsers) {
            if(userTemp.stories!=null)
            for (snap in userTemp.stories!!) {
                if (snap.isMp4 == true) {
                    snap.mediaUrl?.let { videoArray.add(it) }
                } else {
                    snap.mediaUrl?.let { storyArray.add(it) }
                }
            }
        }

        // Preload image stories at their original size
        for (url in storyArray) {
            Glide.with(this).load(url).preload()
        }




        pagerAdapter = StoryUserPagerAdapter(  this.getSupportFragmentManager(), storyUsers)
        dataBinding.viewPager.setAdapter(pagerAdapter)
        dataBinding.viewPager.setCurrentItem(initialPosition)

        dataBinding.viewPager.setPageTransformer(true, PageTransformer(0,1))
        dataBinding.viewPager.addOnPageChangeListener(StoryPageChangeListener(this))
    }
    fun scrollToPage(isNext: Boolean) {

        if (scrolling == 0) {
            // The drag starts only if the pager accepts a fake drag; otherwise the call does
            // nothing.
            if(  dataBinding.viewPager.beginFakeDrag()){
                val width =  dataBinding.viewPager.width

                // The animation covers one page width over 400 ms.
                val animator: ValueAnimator = ValueAnimator.ofInt(0, width)
                animator.setDuration(400)
                animator.interpolator= InterpolatorImpl()
                animator.addListener(object: Animator.AnimatorListener{
                    override fun onAnimationStart(p0: Animator) {



                    }

                    // Update listeners are removed first so no late value reaches the pager, and
                    // the fake drag is ended only if still active before scrolling is cleared.
                    override fun onAnimationEnd(animation: Animator) {
                        animator.removeAllUpdateListeners()
                        if (  dataBinding.viewPager.isFakeDragging()) {
                            dataBinding.viewPager.endFakeDrag()
                        }
                        scrolling = 0
                    }
                    // Cancellation clears the same state as a normal end, so the next scrollToPage
                    // call is not blocked.
                    override fun onAnimationCancel(animation: Animator) {
                        animator.removeAllUpdateListeners()
                        if (  dataBinding.viewPager.isFakeDragging()) {
                            dataBinding.viewPager.endFakeDrag()
                        }
                        scrolling = 0
                    }
                    override fun onAnimationRepeat(p0: Animator) {

                    }




                })
                animator.addUpdateListener(ProgressAnimatorListener(this,isNext))
                animator.start()
            }
        }
    }

}
