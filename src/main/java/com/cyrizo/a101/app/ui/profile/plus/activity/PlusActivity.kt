/*
 * Shows the Plus screen as three tabs (all time, this month, this year) in a ViewPager linked to a
 * TabLayout. setupBinding binds the view model, starts its getPlus load, installs the pager
 * adapter and logs analytics whenever a page is selected. The adapter maps positions 0 and 1 to
 * their own fragments and titles. Every other position gets the this-year fragment.
 */
package com.cyrizo.a101.app.ui.profile.plus.activity

import analytics.AnalyticsTracker
import android.content.Context
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel
import app.plus.BasePlusActivity
import base.BaseViewModel
import app.ui.binding.PlusTabsBindingBase
import app.ui.plus.PlusAllTimesFragment
import app.ui.plus.PlusThisMonthFragment
import app.ui.plus.PlusThisYearFragment
import app.dialog.UiHelper
import app.dialog.getStringRes as getStringResource

class PlusActivity : BasePlusActivity<PlusTabsBindingBase>(R.layout.activity_plus) {

    override val viewModel: PlusViewModel by viewModels()

    val baseViewModel: BaseViewModel
        get() = viewModel

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        binding.viewModel = viewModel
        // Starts loading before the pages are created.
        viewModel.getPlus()
        val sectionsPagerAdapter = PlusPagerAdapter(this, supportFragmentManager)
        // With three pages, a limit of 3 keeps every page's fragment alive, so switching tabs does
        // not rebuild them.
        binding.pager.offscreenPageLimit = 3
        // Linked before the adapter is set. TabLayout listens for the adapter change and builds
        // its tabs from getPageTitle once the adapter arrives.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.pager.adapter = sectionsPagerAdapter
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Logs a separate Firebase event for each tab. All three branches set the same screen
            // name.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        AnalyticsTracker.firebaseTracking("click_user_plus_all_times", null, null)
                        analytics.setScreen("iyikipluslıyımTümZamanlar", this@PlusActivity)
                    }
                    1 -> {
                        AnalyticsTracker.firebaseTracking("click_user_plus_this_month", null, null)
                        analytics.setScreen("iyikipluslıyımTümZamanlar", this@PlusActivity)
                    }
                    else -> {
                        AnalyticsTracker.firebaseTracking("click_user_plus_this_year", null, null)
                        analytics.setScreen("iyikipluslıyımTümZamanlar", this@PlusActivity)
                    }
                }
            }
        })
    }

    /**
     * [FragmentPagerAdapter] custom class for use with [ViewPager]
     */
    class PlusPagerAdapter(
        private val context: Context,
        manager: FragmentManager,
        private val pageCount: Int = 3
    ) :
        FragmentPagerAdapter(
            manager,
            BEHAVIOR_SET_USER_VISIBLE_HINT
        ) {

        /**
         * The default of 3 matches the three titled positions. A larger count adds pages that show
         * the this-year fragment under an empty title.
         */
        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Returns a new fragment each time. FragmentPagerAdapter calls this only when no fragment
         * for that position exists yet.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> PlusAllTimesFragment()
                1 -> PlusThisMonthFragment()
                else -> PlusThisYearFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> context.getStringResource(R.string.plus_all_times)
                1 -> context.getStringResource(R.string.plus_this_month)
                2 -> context.getStringResource(R.string.plus_this_year)
                else -> ""
            }
        }
    }
}
