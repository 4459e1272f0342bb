/*
 * Backs the recipe screens. loadRecipes fetches the category list into a data-binding field, and
 * getRecipeByCategory fetches one category's recipes into a single-event live data through
 * CategoryResponseCollector. Both launch in viewModelScope, so their work is cancelled with the
 * view model, and each call starts a new, independent collection.
 */
package com.cyrizo.a101.app.ui.recipe.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import analytics.FirebaseAnalyticsHelper
import base.BaseViewModel
import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryByIdResponsePayload
import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryResponsePayload
import app.network.Resource
import app.ui.SingleEventLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import recipe.RecipeByCategoryFetcher as RecipeCategoryByIdRequest
import recipe.RecipeCategoriesFetcher
import recipe.RecipeRepository as RecipesRepository

class RecipesViewModel @Inject constructor(
    val repository: RecipesRepository,
    val appHelper: FirebaseAnalyticsHelper,
) : BaseViewModel() {

    /**
     * Only the success branch of loadRecipes sets this field, and a response with no body or
     * payload sets it to null.
     */
    val categoriesLiveData = ObservableField<RecipeCategoryResponsePayload>()
    val categoryByIdLiveData = SingleEventLiveData<RecipeCategoryByIdResponsePayload>()

    // category pagination
    var page: Int = 1
    /**
     * getRecipeByCategory sends page and loadRecipes sends pageSize; this class never changes
     * either one.
     */
    var pageSize: Int = 1

    var selectedCategoryId = ""
    var canLoadMore = true

    /** Loads the page [pageSize] of the categories; a first load shows the loading dialog. */
    fun loadRecipes(isFirstLoad: Boolean) {
        viewModelScope.launch {
            RecipeCategoriesFetcher(repository, pageSize).fetch().collect {
                // Unlike CategoryResponseCollector, this branch handles IdentityError by showing
                // the identity error.
                when (it) {
                    is Resource.Loading -> setLoading(isFirstLoad)
                    is Resource.Success -> {
                        setLoading(false)
                        categoriesLiveData.set(it.data.body()?.payload)
                    }
                    is Resource.Fail -> it.baseResponse.friendlyMessage?.let { message -> showError(message, true) }
                    is Resource.Error -> showError(it.throwable, true)
                    is Resource.IdentityError -> showIdentityError(true)
                }
            }
        }
    }

    /* GetRecipeByCategory */
    fun getRecipeByCategory(categoryId: String, showLoading: Boolean) {
        viewModelScope.launch {
            val request = RecipeCategoryByIdRequest(repository, categoryId, page)
            val categoryResponseFlow = request.fetch()
            // The collector receives this view model so it can toggle loading, post to
            // categoryByIdLiveData and show errors.
            categoryResponseFlow.collect(CategoryResponseCollector(model = this@RecipesViewModel, showLoading))
        }
    }

}
