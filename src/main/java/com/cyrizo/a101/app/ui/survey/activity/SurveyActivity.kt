/*
 * Shows a survey as a pager of question pages, with a row of dot indicators and a text view that
 * serves as the next button. setupBinding wires the view model's observers and the view listeners,
 * then either hands a survey passed in the intent to the view model or asks the view model to
 * fetch one. A survey arriving through surveyResponseLiveData builds SurveySliderAdapter and the
 * indicators. The slider adapter calls back here when dynamic questions are added or removed, and
 * the last page's button posts the answers. A save event then leads to the welcome animation or
 * straight out, through onAnimationEnd or onCloseClicked.
 */
package com.cyrizo.a101.app.ui.survey.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import base.BaseViewModel
import app.dialog.isNotNullOrEmpty
import navigation.Navigator
import navigation.start
import app.dialog.getStringRes as resolveString
import app.ui.survey.SurveyStartFragment
import app.survey.BaseSurveyActivity
import app.ui.binding.SurveyPagerBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.survey.adapter.SurveySliderAdapter
import com.cyrizo.a101.app.ui.survey.listener.OnAnimationEndListener
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel

class SurveyActivity : BaseSurveyActivity<SurveyPagerBinding>(
    R.layout.activity_survey
), SurveySliderAdapter.SurveySliderListener, OnAnimationEndListener {

    /**
     * Kept as a public field so the overridden viewModel property below reads through this same
     * lazy; the model is created on first access.
     */
    @JvmField
    val viewModelLazy = viewModels<SurveyViewModel>()
    override val viewModel by viewModelLazy

    /**
     * Assigned only when a survey response arrives; skipCurrentQuestion checks isInitialized
     * first, while other readers assume a survey has already loaded.
     */
    lateinit var adapter: SurveySliderAdapter

    companion object {
        const val INITIAL_INDEX = 0
    }

    fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupBinding() {
        dataBinding.also {
            it.viewModel = viewModel
        }

        viewModel.surveyResponseLiveData.observe(this, ::onSurveyResponseReceived)
        viewModel.eventLiveData.observe(this, ::onEventReceived)


        updateIndicators(INITIAL_INDEX)
        // Each page change moves the highlight and relabels the button, e.g. selecting page 2 of 3
        // gives 2 + 1 >= 3, so the label becomes done.
        dataBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
                updateNextButton(position, position + 1 >= adapter.itemCount)
            }
        })
        // The subtitle acts as the next button: it advances one page or, on the last page, posts
        // the survey.
        dataBinding.subtitleView.setOnClickListener {
            skipCurrentQuestion()
        }

        dataBinding.titleView.setOnClickListener {
            onCloseClicked()
        }


        // Without an extras bundle, isFromLogin and the new-user flag stay null, which the later
        // checks, all comparing against true, treat as false.
        intent?.let {
            viewModel.isFromLogin = it.extras?.getBoolean("ARG_FROM_LOGIN")
            viewModel.loadingLiveData.set(it.extras?.getBoolean("ARG_NEW_USER", false))
            val response = it.extras?.getParcelable<SurveyResponse>("ARG_SURVEY_RESPONSE")
            // A survey passed in is handed over as it is; otherwise the view model is asked to
            // fetch one.
            if (response.isNotNullOrEmpty()) {
                viewModel.onSurveyLoaded(response)
            } else {
                viewModel.getSurveyResponse()
            }
        }
    }

    /**
     * Called by the welcome fragment once its animation ends; opens home with the back stack
     * cleared and passes the new-user flag on.
     */
    override fun onAnimationEnd() {
        val builder = Navigator.Builder(this, HomeActivity::class.java)
        builder.clearStack = true
        builder.start(bundleOf(Pair("ARG_NEW_USER", viewModel.loadingLiveData.get())))
    }

    private fun onSurveyResponseReceived(surveyResponse: SurveyResponse) {
        // toMutableList makes a separate list, so the adapter can append and drop dynamic
        // questions, and postSurvey later sends that edited list. Each new response replaces the
        // adapter and rebuilds the indicators.
        adapter = SurveySliderAdapter(surveyResponse.payload.survey?.questions?.toMutableList(), viewModel, this)
        dataBinding.pager.adapter = adapter
        rebuildIndicators()
        updateNextButton(
            dataBinding.pager.currentItem,
            dataBinding.pager.currentItem + 1 >= adapter.itemCount
        )
    }

    // The view model's event: whether the answers were saved, whether the survey is completed,
    // and the error otherwise.
    private fun onEventReceived(event: Triple<Boolean, Boolean?, Any?>) {
        when (event.first) {
            // A new user sees the welcome animation, which ends in onAnimationEnd; anyone else
            // leaves as the close button does.
            true -> if (viewModel.loadingLiveData.get() == true) showWelcome() else onCloseClicked()
            else -> viewModel.showError(event.third)
        }
    }

    private fun showWelcome() {
        val welcome = SurveyStartFragment()
        // The listener is set before the commit so the fragment can reach onAnimationEnd; the
        // welcome replaces whatever the pager frame holds.
        welcome.animationEndListener = this
        supportFragmentManager.beginTransaction().replace(R.id.pager_frame, welcome).commit()
    }

    /**
     * A position outside the range, such as -1, leaves every indicator inactive.
     */
    private fun updateIndicators(position: Int) {
        val childCount = dataBinding.llIndicatorContainer.childCount
        for (i in 0 until childCount) {
            val imageView = dataBinding.llIndicatorContainer[i] as ImageView
            if (i == position) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_indicator_active))
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_indicator_inactive))
            }
        }
    }

    // Rebuild indicators when the number of questions changes
    private fun rebuildIndicators() {
        dataBinding.llIndicatorContainer.removeAllViews()
        val itemCount = adapter.itemCount
        val indicators = arrayOfNulls<ImageView>(itemCount)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(8, 0, 8, 0)

        for (i in 0 until itemCount) {
            indicators[i] = ImageView(this)
            indicators[i]?.apply {
                // Every new indicator starts active; callers that want one highlighted follow up
                // with updateIndicators.
                setImageDrawable(ContextCompat.getDrawable(this@SurveyActivity, R.drawable.ic_indicator_active))
                this.layoutParams = layoutParams
            }
            dataBinding.llIndicatorContainer.addView(indicators[i])
        }
    }

    /**
     * Position 0 always shows continue; any other value, including the -1 or null a caller may
     * pass, shows done on the last page and next otherwise.
     */
    private fun updateNextButton(position: Int?, isLast: Boolean) {
        when (position) {
            INITIAL_INDEX -> dataBinding.subtitleView.setText(resolveString(R.string.txt_continue))
            else -> {
                if (isLast) {
                    dataBinding.subtitleView.setText(resolveString(R.string.txt_done))
                } else {
                    dataBinding.subtitleView.setText(resolveString(R.string.txt_next))
                }
            }
        }
    }

    /**
     * With 3 questions, page 1 moves to page 2, while on page 2 the check 3 < 3 fails and the
     * answers are posted instead.
     */
    private fun skipCurrentQuestion() {
        if (!::adapter.isInitialized) return
        val currentItem = dataBinding.pager.currentItem

        if (currentItem + 1 < adapter.itemCount) {
            dataBinding.pager.setCurrentItem(currentItem + 1, true)
        } else {
            viewModel.postSurvey(adapter.questions)
        }
    }

    /**
     * Checked in order: while isLoading holds, closing posts the answers; a user who came from
     * login goes home with a cleared stack; anyone else returns RESULT_OK to the caller.
     */
    override fun onCloseClicked() {
        when {
            viewModel.isLoading -> {
                viewModel.postSurvey(adapter.questions)
            }

            viewModel.isFromLogin == true -> {
                val builder = Navigator.Builder(this, HomeActivity::class.java)
                builder.clearStack = true
                builder.start(bundleOf(Pair("ARG_NEW_USER", viewModel.loadingLiveData.get())))
            }

            else -> {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.setScreen("anketSayfasi", this)
    }

    /**
     * The position argument is unused; the indicator before the new last one is highlighted, e.g.
     * index 2 of 4 after adding. Passing -1 keeps the button off the continue label.
     */
    override fun questionAdded(position: Int) {
        rebuildIndicators()
        updateIndicators(dataBinding.llIndicatorContainer.childCount - 2)

        updateNextButton(
            -1,
            dataBinding.pager.currentItem + 1 >= adapter.itemCount
        )
    }

    /**
     * The position is the index just removed, so with 4 questions it is 3 and index 2, now the
     * last, is highlighted.
     */
    override fun questionRemoved(position: Int) {
        rebuildIndicators()
        updateIndicators(position - 1)
        updateNextButton(
            -1,
            dataBinding.pager.currentItem + 1 >= adapter.itemCount
        )
    }
}
