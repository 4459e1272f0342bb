/*
 * Hosts two tabs in a ViewPager, balance transactions and shopping history, and loads their data
 * through TransactionViewModel. Balance transactions are requested once at setup. Each tab
 * selection loads that tab's data only if the view model has none yet, then logs an analytics
 * event and a screen name. The starting tab comes from the intent, and TabsAdapter supplies the
 * titles and fragments by position.
 */
package com.cyrizo.a101.app.ui.profile.transactions.activity

import analytics.AnalyticsTracker
import android.content.Context
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import base.BaseBindingActivity as ToolbarBindingActivity
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel
import base.BaseViewModel
import app.ui.binding.TransactionTabsBinding
import app.dialog.getString
import app.dialog.setTransparentStatusBar
import fragment.ShoppingHistoryFragment
import fragment.TransactionsFragment

class TransactionHistoryActivity :
    ToolbarBindingActivity<TransactionTabsBinding>(R.layout.activity_shopping_history) {

    override val viewModel by viewModels<TransactionViewModel>()

    fun getBaseViewModel(): BaseViewModel? = viewModel

    override fun setupBinding() {
        setTransparentStatusBar()
        binding.viewModel = viewModel
        val adapter = TabsAdapter(this, supportFragmentManager)
        // With a limit of 2 and only two pages, both fragments stay alive once they are created.
        binding.viewPager.offscreenPageLimit = 2
        // TabLayout follows the pager's adapter once it is set, so the tabs take TabsAdapter's
        // titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter

        // Tab 0's data is requested here because onPageSelected runs only on a page change, so
        // opening on tab 0 would not load it otherwise.
        viewModel.getAllTransactions()

        // Added before currentItem is set from the intent, so a start on tab 1 passes through this
        // listener and loads the shopping history.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        // The balance tab checks an observable field here, while the shopping
                        // check below reads a LiveData value.
                        if (viewModel.transactionsHistory.get() == null) {
                            viewModel.getAllTransactions()
                        }

                        AnalyticsTracker.logEvent("click_user_transactions", null, null)
                        tracker.setScreen("bakiyeGecmisimSon15Gun", this@TransactionHistoryActivity)
                    }
                    else -> {
                        // Every position other than 0 lands here; shopping history is requested
                        // only when no value is loaded yet.
                        if (viewModel.shoppingHistory.value == null) {
                            viewModel.getShoppingTransactions(true)
                        }

                        AnalyticsTracker.logEvent("click_user_all_transactions", null, null)
                        tracker.setScreen("bakiyeGecmisimTumIslemler", this@TransactionHistoryActivity)
                    }
                }
            }
        })

        // A deep link names the tab to open in "transaction_page" (0 balance, 1 shopping).
        binding.viewPager.currentItem = intent.getIntExtra("transaction_page", 0)
    }

    /**
     * count defaults to 2, and a larger count would get empty titles and TransactionsFragment
     * pages. BEHAVIOR_SET_USER_VISIBLE_HINT keeps non-current fragments resumed and reports
     * visibility through setUserVisibleHint.
     */
    class TabsAdapter(
        private val context: Context,
        fm: FragmentManager,
        private val count: Int = 2
    ) : FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

        override fun getCount(): Int = count

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(context, R.string.transaction_history_balance)
                1 -> getString(context, R.string.transaction_history_shopping)
                else -> ""
            }
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Only position 1 gives the shopping fragment; 0 and any other position give
                // TransactionsFragment.
                1 -> ShoppingHistoryFragment()
                else -> TransactionsFragment()
            }
        }

    }

}
