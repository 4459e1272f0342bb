/*
 * Renders one punch-card progress tile and moves it between a shimmering loading state and a
 * filled state. The static bind helpers take the tile and a punch-card response, pick the payload
 * entry by the tile's view id, write the texts and icon, set the completed flag and animate the
 * progress bar. The completed flag later decides whether scrollToProgressThen scrolls and
 * schedules a delayed follow-up or runs its callback at once. The extension properties at the end
 * map the names used here onto the binding's views.
 */
package com.cyrizo.a101.app.ui.common.components.home

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.fragments.main.model.PunchCardsResponse
import app.ui.binding.ComponentA101CircleProgressBinding
import app.dialog.UiHelper as ContextUtils
import app.dialog.ViewUtils
import app.ui.home.PunchAnimatorListener
import app.ui.binding.ComponentA101CircleProgressBinding as Binding
import ui.support.ListUtils

class A101HomePunchComponent(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this tile; the
     * companion helpers and the scroll action reach every view through this binding.
     */
    internal val binding: ComponentA101CircleProgressBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_a101_circle_progress, this, true)
    /**
     * Set by bindPunchCards to whether the entry's reward is above zero, so reward 1 gives true;
     * while true, scrollToProgressThen skips the scroll and the delay.
     */
    internal var completed: Boolean = false

    init {
        // Each tile starts in the loading state, with shimmer running and content hidden, until
        // showPlaceholder is called.
        showProgressViews()
    }

    // Scrolls to the punch card, then continues with the delayed action.
    class ScrollToProgressAction(
        private val component: A101HomePunchComponent,
        private val onFinished: () -> Unit
    ) : () -> Unit {
        /**
         * The scroll range runs from 0 to the logo image's top, read when this runs. onFinished is
         * not called here: it is handed to DelayedPunchScrollAction, which runDelayed schedules
         * 2000 ms later.
         */
        override fun invoke() {
            ViewUtils.animateHeightValues(component.binding.scrollview, 0, component.binding.logoImage.top)
            val scrollRunnable = DelayedPunchScrollAction(component, onFinished)
            ContextUtils.runDelayed(component.context, 2000L, scrollRunnable)
        }
    }

    /**
     * A completed card runs onFinished straight away on the calling thread. Otherwise the scroll
     * is posted to the scroll view, so it runs later on that view's queue and logoImage.top is
     * read then, not at call time.
     */
    fun scrollToProgressThen(onFinished: () -> Unit) {
        if (completed) {
            onFinished()
        } else {
            binding.scrollview.post(ScrollToProgressRunnable(this, onFinished))
        }
    }

    /**
     * In the loading state both shimmer layouts are shown and animating, and the name text,
     * progress bar and right-hand layout are hidden. showPlaceholder toggles exactly the same
     * views the other way, so switching between the two never leaves shimmer running behind
     * content.
     */
    fun showProgressViews() {
        ViewUtils.setVisible(binding.shimmerFrameLayout)
        ViewUtils.setVisible(binding.shimmerFrameLayout2)
        binding.shimmerFrameLayout.startShimmer()
        binding.shimmerFrameLayout2.startShimmer()
        ViewUtils.setInvisibleOrGone(binding.tvProgress)
        ViewUtils.setInvisibleOrGone(binding.pbProgress)
        ViewUtils.setInvisibleOrGone(binding.rlRight)
    }

    /**
     * Stops and hides both shimmers and reveals the name text, progress bar and right-hand layout.
     * Every bind path that writes values calls this first, so a filled tile does not keep
     * shimmering.
     */
    fun showPlaceholder() {
        ViewUtils.setInvisibleOrGone(binding.shimmerFrameLayout)
        ViewUtils.setInvisibleOrGone(binding.shimmerFrameLayout2)
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerFrameLayout2.stopShimmer()
        ViewUtils.setVisible(binding.tvProgress)
        ViewUtils.setVisible(binding.pbProgress)
        ViewUtils.setVisible(binding.rlRight)
    }

    // The names the home feed's showcase chain uses for the same step.
    fun setObserver(onFinished: () -> Unit) = scrollToProgressThen(onFinished)
    fun observe(onFinished: () -> Unit) = scrollToProgressThen(onFinished)
    /** A reload of the cards: back to the loading state until bindPunchCards fills the card again. */
    fun refresh() = showProgressViews()
    /**
     * Despite its name, this only returns the tile to its loading state; the progress animation
     * itself starts in animateProgress.
     */
    fun startAnimation() = showProgressViews()

    companion object {

        const val INITIAL_PROGRESS: Int = 0

        // These three helpers forward only non-null values, so a null field leaves the view
        // showing what it had before, while an empty string is still written.
        @JvmStatic
        fun bindProgressText(component: A101HomePunchComponent, text: String?) {
            text?.let(component::setProgressText)
        }

        @JvmStatic
        fun bindCampaignIcon(component: A101HomePunchComponent, icon: String?) {
            icon?.let(component::setCampaignIcon)
        }

        @JvmStatic
        fun bindCampaignName(component: A101HomePunchComponent, name: String?) {
            name?.let(component::setCampaignName)
        }

        /**
         * The view id picks the payload entry: chart1 to chart4 read indexes 0 to 3. A chart
         * whose entry is missing keeps its current state. Other ids do nothing.
         */
        @JvmStatic
        fun bindPunchCards(component: A101HomePunchComponent?, payload: PunchCardsResponse?, show: Boolean) {
            // With show true, nothing happens for a null component, a null payload or an empty
            // list. An entry is applied only when its campaignName is non-empty; otherwise the
            // tile stays as it was, shimmer included.
            if (show) {
                val payloadList = payload?.payload
                val notEmpty: Boolean = payloadList?.isNotEmpty() ?: false
                if (notEmpty) {
                    var id: Int? = component?.id
                    if (component == null) return
                    when (id) {
                        R.id.chart1 -> {
                            // Index 0 is read directly because the non-empty check above
                            // guarantees an entry there. Charts 2 to 4 use getOrNull because the
                            // list may be shorter than their index.
                            val campaignName: String? = payload?.payload!![0]?.campaignName
                            if (!campaignName.isNullOrEmpty()) {
                                component.showPlaceholder()
                                bindProgressText(component, ListUtils.toStringSafe(payload!!.payload!![0]?.balance))
                                bindCampaignIcon(component, payload.payload!![0]?.emojiImageUrl)
                                bindCampaignName(component, payload.payload!![0]?.campaignName)
                                payload.payload!![0]?.isTorn!!
                                component.completed = payload.payload!![0]?.reward!! > 0
                                val balanceValue: Int? = payload.payload!![0]?.balanceValue
                                // balanceValue and needToEarn drive the bar: balanceValue 4 with
                                // needToEarn 10 animates to 400 of 1000, that is 40 percent. The
                                // text line shows the separate balance field instead.
                                animateProgress(component, balanceValue, payload.payload!![0]?.needToEarn?.toInt())
                            }
                        }
                        R.id.chart2 -> {
                            val campaignName: String? = payload?.payload!!.getOrNull(1)?.campaignName
                            if (!campaignName.isNullOrEmpty()) {
                                component.showPlaceholder()
                                bindProgressText(component, ListUtils.toStringSafe(payload!!.payload!![1]?.balance))
                                bindCampaignIcon(component, payload.payload!![1]?.emojiImageUrl)
                                bindCampaignName(component, payload.payload!![1]?.campaignName)
                                payload.payload!![1]?.isTorn!!
                                component.completed = payload.payload!![1]?.reward!! > 0
                                val balanceValue: Int? = payload.payload!![1]?.balanceValue
                                animateProgress(component, balanceValue, payload.payload!![1]?.needToEarn?.toInt())
                            }
                        }
                        R.id.chart3 -> {
                            val campaignName: String? = payload?.payload!!.getOrNull(2)?.campaignName
                            if (!campaignName.isNullOrEmpty()) {
                                component.showPlaceholder()
                                bindProgressText(component, ListUtils.toStringSafe(payload!!.payload!![2]?.balance))
                                bindCampaignIcon(component, payload.payload!![2]?.emojiImageUrl)
                                bindCampaignName(component, payload.payload!![2]?.campaignName)
                                payload.payload!![2]?.isTorn!!
                                component.completed = payload.payload!![2]?.reward!! > 0
                                val balanceValue: Int? = payload.payload!![2]?.balanceValue
                                animateProgress(component, balanceValue, payload.payload!![2]?.needToEarn?.toInt())
                            }
                        }
                        R.id.chart4 -> {
                            val campaignName: String? = payload?.payload!!.getOrNull(3)?.campaignName
                            if (!campaignName.isNullOrEmpty()) {
                                component.showPlaceholder()
                                bindProgressText(component, ListUtils.toStringSafe(payload!!.payload!![3]?.balance))
                                bindCampaignIcon(component, payload.payload!![3]?.emojiImageUrl)
                                bindCampaignName(component, payload.payload!![3]?.campaignName)
                                payload.payload!![3]?.isTorn!!
                                component.completed = payload.payload!![3]?.reward!! > 0
                                val balanceValue: Int? = payload.payload!![3]?.balanceValue
                                animateProgress(component, balanceValue, payload.payload!![3]?.needToEarn?.toInt())
                            }
                        }
                    }
                }
            } else {
                // With show false, the tile leaves its loading state and shows fixed sample
                // content: "0/10", a built-in name for each chart and an empty bar of 10 steps.
                // For any other id the tile is revealed, but no values are written.
                component?.showPlaceholder()
                var viewId: Int? = component?.id
                if (component == null) return
                when (viewId) {
                    R.id.chart1 -> {
                        bindProgressText(component = component, text = "0/10")
                        bindCampaignName(component = component, name = "Süt")
                        animateProgress(component, 0, 10)
                    }
                    R.id.chart2 -> {
                        bindProgressText(component = component, text = "0/10")
                        bindCampaignName(component = component, name = "Yeşillik")
                        animateProgress(component, 0, 10)
                    }
                    R.id.chart3 -> {
                        bindProgressText(component = component, text = "0/10")
                        bindCampaignName(component = component, name = "Ekmek")
                        animateProgress(component, 0, 10)
                    }
                    R.id.chart4 -> {
                        bindProgressText(component = component, text = "0/10")
                        bindCampaignName(component = component, name = "5L Su")
                        animateProgress(component, 0, 10)
                    }
                }
            }
        }

        @JvmStatic
        fun animateProgress(component: A101HomePunchComponent, progress: Int?, maxProgress: Int?) {
            // Both values are scaled by 100, which gives the integer progress bar a hundred steps
            // per unit so the animation moves smoothly. For example, 3 of 10 sets the max to 1000
            // and animates to 300. The max is set before the animator is built.
            component.binding.pbProgress.max = maxProgress!! * 100
            val progressBar = component.binding.pbProgress
            // The animation starts from the bar's current progress, so a rebind moves from the
            // previous value rather than from zero.
            ObjectAnimator.ofInt(
                progressBar,
                "progress",
                progressBar.progress,
                progress!! * 100
            ).apply {
                duration = 2000L
                // With auto-cancel on, starting this animator ends any earlier one still running
                // on the same bar's progress property, so quick rebinds do not fight.
                // PunchAnimatorListener receives the component for the animation's events.
                setAutoCancel(true)
                interpolator = DecelerateInterpolator()
                addListener(PunchAnimatorListener(component))
            }.start()
        }
    }

    private fun setCampaignIcon(icon: String) {
        // The icon URL goes into the layout's title variable; the layout expression decides where
        // it appears.
        binding.title = icon
    }

    /**
     * The same text is written to both the subtitle view and the footer view.
     */
    private fun setProgressText(text: String) {
        binding.apply {
            subtitleText.text = text
            footerText.text = text
        }
    }

    private fun setCampaignName(text: String) {
        // The campaign name lands in titleText, reached through the tvProgress alias.
        binding.tvProgress.text = text
    }
}

/** Runs the scroll to a punch card's progress on the scroll view's queue. */
class ScrollToProgressRunnable(private val component: A101HomePunchComponent, private val onFinished: () -> Unit) : Runnable {
    /**
     * Each run builds a fresh action and invokes it immediately.
     */
    override fun run() = A101HomePunchComponent.ScrollToProgressAction(component, onFinished)()
}

// The names the punch card's code uses for its binding's views.
internal val Binding.scrollview get() = scrollView
internal val Binding.shimmerFrameLayout get() = shimmerLayout
internal val Binding.shimmerFrameLayout2 get() = shimmerListLayout
internal val Binding.tvProgress get() = titleText
internal val Binding.pbProgress get() = progressBar
internal val Binding.pbProgressYellow get() = secondProgressBar
internal val Binding.rlRight get() = cardLayout
/**
 * Several aliases share one view. header and topView are both logoImage, bottomView and rlRight
 * are both cardLayout, and progressTrack and pbProgress are both progressBar.
 */
internal val Binding.header get() = logoImage
internal val Binding.topView get() = logoImage
internal val Binding.bottomView get() = cardLayout
internal val Binding.progressTrack get() = progressBar
