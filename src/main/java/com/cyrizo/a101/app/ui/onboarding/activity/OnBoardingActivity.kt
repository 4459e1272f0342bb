/*
 * Builds the onboarding pager screen. setupBinding makes three page states, stores them in the
 * ViewModel's LiveData, attaches a PagesObserver, and marks the first indicator as active. It then
 * wires the pager's page-change callback and the next button to listener classes that get this
 * activity. updateIndicators keeps one indicator image active at a time and is public so those
 * listeners can call it. The order of calls in setupBinding matters: the pages must be set before
 * the first indicator update.
 */
package com.cyrizo.a101.app.ui.onboarding.activity

import app.ui.onboarding.OnBoardingAdapter
import android.graphics.Color
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.get
import base.BaseViewModel
import com.a101.plus.R
import com.cyrizo.a101.app.ui.onboarding.viewmodel.OnBoardingViewModel
import app.ui.binding.OnboardingBinding
import listeners.NextClickListener
import app.onboarding.injection.OnBoardingBaseActivity
import onboarding.PageChangeListener
import onboarding.PagesObserver
import state.OnboardingState
import app.dialog.DrawableUtils

class OnBoardingActivity : OnBoardingBaseActivity<OnboardingBinding>(R.layout.activity_onboarding) {

    companion object {
        /**
         * Index of the page and indicator shown when the screen opens.
         */
        private const val DEFAULT_POSITION = 0
    }

    override val viewModel: OnBoardingViewModel by viewModels()
    /**
     * Starts with an empty list; nothing in this file fills it.
     */
    var pagerAdapter: OnBoardingAdapter = OnBoardingAdapter(arrayListOf())

    fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * Pairs a label with an ARGB color int. Color.parseColor throws IllegalArgumentException on a
     * malformed string, so a bad literal fails when the enum is first loaded.
     */
    enum class OnboardingPage(val text: String, val color: Int) {
        ONE("1", Color.parseColor("#00BFDD")), TWO("2", Color.parseColor("#AFAAFF")), THREE("3", Color.parseColor("#FCB39B"));
    }

    override fun setupBinding() {
        val items = arrayListOf(
            OnboardingState(title = DrawableUtils.getString(this, R.string.onboarding_title),
                subtitle = DrawableUtils.getString(this, R.string.onboarding_sub_title_1),
                imageResId = R.drawable.phone1,
                desc = DrawableUtils.getString(this, R.string.onboarding_desc_1),
                backgroundColor = DrawableUtils.getColor(this, R.color.turquoise)),

            OnboardingState(title = DrawableUtils.getString(this, R.string.onboarding_title),
                subtitle = DrawableUtils.getString(this, R.string.onboarding_sub_title_2),
                imageResId = R.drawable.phone2,
                desc = DrawableUtils.getString(this, R.string.onboarding_desc_2),
                backgroundColor = DrawableUtils.getColor(this, R.color.purple)),

            OnboardingState(title = DrawableUtils.getString(this, R.string.onboarding_title),
                subtitle = DrawableUtils.getString(this, R.string.onboarding_sub_title_3),
                imageResId = R.drawable.phone3,
                desc = DrawableUtils.getString(this, R.string.onboarding_desc_3),
                backgroundColor = DrawableUtils.getColor(this, R.color.orange),
            )
        )

        // setValue must run on the main thread. The value is set before the observer is added;
        // LiveData still hands the current list to a new observer once the lifecycle is active.
        viewModel.pages.setValue(items)
        viewModel.pages.observe(this, PagesObserver(this))
        // Called directly because the page-change callback is registered afterwards and may not
        // report the starting page.
        updateIndicators(DEFAULT_POSITION)
        dataBinding.pager.registerOnPageChangeCallback(PageChangeListener(this))
        dataBinding.nextText.setOnClickListener(NextClickListener(this))
    }

    /**
     * Gives every child of the indicator container the inactive drawable except the one at
     * position. With three children and position 1, child 1 is active and children 0 and 2 are
     * inactive. A position outside the range leaves all of them inactive.
     */
    fun updateIndicators(position: Int) {
        for (i in 0 until dataBinding.llIndicatorContainer.childCount) {
            // Each child must be an ImageView; any other view type throws ClassCastException here.
            val imageView = (dataBinding.llIndicatorContainer[i] as ImageView)
            if (i == position) {
                imageView.setImageDrawable(DrawableUtils.getDrawable(this, R.drawable.ic_indicator_active, null))
            } else {
                imageView.setImageDrawable(DrawableUtils.getDrawable(this, R.drawable.ic_indicator_inactive, null))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen name is reported on every resume, not only on first creation.
        analytics.setScreen("onboarding", this)
    }
}
