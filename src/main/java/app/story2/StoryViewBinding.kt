/*
 * Binds one story row to its views. Each setter stores its value, sets a bit in dirtyFlags under
 * the lock and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose mask matches. Bits 0x1 to 0x20 belong to the setters, and 0x40 marks the
 * full first pass. Higher bits are added inside executeBindings to record which branch a derived
 * value took.
 */
package app.story2

import androidx.core.content.ContextCompat as AppColors
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.a101.plus.R
import com.cyrizo.lds_story.ui.components.countdown.CountDownCustomView
import com.tistory.zladnrms.roundablelayout.RoundableLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import story.loadImage
import story.setClickListener
import story.setVisible
import story.CountDownTimerTask
import story.ShapeType
import app.clicks.BindingClickListener
import storyui.CountDownModel
import app.story.model.Story
import app.story.model.StoryType

/**
 * The private constructor hands slots of the mapped array to the parent as typed views, so each
 * index here and in the fields below must match the layout or the cast fails.
 */
open class StoryViewBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CountDownOverlayBinding(
    bindingComponent,
    root,
    0,
    bindings[9] as ConstraintLayout,
    bindings[0] as ConstraintLayout,
    bindings[8] as CountDownCustomView,
    bindings[6] as ImageView,
    bindings[5] as ImageView,
    bindings[3] as FrameLayout,
    bindings[7] as TextView
), BindingClickListener.ClickCallback {

    /**
     * The -1 start value is replaced in init by 0x40, so the first pass runs every block whose
     * mask includes 0x40.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val roundableLayout: RoundableLayout = bindings[1] as RoundableLayout

    @JvmField
    val roundableLayoutStoryImage: ImageView = bindings[2] as ImageView

    @JvmField
    val rectangleDraweeView: ImageView = bindings[4] as ImageView

    /**
     * Click source id 1, attached to container only on the first pass, which leads to
     * _internalCallbackOnClick.
     */
    @JvmField
    val mCallback1: View.OnClickListener

    /** The countdown running on countDownView, cancelled when the row is bound again. */
    private var countDownTimer: CountDownTimerTask? = null

    /**
     * Collects up to 10 views under root, using sViewsWithIds for the view found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    )

    /**
     * The root keeps this binding under R.id.dataBinding, and the first full bind is scheduled
     * last, once every field is set.
     */
    init {
        this.container.setTag(null)
        this.countDownView.setTag(null)
        this.imgPause.setTag(null)
        this.imgPlay.setTag(null)
        this.overlay.setTag(null)
        this.roundableLayout.setTag(null)
        this.roundableLayoutStoryImage.setTag(null)
        this.rectangleDraweeView.setTag(null)
        this.tvStatus.setTag(null)
        root.setTag(R.id.dataBinding, this)
        this.mCallback1 = BindingClickListener(this, 1)
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }


    public override fun executeBindings() {
        // The flags are copied and reset under the lock, so a setter called during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val finished = this.finished
        val animator = this.animator
        val running = this.mPaused
        val timerState = this.timerState

        var finishedValue = false
        var statusTopMargin = 0.0f
        // A null finished counts as false. Example: finished = true gives tvStatus an 8dp top
        // margin, while false or null gives 4dp.
        if (dirtyFlags and 0x44L != 0L) {
            finishedValue = ViewDataBinding.safeUnbox(finished)
            dirtyFlags = dirtyFlags or (if (finishedValue) 0x4000L else 0x2000L)
            statusTopMargin = if (finishedValue) {
                tvStatus.resources.getDimension(R.dimen.dimen_8dp)
            } else {
                tvStatus.resources.getDimension(R.dimen.dimen_4dp)
            }
        }

        var showOverlayFrame = false
        var showRoundableLayout = false
        // The 0x68 test always holds when the 0x48 test does. A null shape counts as not
        // RECTANGLE, so exactly one of overlay and roundableLayout is shown.
        if (dirtyFlags and 0x68L != 0L && dirtyFlags and 0x48L != 0L) {
            showOverlayFrame = animator != ShapeType.RECTANGLE
            showRoundableLayout = animator == ShapeType.RECTANGLE
        }

        // Although the local name is runningValue, this is the unboxed paused value, and it only
        // picks the border below.
        val runningValue = if (dirtyFlags and 0x70L != 0L) ViewDataBinding.safeUnbox(running) else false

        var statusAlpha = 0.0f
        var imageUrl: String? = null
        var playable = false
        var title: String? = null
        if (dirtyFlags and 0x7cL != 0L) {
            if (dirtyFlags and 0x60L != 0L) {
                // A missing story counts as not expired, and an expired one dims tvStatus to half
                // opacity.
                val expired = timerState?.isExpired ?: false
                title = timerState?.title
                dirtyFlags = dirtyFlags or (if (expired) 0x1000L else 0x800L)
                statusAlpha = if (expired) 0.5f else 1.0f
            }
            if (dirtyFlags and 0x64L != 0L) {
                // Playable adds 0x100 and 0x400, which open the play-icon block below. Not
                // playable adds 0x80 and 0x200.
                playable = timerState?.isPlayable ?: false
                dirtyFlags = if (playable) {
                    dirtyFlags or 0x100L or 0x400L
                } else {
                    dirtyFlags or 0x80L or 0x200L
                }
            }
            if (dirtyFlags and 0x68L != 0L) {
                imageUrl = timerState?.imageUrl
            }
        }

        // The play icon needs the unboxed finished flag, which is only read when playable.
        var showPlayIcon = false
        if (dirtyFlags and 0x500L != 0L) {
            finishedValue = ViewDataBinding.safeUnbox(finished)
            if (dirtyFlags and 0x44L != 0L) {
                dirtyFlags = dirtyFlags or (if (finishedValue) 0x4000L else 0x2000L)
            }
            if (dirtyFlags and 0x400L != 0L) {
                showPlayIcon = !finishedValue
            }
        }

        val iconFlags = dirtyFlags and 0x64L
        var showPauseIcon = false
        if (iconFlags != 0L) {
            // If playable and finished, only the pause icon shows. If playable and not finished,
            // only the play icon shows. If not playable, both are hidden.
            showPauseIcon = if (!playable) false else finishedValue
            if (!playable) {
                showPlayIcon = false
            }
        } else {
            showPlayIcon = false
        }

        if (dirtyFlags and 0x40L != 0L) {
            setClickListener(container, mCallback1)
        }

        if (dirtyFlags and 0x60L != 0L) {
            val countDownCustomView = countDownView
            // The earlier countdown is stopped first, so a row bound again never keeps an old
            // timer writing to countDownView.
            countDownTimer?.cancel()
            if (timerState != null && timerState.endDate != null && timerState.type == StoryType.COUNTDOWN) {
                countDownCustomView.visibility = View.VISIBLE
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val endDate = timerState.endDate
                if (endDate != null) {
                    // The end date is parsed in the device time zone. A past date gives a negative
                    // remaining time; an unparsable one hides the countdown.
                    try {
                        val remaining = format.parse(endDate)!!.time - System.currentTimeMillis()
                        countDownTimer = CountDownTimerTask(remaining, countDownCustomView).also { it.start() }
                    } catch (e: ParseException) {
                        countDownCustomView.visibility = View.GONE
                    }
                }
            } else {
                countDownCustomView.visibility = View.GONE
            }
            // The small image always loads as a circle, whatever the animator value.
            loadImage(rectangleDraweeView, imageUrl, null, null, ShapeType.CIRCLE)
            val textView = tvStatus
            // A null or empty title hides tvStatus instead of setting its text.
            if (!title.isNullOrEmpty()) {
                textView.text = title
            } else {
                textView.visibility = View.GONE
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                tvStatus.alpha = statusAlpha
            }
        }

        if (iconFlags != 0L) {
            setVisible(imgPause, showPauseIcon)
            setVisible(imgPlay, showPlayIcon)
        }

        if (dirtyFlags and 0x48L != 0L) {
            overlay.visibility = if (showOverlayFrame) View.VISIBLE else View.GONE
            roundableLayout.visibility = if (showRoundableLayout) View.VISIBLE else View.GONE
        }

        if (dirtyFlags and 0x70L != 0L) {
            val storyBorder = overlay
            // Any seen snap switches the border to the viewed style.
            val viewed = timerState?.snaps?.any { it.seen } == true
            // A seen snap wins over paused. With no seen snap, paused = true gives the white
            // unviewed border, and false or null gives the plain one.
            val drawable: Drawable? = if (viewed) {
                AppColors.getDrawable(storyBorder.context, R.drawable.story_border_viewed)
            } else if (runningValue) {
                AppColors.getDrawable(storyBorder.context, R.drawable.story_border_unviewed_white)
            } else {
                AppColors.getDrawable(storyBorder.context, R.drawable.story_border_unviewed)
            }
            storyBorder.background = drawable
        }

        if (dirtyFlags and 0x68L != 0L) {
            // This image takes its shape from animator, so a shape change alone reloads it.
            loadImage(roundableLayoutStoryImage, imageUrl, null, null, animator)
        }

        if (dirtyFlags and 0x44L != 0L) {
            val view: View = tvStatus
            // getDimension returns pixels as a float, and toInt drops the fraction.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusTopMargin.toInt()
            view.layoutParams = params
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * The bits 0x1 and 0x2 from this setter and setCountDownModel are tested by no block in
     * executeBindings. These values are read only when the container is clicked.
     */
    override fun setSeconds(seconds: Int?) {
        this.seconds = seconds
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(57)
        requestRebind()
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify its
     * property id, then request a rebind.
     */
    override fun setFinished(finished: Boolean?) {
        this.finished = finished
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun setAnimator(animator: ShapeType?) {
        this.animator = animator
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(79)
        requestRebind()
    }

    /**
     * The value is stored in mPaused, and its bit 0x10 affects only the border choice.
     */
    override fun setPaused(running: Boolean?) {
        this.mPaused = running
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    override fun setTimerState(timerState: Story?) {
        this.timerState = timerState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun setCountDownModel(countDownModel: CountDownModel?) {
        this.countDownModel = countDownModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(43)
        requestRebind()
    }

    /**
     * No observable fields are registered here, so no field change leads to a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * sourceId is not checked because only mCallback1 calls this. Nothing happens while
     * countDownModel is null.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val seconds = this.seconds
        val countDownModel = this.countDownModel
        val timerState = this.timerState
        if (countDownModel != null) {
            countDownModel.onClick(view, timerState, seconds)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Puts the view with id cl_image_container in slot 9, which the parent receives as its
            // first ConstraintLayout.
            sViewsWithIds.put(R.id.cl_image_container, 9)
        }
    }
}
