/*
 * Turns each state of the FAQ request into view model state: loading turns the progress flag on,
 * and failures show an error through the view model with true as the extra argument. On success,
 * each FAQ category becomes a list item whose icon depends on its type. The collector then
 * publishes the category list, posts the preselected category, and fills faqQuestions with the
 * questions of all categories, joined in payload order. A missing body, payload or question list
 * produces empty lists instead of leaving the fields unchanged.
 */
package com.cyrizo.a101.app.ui.profile.settings

import android.content.Context
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.sss.FaqResponse
import com.cyrizo.a101.app.ui.profile.sss.SSSCategory
import app.search.SearchItem as ItemStyle
import app.dialog.DrawableUtils
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class FaqFlowCollector(
    private val viewModel: SettingsViewModel,
    private val context: Context,
    private val selectedId: String?)
    : FlowCollector<Resource<FaqResponse>> {
    override suspend fun emit(value: Resource<FaqResponse>) {
        if (value is Resource.Loading) {
            viewModel.setLoading(true)
        } else if (value is Resource.Success) {
            viewModel.setLoading(false)
            val data = value.data.body()
            val items = data?.payload?.faqQuestions?.mapIndexed { index, item ->
                val icon = when (item.type) {
                    SSSCategory.MEMBERSHIP -> R.drawable.ic_userplus
                    SSSCategory.EARNINGS -> R.drawable.ic_wallet
                    SSSCategory.CAMPAIGNS -> R.drawable.ic_gift_2
                    SSSCategory.SHOPPING -> R.drawable.ic_shopping
                    SSSCategory.GENERAL -> R.drawable.ic_general
                }
                val categoryDrawable = DrawableUtils.getDrawable(context, icon, null)
                // The third argument marks the item as selected. When selectedId is null, only
                // index 0 qualifies; otherwise the item whose id equals selectedId does. For
                // example, with selectedId "b" and ids a, b, the second item is selected.
                val itemStyle = ItemStyle(
                    categoryDrawable,
                    item.name,
                    selectedId == null && index == 0 || item.id == selectedId,
                    viewModel.buildFaqQuestions(item.questions, item.type),
                    item.type
                )
                // Without a requested id the first category is preselected
                if (selectedId == null && index == 0) {
                    viewModel.selectedCategory.postValue(itemStyle)
                } else if (item.id == selectedId) {
                    viewModel.selectedCategory.postValue(itemStyle)
                }
                itemStyle
            } ?: emptyList()
            viewModel.faqCategories.set(ArrayList(items))

            // The flat question list is built separately from the per-category lists, so
            // buildFaqQuestions runs twice for every category.
            val questions = data?.payload?.faqQuestions?.flatMap { item ->
                viewModel.buildFaqQuestions(item.questions, item.type)

            } ?: emptyList()
            viewModel.faqQuestions.set(ArrayList(questions))

        } else if (value is Resource.Fail) {
            value.baseResponse.friendlyMessage?.let {
                viewModel.showError(it, true)
            }
        } else if (value is Resource.Error) {
            viewModel.showError(value.throwable, true)
        }
    }
}
