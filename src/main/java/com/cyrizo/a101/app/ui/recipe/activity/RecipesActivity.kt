/*
 * Lists recipe categories and loads more of them as the user scrolls. setupBinding hands the view
 * model and this activity, as click listener, to the layout, then requests the first page. On
 * every scroll change it checks whether the list has reached its bottom. Recipe taps open
 * ReelsActivity and see-all taps open RecipeCategoryActivity with the category id and name, each
 * after an analytics event is logged.
 */
package com.cyrizo.a101.app.ui.recipe.activity

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.a101.plus.R
import com.adjust.sdk.Adjust
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeCategoryClickListener
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import com.cyrizo.a101.app.ui.recipe.model.RecipesResponsePayload
import com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel
import app.dialog.UiHelper
import app.recipe.injection.RecipesBaseActivity
import app.ui.binding.RecipeCategoriesBinding
import base.BaseViewModel
import navigation.NavigatorLauncher as NavigationHelper
import navigation.Navigator

class RecipesActivity :
    RecipesBaseActivity<RecipeCategoriesBinding>(R.layout.activity_recipes),
    OnRecipeCategoryClickListener {
    override val viewModel: RecipesViewModel by viewModels()

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onRecipeClicked(position: Int, recipeList: ArrayList<RecipeMedia>) {
        analytics().logEvent("click_recipes_page_video", mapOf(
            "videoId" to recipeList[position].id,
            "videoName" to recipeList[position].name,
            "advertisingId" to A101App.lastDeepLink,
            "adId" to Adjust.getAdid(),
            ))
        NavigationHelper.start(
            Navigator.Builder(this, ReelsActivity::class.java),
            bundleOf("ARG_MEP_RECIPE_LIST" to recipeList, "ARG_MEP_RECIPE_POSITION" to position)
        )
    }

    /**
     * The id and name passed here are the extras RecipeCategoryActivity reads to load and label
     * its list.
     */
    override fun onSeeAllClicked(payload: RecipesResponsePayload) {
        analytics().logEvent("click_recipes_category_detail", mapOf(
            "categoryId" to payload.id,
            "categoryName" to payload.name,
            "advertisingId" to A101App.lastDeepLink,
            "adId" to Adjust.getAdid(),
        ))
        NavigationHelper.start(
            Navigator.Builder(this, RecipeCategoryActivity::class.java),
            bundleOf(
                "ARG_MEP_RECIPE_CATEGORY_ID" to payload.id,
                "ARG_MEP_RECIPE_CATEGORY_NAME" to payload.name
            )
        )
    }

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this@RecipesActivity)

        binding.viewModel = viewModel
        binding.listener = this

        // isFirstLoad is true only for this initial request; paginated requests pass false.
        viewModel.loadRecipes(isFirstLoad = true)

        // Tries to load the next page once the list cannot scroll further down
        binding.recyclerView.setOnScrollChangeListener { view, _, _, _, _ ->
            if (!view.canScrollVertically(1)) {
                // A new loader is built on every bottom-reached scroll event, so repeated events
                // are held back by canLoadMore in the view model, not by the loader.
                RecipesPaginationLoader(
                    this@RecipesActivity
                ).invoke()
            }
        }
    }

    fun provideViewModel(): BaseViewModel = viewModel

    class RecipesPaginationLoader(private val activity: RecipesActivity) : () -> Unit {
        override fun invoke() {
            // Nothing is loaded while categoriesLiveData holds no value.
            activity.viewModel.categoriesLiveData.get()?.apply {
                // hasNextPage is compared with true, so a null value counts as no further page.
                if (hasNextPage == true && activity.viewModel.canLoadMore) {
                    // The counter goes up by one before each further request, for example from 1
                    // to 2.
                    activity.viewModel.pageSize = activity.viewModel.pageSize.plus(1)
                    // Clearing the flag before the request means further scroll events are ignored
                    // until it is set back to true.
                    activity.viewModel.canLoadMore = false
                    activity.viewModel.loadRecipes(isFirstLoad = false)
                }
            }
        }
    }
}
