package app.story.display

import android.widget.Magnifier
import androidx.fragment.app.FragmentActivity
import app.gesture.TouchGestureListener
import kotlin.jvm.internal.Ref

/**
 * Touch handling for the story page; the magnifier holder may hold null below API 29.
 */
class StoryTouchListener(
    val fragment: StoryDisplayFragment,
    val magnifier: Ref.ObjectRef<Magnifier>,
    activity: FragmentActivity,
) : TouchGestureListener(activity)
