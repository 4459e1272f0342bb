package app.story.display

import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.Magnifier
import androidx.fragment.app.FragmentActivity
import app.gesture.TouchGestureListener
import com.a101.plus.R
import kotlin.jvm.internal.Ref

/**
 * Touch handling for the story page; the magnifier holder may hold null below API 29.
 * A tap on the left goes back a story, on the right forward; holding pauses the story and shows
 * the magnifier under the finger until release.
 */
class StoryTouchListener(
    val fragment: StoryDisplayFragment,
    val magnifier: Ref.ObjectRef<Magnifier>,
    activity: FragmentActivity,
) : TouchGestureListener(activity) {

    override fun onTap(view: View, event: MotionEvent) {
        when (view.id) {
            R.id.previous -> fragment.dataBinding.progressView.moveToPrevious()
            R.id.next -> fragment.dataBinding.progressView.moveToNext()
        }
    }

    override fun onHold(view: View, event: MotionEvent) {
        fragment.pauseStory()
        onHoldMove(view, event)
    }

    override fun onHoldMove(view: View, event: MotionEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) magnifier.element?.show(event.x, event.y)
    }

    override fun onRelease(view: View, event: MotionEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) magnifier.element?.dismiss()
        fragment.resumeStory()
    }
}
