/*
 * Runs a timed welcome intro and reports when it has ended. It registers itself with onScreenHost
 * and waits 1.5 s. Then the title slides left and fades out over 0.5 s.
 * SurveyStartAnimationListener then fades and slides the subtitle in, and 1.7 s later it calls
 * notifyAnimationEnd. A back press calls notifyAnimationEnd straight away. The endNotified flag
 * lets only the first of these two paths reach animationEndListener.
 */
package app.ui.survey

import ralnedor.InjectedBindingFragment as SurveyBaseFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.TranslateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import base.BaseViewModel
import com.a101.plus.R
import app.dialog.UiHelper
import app.ui.binding.LottieBinding
import com.cyrizo.a101.app.ui.survey.listener.OnAnimationEndListener
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel

class SurveyStartFragment : SurveyBaseFragment<LottieBinding>(R.layout.fragment_start) {

    private val surveyViewModel: SurveyViewModel by activityViewModels()

    @JvmField
    var animationEndListener: OnAnimationEndListener? = null

    /**
     * This flag is reset in setupViews, so each new view can report once. A later back press or
     * the delayed callback does nothing after that.
     */
    private var endNotified = false

    private fun notifyAnimationEnd() {
        if (endNotified) return
        endNotified = true
        animationEndListener?.onAnimationEnd()
    }

    override fun setupViews() {
        super.setupViews()
        endNotified = false
        onScreenHost.setScreenFragment("hosgeldinSayfasi", this)

        context?.let { context ->
            UiHelper.runDelayed(context, 1500L) {
                // A translationX of minus its own width moves the title left by its full width as
                // it fades out. Uninterrupted, the listener fires about 3700 ms (1500 + 500 +
                // 1700) after setupViews.
                binding.titleText
                    .animate()
                    .translationX(-binding.titleText.width.toFloat())
                    .alpha(0f)
                    .setDuration(500L)
                    .setListener(SurveyStartAnimationListener(this@SurveyStartFragment))
            }
        }

        // Tied to this fragment's lifecycle; back skips the intro and fires the end listener at
        // once, and the end listener is notified only once per view.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                notifyAnimationEnd()
            }
        })
    }

    override fun getViewModel(): BaseViewModel {
        return surveyViewModel
    }

    // Slides the second text in once the title has faded out, then notifies the listener after a pause.
    class SurveyStartAnimationListener(private val fragment: SurveyStartFragment) :
        AnimatorListenerAdapter() {

        /**
         * The binding here is read through the fragment when this runs, not captured when the
         * listener is built.
         */
        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)

            binding.appCompatTextView2.animate().alpha(1f).setDuration(100L)
            val subtitleText = binding.appCompatTextView2
            val rootView = binding.root

            val moveRight: TranslateAnimation
            // A zero height means the subtitle has no measured size yet. The slide then starts
            // half the root width to the right, for example 540 px on a root 1080 px wide.
            if (subtitleText.height == 0) {
                rootView.height
                moveRight = TranslateAnimation((rootView.width / 2).toFloat(), 0f, 0f, 0f)
            } else {
                moveRight = TranslateAnimation(subtitleText.width.toFloat(), 0f, 0f, 0f)
            }
            moveRight.duration = 500
            // fillAfter keeps the subtitle at its end offset of 0 once the animation stops.
            moveRight.fillAfter = true
            subtitleText.startAnimation(moveRight)

            // A null context means the fragment is detached, so no delayed end notice is scheduled
            // from here.
            fragment.context?.let { context ->
                UiHelper.runDelayed(context, 1700L) {
                    fragment.notifyAnimationEnd()
                }
            }
        }

        private val binding get() = fragment.binding

    }

}
