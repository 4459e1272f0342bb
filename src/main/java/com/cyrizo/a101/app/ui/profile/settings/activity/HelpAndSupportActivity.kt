/*
 * Lists frequently asked questions held by the SSSAdapter in recyclerSecond and filters them by
 * category and by a live text search. setupBinding fetches the questions, optionally for a
 * category id from the intent. A new selectedCategory value reapplies the category filter, and
 * query changes swap the header views and filter by text or restore the category filter.
 * onItemSize switches between the list and the no-result layout based on the count the adapter
 * reports.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import base.BaseBindingActivity as BaseBindingScreen
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel
import com.cyrizo.a101.app.ui.profile.sss.SSSAdapter
import common.normalize
import app.ui.binding.SettingsBinding
import app.dialog.DrawableUtils
import app.dialog.UiHelper
import app.dialog.hide as setVisible
import app.dialog.show
import base.BaseViewModel

class HelpAndSupportActivity : BaseBindingScreen<SettingsBinding>(R.layout.activity_help_and_support),
    SSSAdapter.ItemSizeListener {
    override val viewModel: SettingsViewModel by viewModels()
    val baseViewModel: BaseViewModel get() = viewModel

    override fun onResume() {
        super.onResume()
        analytics.setScreen("yard\u0131mDestek", this)
    }

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        dataBinding.viewModel = viewModel
        dataBinding.listener = this

        if (intent != null) {
            // A missing extra or a blank id such as spaces fetches with null. Any other id is
            // passed through normalize first.
            val categoryId = intent.extras?.getString("faq_category_id")

            if (categoryId.isNullOrBlank()) {
                viewModel.fetchFaq(this, null)
            } else {
                viewModel.fetchFaq(this, categoryId.normalize())
            }
        }

        viewModel.selectedCategory.observe(this) {
            // The update is skipped while no adapter is attached. The cast fails if recyclerSecond
            // holds another adapter type.
            if (dataBinding.recyclerSecond.adapter != null) {
                val adapter = dataBinding.recyclerSecond.adapter as SSSAdapter
                adapter.filterByCategory(it.type)
            }
        }

        dataBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean = false

            override fun onQueryTextChange(text: String?): Boolean {
                if (text != null) {
                    if (text.isNotEmpty()) {
                        dataBinding.recyclerFirst.setVisible()
                        dataBinding.divider.setVisible()
                        // A one-character query such as "a" shows the popular-questions title,
                        // while "ab" or anything longer shows the search-result title.
                        if (text.length > 1) {
                            dataBinding.labelSecond.text =
                                DrawableUtils.getLocalizedString(
                                    this@HelpAndSupportActivity,
                                    R.string.help_and_support_search_result
                                )
                        } else {
                            dataBinding.labelSecond.text =
                                DrawableUtils.getLocalizedString(
                                    this@HelpAndSupportActivity,
                                    R.string.help_and_support_popular_questions
                                )
                        }
                        dataBinding.labelSecond.show()
                    } else {
                        // An emptied query calls show on recyclerFirst and divider and setVisible
                        // on labelSecond, the reverse of the non-empty branch.
                        dataBinding.recyclerFirst.show()
                        dataBinding.divider.show()
                        dataBinding.labelSecond.setVisible()
                    }

                    if (dataBinding.recyclerSecond.adapter != null) {
                        // Clearing the search restores the current category filter rather than a
                        // full list. With no selected category, the type passed is null.
                        if (text.isEmpty()) {
                            val adapter = dataBinding.recyclerSecond.adapter as SSSAdapter
                            adapter.filterByCategory(viewModel.selectedCategory.value?.type)
                        } else {
                            val adapter = dataBinding.recyclerSecond.adapter as SSSAdapter
                            // Android's Filter works asynchronously, so the list updates after
                            // this call returns.
                            adapter.filter.filter(text)
                        }
                    }
                }

                // Returning false from both callbacks keeps SearchView's default handling.
                return false
            }
        })
    }

    override fun onItemSize(size: Int) {
        // A count below one shows noResultLayout and puts the query in quotes, so searching milk
        // shows "milk" in labelFirst.
        if (size < 1) {
            dataBinding.contentLayout.setVisible()
            dataBinding.recyclerSecond.setVisible()
            dataBinding.noResultLayout.show()
            dataBinding.labelFirst.text =
                StringBuilder().append('"').append(dataBinding.searchView.query).append('"')
                    .toString()
        } else {
            dataBinding.contentLayout.show()
            dataBinding.recyclerSecond.show()
            dataBinding.noResultLayout.setVisible()
        }
    }
}
