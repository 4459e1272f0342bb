/*
 * Turns each Resource emitted by the category-by-id request into calls on the view model: loading
 * state, the posted payload, or an error message.
 */
package com.cyrizo.a101.app.ui.recipe.viewmodel

import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryByIdResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class CategoryResponseCollector(
    private val model: RecipesViewModel,
    private val showLoading: Boolean
) : FlowCollector<Resource<RecipeCategoryByIdResponse>> {

    /**
     * Loading shows the dialog only when showLoading is true, and Loading is the only branch that
     * can turn it on. A Fail with no friendly message, and any other Resource type such as
     * IdentityError, is dropped with no effect.
     */
    override suspend fun emit(value: Resource<RecipeCategoryByIdResponse>) {
        when (value) {
            is Resource.Loading -> model.setLoading(showLoading)
            is Resource.Success -> {
                model.setLoading(false)
                val response = value.data.body()
                // A Success with no response or payload is ignored instead of posting null to
                // observers.
                response?.payload?.let { model.categoryByIdLiveData.value = it }
            }
            is Resource.Fail -> value.baseResponse.friendlyMessage?.let { model.showError(it, true) }
            is Resource.Error -> model.showError(value.throwable, true)
            else -> {}
        }
    }

}
